package com.we.sdk.core.api.ad.nativead;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.VideoView;

import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionArea;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.api.model.ILineItem;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * One loaded native ad: its content as the ad server gave it, and the line item that served it.
 * {@link #fill} draws it into a layout and registers its clicks, for NativeAd and NativeAds alike.
 */
public class NativeAdData {

    private final JSONObject ad;

    private final ILineItem lineItem;

    private final NativeAdLayout nativeAdLayout;

    private final AdListener adListener;

    /**
     * @param nativeAdLayout the layout that getAdView inflates a copy of; null for the large preset
     */
    public NativeAdData(JSONObject ad, ILineItem lineItem, NativeAdLayout nativeAdLayout, AdListener adListener) {
        this.ad = ad;
        this.lineItem = lineItem;
        this.nativeAdLayout = nativeAdLayout;
        this.adListener = adListener;
    }

    public String getTitle() {
        return ad.optString("title");
    }

    /**
     * @return LARGE_IMAGE, SMALL_IMAGE, SMALL_VERTICAL_IMAGE, GROUP_IMAGE or VIDEO
     */
    public String getStyle() {
        return ad.optString("style");
    }

    public ILineItem getLineItem() {
        return lineItem;
    }

    /**
     * Each call inflates a new copy of this ad's layout and fills it.
     */
    public View getAdView(Context context) {
        // When no layout was given (NativeAdImpl always passes null), the large preset is used.
        NativeAdLayout layout = nativeAdLayout != null ? nativeAdLayout.copy() : NativeAdLayout.getLargeLayout();
        return fill(context, layout, InteractionArea.ALL, adListener);
    }

    /**
     * Inflates the layout and shows this ad in it. A click on a view of the interaction area calls
     * onAdClicked and opens the ad's click URL.
     */
    public View fill(Context context, NativeAdLayout layout, InteractionArea interactionArea, final AdListener listener) {
        layout.inflate(context);
        layout.setTitle(getTitle());
        layout.setSubTitle(ad.optString("subTitle"));
        layout.setBody(ad.optString("body"));
        layout.setAdvertiser(ad.optString("advertiser"));
        layout.setCallToAction(ad.optString("callToAction"));
        layout.setIcon(ad.optString("icon"));
        JSONArray images = ad.optJSONArray("images");
        // A VIDEO ad shows a VideoView of its video URL and ignores any images. Every other style
        // sets each image URL, in array order.
        if ("VIDEO".equals(getStyle())) {
            VideoView videoView = new VideoView(context);
            videoView.setVideoURI(Uri.parse(ad.optString("video")));
            layout.setMediaView(videoView);
        } else if (images != null) {
            for (int i = 0; i < images.length(); i++) {
                layout.setMedia(images.optString(i));
            }
        }
        layout.setAdChoices(ad.optString("adChoices"));
        // optDouble gives NaN when the ad has no rating.
        layout.setRating(ad.optDouble("rating"));
        layout.setPrice(ad.optString("price"));
        layout.setStore(ad.optString("store"));

        // An empty or missing clickUrl still reports the click, but opens nothing.
        final String clickUrl = ad.optString("clickUrl");
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    listener.onAdClicked();
                }
                if (!TextUtils.isEmpty(clickUrl)) {
                    // NEW_TASK lets the view's context start the activity even when that context
                    // is not an Activity, as with the Application.
                    view.getContext().startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(clickUrl))
                            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                }
            }
        };
        // Every view of the chosen list shares this one listener. Under NON_MEDIA the media views
        // get no listener from this call.
        for (View view : interactionArea == InteractionArea.NON_MEDIA
                ? layout.getNonMediaViewList() : layout.getAllViewList()) {
            view.setOnClickListener(onClick);
        }
        return layout.getRootLayout();
    }
}
