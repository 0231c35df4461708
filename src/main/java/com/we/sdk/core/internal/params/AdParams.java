package com.we.sdk.core.internal.params;

import android.content.Context;

/**
 * What a NativeAd starts with: its Context and its ad unit id.
 */
public class AdParams {

    private final Context context;

    private final String adUnitId;

    /**
     * NativeAdImpl's constructor reads both once. A later setAdUnitId replaces the id.
     */
    public AdParams(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
    }

    public Context getContext() {
        return context;
    }

    public String getAdUnitId() {
        return adUnitId;
    }
}
