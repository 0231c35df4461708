/*
 * A package-private front for loading several native ads in one request. Each method forwards its
 * arguments unchanged to the single NativeAdsImpl built from the constructor's Context, so every
 * setter, loadAd, isReady, getAds and destroy act on that one shared instance.
 */
package com.we.sdk.core.api.ad.nativead;

import android.content.Context;

import com.we.sdk.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.internal.ad.NativeAdsImpl;

import java.util.List;

class NativeAds {

    private NativeAdsImpl impl;

    public NativeAds(Context context) {
        impl = new NativeAdsImpl(context);
    }

    public void setAdUnitId(String adUnitId) {
        impl.setAdUnitId(adUnitId);
    }

    /**
     * The count goes through without any check here; what the impl does with zero or negative
     * values is decided there.
     */
    public void setAdCount(int adCount) {
        impl.setAdCount(adCount);
    }

    public void setCL(int cl) {
        impl.setCL(cl);
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        impl.setNativeAdLayout(nativeAdLayout);
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayout) {
        impl.setNativeAdLayout(nativeAdLayout);
    }

    public void setAdListener(AdListener adListener) {
        impl.setAdListener(adListener);
    }

    public void loadAd() {
        impl.loadAd();
    }

    public boolean isReady() {
        return impl.isReady();
    }

    public List<NativeAdData> getAds() {
        return impl.getAds();
    }

    /**
     * The public name differs from the one it calls: this returns the impl's getReadyLineItem.
     */
    public ILineItem getLineItem() {
        return impl.getReadyLineItem();
    }

    public void destroy() {
        impl.destroy();
    }

}
