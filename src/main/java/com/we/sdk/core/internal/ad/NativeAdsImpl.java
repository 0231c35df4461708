/*
 * Sends count=adCount, plus cl when set, through AdRequest and wraps the first adCount ads of the
 * answer as NativeAdData. All ads of one load share the line item and the listener current at load
 * time. The layout is resolved once per load, and each ad copies it when its view is made. A
 * successful load replaces the whole list, and destroy empties it.
 */
package com.we.sdk.core.internal.ad;

import android.content.Context;

import com.we.sdk.core.api.ad.nativead.NativeAdData;
import com.we.sdk.core.api.ad.nativead.layout.INativeAdLayoutPolicy;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;

import org.json.JSONObject;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads several native ads with one request: the first adCount ads of the ad server's answer.
 * Each ad shows itself in its own copy of the layout set (or the policy's layout for the line
 * item).
 */
public class NativeAdsImpl {

    private final Context context;

    private String adUnitId;

    /**
     * Also caps the ads kept: with 2 and an answer of 3 ads, the first 2 are kept. With 0 the list
     * is empty, so isReady stays false even after onAdLoaded.
     */
    private int adCount = 1;

    /**
     * Null leaves cl out of the query.
     */
    private Integer cl;

    private NativeAdLayout nativeAdLayout;

    private INativeAdLayoutPolicy nativeAdLayoutPolicy;

    private AdListener adListener;

    private List<NativeAdData> ads = Collections.emptyList();

    private boolean destroyed;

    public NativeAdsImpl(Context context) {
        this.context = context;
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdCount(int adCount) {
        this.adCount = adCount;
    }

    /**
     * Asks the ad server with cl={cl}.
     */
    public void setCL(int cl) {
        this.cl = cl;
    }

    public void setNativeAdLayout(NativeAdLayout nativeAdLayout) {
        this.nativeAdLayout = nativeAdLayout;
    }

    public void setNativeAdLayout(INativeAdLayoutPolicy nativeAdLayout) {
        nativeAdLayoutPolicy = nativeAdLayout;
    }

    public void setAdListener(AdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        String query = "count=" + adCount + (cl != null ? "&cl=" + cl : "");
        AdRequest.load(context, adUnitId, query, new AdRequest.Callback() {
            @Override
            public void onLoaded(ILineItem lineItem, List<JSONObject> answer) {
                if (destroyed) {
                    return;
                }
                // The policy's layout wins; if it is null, the layout from setNativeAdLayout is
                // used, and if that is null too, each ad falls back to the large preset in
                // NativeAdData.getAdView.
                NativeAdLayout layout = nativeAdLayoutPolicy != null
                        ? nativeAdLayoutPolicy.getNativeAdLayout(lineItem) : null;
                List<NativeAdData> loaded = new ArrayList<>();
                for (JSONObject ad : answer.subList(0, Math.min(adCount, answer.size()))) {
                    // The listener is captured here, so a later setAdListener does not reach
                    // clicks on views these ads build with getAdView.
                    loaded.add(new NativeAdData(ad, lineItem, layout != null ? layout : nativeAdLayout, adListener));
                }
                ads = loaded;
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
        return !ads.isEmpty();
    }

    public List<NativeAdData> getAds() {
        return ads;
    }

    /**
     * Taken from the first ad, since all ads of one load share one line item.
     */
    public ILineItem getReadyLineItem() {
        return isReady() ? ads.get(0).getLineItem() : null;
    }

    public void destroy() {
        destroyed = true;
        ads = Collections.emptyList();
        adListener = null;
    }
}
