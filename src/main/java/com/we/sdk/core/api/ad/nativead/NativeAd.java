package com.we.sdk.core.api.ad.nativead;

import android.content.Context;
import android.support.annotation.VisibleForTesting;
import android.view.View;

import com.we.sdk.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionArea;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.internal.params.AdParams;
import com.we.sdk.core.internal.config.unit.AdUnitConfig;
import com.we.sdk.core.internal.ad.NativeAdImpl;

/**
 * Public facade for a single native ad. Every call is passed on unchanged to the NativeAdImpl
 * created in the constructor, so behaviour lives there.
 */
public class NativeAd {

    private NativeAdImpl impl;

    /**
     * Each constructor creates its own NativeAdImpl. The wrapper never replaces it afterwards, so
     * impl is non-null for the object's lifetime.
     */
    public NativeAd(Context context) {
        impl = new NativeAdImpl(context);
    }

    public NativeAd(AdParams adParams) {
        impl = new NativeAdImpl(adParams);
    }

    /**
     * set AdUnitId.
     *
     * @param adUnitId The AdUnitId which you give.
     */
    public void setAdUnitId(String adUnitId) {
        impl.setAdUnitId(adUnitId);
    }

    @VisibleForTesting
    public void setAdUnit(AdUnitConfig adUnit) {
        impl.setAdUnit(adUnit);
    }

    /**
     * Forwarded as is; the meaning of the flag is defined by the implementation.
     */
    public void setHE() {
        impl.setHE();
    }

    /**
     * set NativeAdLayout.
     *
     * @param nativeAdLayout NativeAdLayout
     */
    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        impl.setNativeAdLayout(nativeAdLayout);
    }

    /**
     * set NativeAdLayout.
     *
     * @param nativeAdLayout NativeAdLayout
     */
    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayout) {
        impl.setNativeAdLayout(nativeAdLayout);
    }

    /**
     * set the layout for large image feed ads.
     *
     * @param layout NativeAdLayout
     */
    public void setFeedLargeImageAdLayout(NativeAdLayout layout) {
        impl.setFeedLargeImageAdLayout(layout);
    }

    /**
     * set the layout for small image feed ads.
     *
     * @param layout NativeAdLayout
     */
    public void setFeedSmallImageAdLayout(NativeAdLayout layout) {
        impl.setFeedSmallImageAdLayout(layout);
    }

    /**
     * set the layout for small vertical image feed ads.
     *
     * @param layout NativeAdLayout
     */
    public void setFeedSmallVerticalImageAdLayout(NativeAdLayout layout) {
        impl.setFeedSmallVerticalImageAdLayout(layout);
    }

    /**
     * set the layout for group image feed ads.
     *
     * @param layout NativeAdLayout
     */
    public void setFeedGroupImageAdLayout(NativeAdLayout layout) {
        impl.setFeedGroupImageAdLayout(layout);
    }

    /**
     * set the layout for video feed ads.
     *
     * @param layout NativeAdLayout
     */
    public void setFeedVideoAdLayout(NativeAdLayout layout) {
        impl.setFeedVideoAdLayout(layout);
    }

    /**
     * set InteractionArea.
     *
     * @param interactionArea InteractionArea
     */
    public void setInteractionArea(InteractionArea interactionArea) {
        impl.setInteractionArea(interactionArea);
    }

    /**
     * set AdListener and receive its callback message.
     *
     * @param adListener AdListener
     */
    public void setAdListener(AdListener adListener) {
        impl.setAdListener(adListener);
    }

    /**
     * load ad.
     */
    public void loadAd() {
        impl.loadAd();
    }

    /**
     * Get the readiness of ad.
     *
     * @return Returns true if the ad is ready to be shown
     */
    public boolean isReady() {
        return impl.isReady();
    }

    /**
     * Get the ad view.
     *
     * @return the view
     */
    public View getAdView() {
        return impl.getAdView();
    }

    /**
     * Get the ad view.
     *
     * @param context the Context
     * @return the view
     */
    public View getAdView(Context context) {
        return impl.getAdView(context);
    }

    /**
     * Get current loaded LineItem.
     *
     * @return the {@link ILineItem}
     */
    public ILineItem getReadyLineItem() {
        return impl.getReadyLineItem();
    }

    /**
     * destroy.
     */
    public void destroy() {
        impl.destroy();
    }

}
