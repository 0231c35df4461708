package com.we.sdk.core.api;

import android.content.Context;

/**
 * The ad SDK's entry point. It holds the application context that the SDK works with, given once
 * when the app starts.
 */
public class WeSdk {

    private static final WeSdk sDefault = new WeSdk();

    private Context context;

    public static WeSdk getDefault() {
        return sDefault;
    }

    /**
     * A later call replaces the context. getContext() returns null until the first call.
     */
    public void init(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }
}
