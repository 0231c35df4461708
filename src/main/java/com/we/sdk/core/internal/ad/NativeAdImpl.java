/*
 * Requests a single ad (count=1) through AdRequest and keeps the first ad of the answer as
 * readyAd. getAdView picks the layout when it is called, so setters called after loading still
 * take effect. It fills that layout through NativeAdData.fill with the current interaction area
 * and listener. After destroy the instance stays silent, and later load results are dropped.
 */
package com.we.sdk.core.internal.ad;

import android.content.Context;
import android.view.View;

import com.we.sdk.core.api.ad.nativead.NativeAdData;
import com.we.sdk.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionArea;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;
import com.we.sdk.core.internal.config.unit.AdUnitConfig;
import com.we.sdk.core.internal.params.AdParams;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Loads one native ad (the first of the ad server's answer) and shows it in the layout chosen
 * for it: the feed layout set for its style, else the policy's layout for its line item, else the
 * layout set, else the large preset.
 */
public class NativeAdImpl {

    private final Context context;

    private String adUnitId;

    /**
     * Only ever set to true, by setHE, and it adds he=1 to every later request.
     */
    private boolean he;

    private NativeAdLayout nativeAdLayout;

    private INativeAdLayoutPolicy nativeAdLayoutPolicy;

    /**
     * feed layouts by ad style
     */
    private final Map<String, NativeAdLayout> feedLayouts = new HashMap<>();

    private InteractionArea interactionArea = InteractionArea.ALL;

    private AdListener adListener;

    /**
     * Replaced on each successful load, while a failed load leaves the previous ad in place; null
     * before the first success and after destroy.
     */
    private NativeAdData readyAd;

    /**
     * Never reset, so once destroyed, every later loadAd result is ignored, even after a new
     * setAdListener.
     */
    private boolean destroyed;

    public NativeAdImpl(Context context) {
        this.context = context;
    }

    public NativeAdImpl(AdParams adParams) {
        this(adParams.getContext());
        adUnitId = adParams.getAdUnitId();
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdUnit(AdUnitConfig adUnit) {
        adUnitId = adUnit.getId();
    }

    /**
     * Asks the ad server with he=1.
     */
    public void setHE() {
        he = true;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayout) {
        nativeAdLayoutPolicy = nativeAdLayout;
    }

    public void setFeedLargeImageAdLayout(NativeAdLayout layout) {
        feedLayouts.put("LARGE_IMAGE", layout);
    }

    public void setFeedSmallImageAdLayout(NativeAdLayout layout) {
        feedLayouts.put("SMALL_IMAGE", layout);
    }

    public void setFeedSmallVerticalImageAdLayout(NativeAdLayout layout) {
        feedLayouts.put("SMALL_VERTICAL_IMAGE", layout);
    }

    public void setFeedGroupImageAdLayout(NativeAdLayout layout) {
        feedLayouts.put("GROUP_IMAGE", layout);
    }

    public void setFeedVideoAdLayout(NativeAdLayout layout) {
        feedLayouts.put("VIDEO", layout);
    }

    public void setInteractionArea(InteractionArea interactionArea) {
        this.interactionArea = interactionArea;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        AdRequest.load(context, adUnitId, "count=1" + (he ? "&he=1" : ""), new AdRequest.Callback() {
            @Override
            public void onLoaded(ILineItem lineItem, List<JSONObject> ads) {
                if (destroyed) {
                    return;
                }
                // Stored without a layout or a listener because getAdView supplies both each time
                // it builds a view.
                readyAd = new NativeAdData(ads.get(0), lineItem, null, null);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onFailed(String error) {
                if (!destroyed && adListener != null) {
                    adListener.onAdFailedToLoad(error);
                }
            }
        });
    }

    public boolean isReady() {
        return readyAd != null;
    }

    public View getAdView() {
        return getAdView(context);
    }

    /**
     * Returns null until an ad is ready. Lookup order, for example for style VIDEO: the VIDEO feed
     * layout if set, else the policy's layout for the line item if non-null, else the layout from
     * setNativeAdLayout, else the large preset. The chosen layout object itself is filled, not a
     * copy, so the returned view is that layout's root.
     */
    public View getAdView(Context context) {
        if (readyAd == null) {
            return null;
        }
        NativeAdLayout layout = feedLayouts.get(readyAd.getStyle());
        if (layout == null && nativeAdLayoutPolicy != null) {
            layout = nativeAdLayoutPolicy.getNativeAdLayout(readyAd.getLineItem());
        }
        if (layout == null) {
            layout = nativeAdLayout != null ? nativeAdLayout : NativeAdLayout.getLargeLayout();
        }
        return readyAd.fill(context, layout, interactionArea, adListener);
    }

    public ILineItem getReadyLineItem() {
        return readyAd != null ? readyAd.getLineItem() : null;
    }

    /**
     * isReady turns false and getAdView returns null at once; a request already running still
     * finishes, but its result is dropped.
     */
    public void destroy() {
        destroyed = true;
        readyAd = null;
        adListener = null;
    }
}
