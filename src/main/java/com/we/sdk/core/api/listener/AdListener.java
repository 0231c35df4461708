package com.we.sdk.core.api.listener;

/**
 * Receives an ad's events, always on the main thread.
 */
public interface AdListener {

    void onAdLoaded();

    /**
     * @param error why nothing was loaded
     */
    void onAdFailedToLoad(String error);

    /**
     * Called before the click URL is opened, and also when there is none.
     */
    void onAdClicked();
}
