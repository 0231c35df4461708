/*
 * Fills an inflated native ad view hierarchy with ad content. A Builder records a layout resource,
 * the resource ids of each child slot (0 means the slot is absent) and two scale types, and build
 * wraps it in a layout. inflate(Context) must run first: it creates the view tree, finds each slot
 * by id and hides all of them. Until then the view getters return null and the setters do nothing.
 * After inflation, the setters put in text, images or caller views, showing a slot only when given
 * non-empty content and hiding it otherwise. Static factories return preset layouts, and copy
 * makes a fresh uninflated layout with the same ids.
 */
package com.we.sdk.core.api.ad.nativead.layout;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;
import android.widget.RatingBar;
import android.widget.TextView;

import com.we.sdk.R;
import com.we.sdk.core.lib.image.loader.DisplayOptions;
import com.we.sdk.core.lib.image.loader.ImageLoader;
import com.we.sdk.core.lib.image.loader.option.ImageSize;
import com.we.sdk.core.api.WeSdk;

import java.text.DecimalFormat;
import java.util.ArrayList;

/**
 * The defined layout which can set views into area.
 * <p/>
 * default material style layout {@link #getLargeLayout()} {@link #getMediumLayout()} {@link #getSmallLayout()}
 * and so on.
 */
public class NativeAdLayout {

    /**
     * Holds the ids that inflate looks up. Any id left at 0 marks a slot the layout does not have,
     * so its view field stays null and the setters for it become no-ops.
     */
    public static class Builder {

        private int layoutId;

        private int titleId;

        private int subTitleId;

        private int bodyId;

        private int advertiserId;

        private int callToActionId;

        private int iconLayoutId;

        private ScaleType iconScaleType = ScaleType.FIT_CENTER; // default fitCenter

        private int mediaViewLayoutId;

        private ScaleType mediaImageScaleType = ScaleType.FIT_CENTER; // default fitCenter

        private int adChoicesLayoutId;

        private int ratingBarId;

        private int ratingTextViewId;

        private int priceId;

        private int storeId;

        public Builder setLayoutId(int layoutId) {
            this.layoutId = layoutId;
            return this;
        }

        public Builder setTitleId(int titleId) {
            this.titleId = titleId;
            return this;
        }

        public Builder setSubTitleId(int subTitleId) {
            this.subTitleId = subTitleId;
            return this;
        }

        public Builder setBodyId(int bodyId) {
            this.bodyId = bodyId;
            return this;
        }

        public Builder setAdvertiserId(int advertiserId) {
            this.advertiserId = advertiserId;
            return this;
        }

        public Builder setCallToActionId(int callToActionId) {
            this.callToActionId = callToActionId;
            return this;
        }

        public Builder setIconLayoutId(int iconLayoutId) {
            this.iconLayoutId = iconLayoutId;
            return this;
        }

        public Builder setIconScaleType(ScaleType iconScaleType) {
            this.iconScaleType = iconScaleType;
            return this;
        }

        public Builder setMediaViewLayoutId(int mediaViewLayoutId) {
            this.mediaViewLayoutId = mediaViewLayoutId;
            return this;
        }

        public Builder setMediaImageScaleType(ScaleType mediaImageScaleType) {
            this.mediaImageScaleType = mediaImageScaleType;
            return this;
        }

        public Builder setAdChoicesLayoutId(int adChoicesLayoutId) {
            this.adChoicesLayoutId = adChoicesLayoutId;
            return this;
        }

        public Builder setRatingBarId(int ratingBarId) {
            this.ratingBarId = ratingBarId;
            return this;
        }

        public Builder setRatingTextViewId(int ratingTextViewId) {
            this.ratingTextViewId = ratingTextViewId;
            return this;
        }

        public Builder setPriceId(int priceId) {
            this.priceId = priceId;
            return this;
        }

        public Builder setStoreId(int storeId) {
            this.storeId = storeId;
            return this;
        }

        public NativeAdLayout build() {
            return new NativeAdLayout(this);
        }
    }

    /**
     * The Builder is kept by reference, not copied, so calling setters on that same Builder after
     * build changes the ids this layout inflates and reports.
     */
    private Builder builder;

    /**
     * Assigned only by inflate. While it is null, every other view field is null too, and both
     * view-list methods return empty lists.
     */
    private ViewGroup rootLayout;

    private TextView title;

    private TextView subTitle;

    private TextView body;

    private TextView advertiser;

    private TextView callToAction;

    /**
     * Container slot: icon images or views are added into it as children that fill it, rather than
     * replacing it.
     */
    private ViewGroup iconLayout;

    /**
     * Only the view last given to setIconView is kept here. The setIcon overloads add their own
     * ImageViews to the slot without recording them.
     */
    private View iconView;

    /**
     * Copied from the builder during inflate and used by the setIcon overloads. The public
     * getIconScaleType reads the builder instead, not this field.
     */
    private ScaleType iconScaleType;

    private ViewGroup mediaViewLayout;

    private View mediaView;

    private ScaleType mediaImageScaleType;

    private ViewGroup adChoicesLayout;

    private View adChoicesView;

    private RatingBar ratingBar;

    private TextView ratingTextView;

    private TextView price;

    private TextView store;

    private NativeAdLayout(Builder builder) {
        this.builder = builder;
    }

    /**
     * Requests the image through the shared ImageLoader with caching on and ImageSize.EXACTLY. Any
     * Exception or Error raised while setting up or starting the load is printed, not thrown, so
     * the ImageView is simply left without an image.
     */
    public static void loadImage(String imageUrl, ImageView imageView) {
        try {
            DisplayOptions options = new DisplayOptions.DisplayOptionsBuilder().setCacheEnabled(true)
                    .setImageSize(ImageSize.EXACTLY).build();
            ImageLoader.getInstance().displayImage(imageUrl, imageView, options);
        } catch (Exception | Error e) {
            e.printStackTrace();
        }
    }

    /**
     * full layout 1
     */
    public static NativeAdLayout getFullLayout1() {
        // The four full layouts register the same full set of slot ids and differ only in the
        // layout resource. None sets a scale type, so icon and media images use the FIT_CENTER
        // default.
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_full_1)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setAdvertiserId(R.id.textview_adversiter)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .build();
    }

    /**
     * full layout 2
     */
    public static NativeAdLayout getFullLayout2() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_full_2)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setAdvertiserId(R.id.textview_adversiter)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .build();
    }

    /**
     * full layout 3
     */
    public static NativeAdLayout getFullLayout3() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_full_3)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setAdvertiserId(R.id.textview_adversiter)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .build();
    }

    /**
     * full layout 4
     */
    public static NativeAdLayout getFullLayout4() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_full_4)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setAdvertiserId(R.id.textview_adversiter)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store)
                .build();
    }

    /**
     * Builds from a new Builder on each call, so every returned layout owns its Builder and can be
     * inflated without affecting others.
     */
    public static NativeAdLayout getLargeLayout() {
        return largeLayoutBuilder().build();
    }

    private static Builder largeLayoutBuilder() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_large)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setAdvertiserId(R.id.textview_adversiter)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setMediaViewLayoutId(R.id.layout_mediaview)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store);
    }

    public static NativeAdLayout getMediumLayout() {
        return mediumLayoutBuilder().build();
    }

    /**
     * Sets no advertiser or media view layout id. Those stay 0, so setAdvertiser, setMedia and
     * setMediaView do nothing on this layout, and the view lists contain no media container.
     */
    private static Builder mediumLayoutBuilder() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_medium)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store);
    }

    public static NativeAdLayout getSmallLayout() {
        return smallLayoutBuilder().build();
    }

    /**
     * Registers the same slots as the medium layout; only the layout resource differs.
     */
    private static Builder smallLayoutBuilder() {
        return new Builder()
                .setLayoutId(R.layout.wesdk_nativead_small)
                .setTitleId(R.id.textview_title)
                .setSubTitleId(R.id.textview_subtitle)
                .setBodyId(R.id.textview_body)
                .setCallToActionId(R.id.button_call_to_action)
                .setIconLayoutId(R.id.layout_icon)
                .setAdChoicesLayoutId(R.id.layout_adchoices)
                .setRatingBarId(R.id.ratingbar)
                .setRatingTextViewId(R.id.textview_rating)
                .setPriceId(R.id.textview_price)
                .setStoreId(R.id.textview_store);
    }

    /**
     * inflate layout from xml
     *
     * @deprecated use {@link #inflate(Context)} instead
     */
    @Deprecated
    public void inflate() {
        // Falls back to the SDK's default Context. Otherwise it behaves exactly like
        // inflate(Context).
        inflate(WeSdk.getDefault().getContext());
    }

    /**
     * inflate layout from xml
     */
    public void inflate(Context context) {
        // With a null parent the root is not attached anywhere, and the caller adds getRootLayout
        // to its own container. The cast throws ClassCastException if the layout's root element is
        // not a ViewGroup.
        rootLayout = (ViewGroup) LayoutInflater.from(context)
                .inflate(builder.layoutId, null);
        // Each cast assumes the id names a view of that type; a mismatch throws
        // ClassCastException. Calling inflate again swaps every slot to a new tree, but iconView,
        // mediaView and adChoicesView keep their old values.
        title = (TextView) findView(builder.titleId);
        subTitle = (TextView) findView(builder.subTitleId);
        body = (TextView) findView(builder.bodyId);
        advertiser = (TextView) findView(builder.advertiserId);
        callToAction = (TextView) findView(builder.callToActionId);

        iconLayout = (ViewGroup) findView(builder.iconLayoutId);
        iconScaleType = builder.iconScaleType;

        mediaViewLayout = (ViewGroup) findView(builder.mediaViewLayoutId);
        mediaImageScaleType = builder.mediaImageScaleType;

        adChoicesLayout = (ViewGroup) findView(builder.adChoicesLayoutId);

        ratingBar = (RatingBar) findView(builder.ratingBarId);
        ratingTextView = (TextView) findView(builder.ratingTextViewId);

        price = (TextView) findView(builder.priceId);

        store = (TextView) findView(builder.storeId);

        // Every slot starts hidden. A later setter shows one only when it has content, so slots
        // the ad never fills stay GONE instead of showing the layout's placeholder content.
        hideView(title);
        hideView(subTitle);
        hideView(body);
        hideView(advertiser);
        hideView(callToAction);
        hideView(iconLayout);
        hideView(mediaViewLayout);
        hideView(adChoicesLayout);
        hideView(ratingBar);
        hideView(ratingTextView);
        hideView(price);
        hideView(store);
    }

    private View findView(int resId) {
        // A 0 id skips the lookup. A nonzero id not present in the inflated tree also yields null
        // from findViewById, and the slot is treated as absent.
        return (resId != 0) ? rootLayout.findViewById(resId) : null;
    }

    private void hideView(View view) {
        // Null-tolerant so that layouts without some slots, such as the medium and small presets,
        // inflate without errors.
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    public ViewGroup getRootLayout() {
        return rootLayout;
    }

    public TextView getTitle() {
        return title;
    }

    public void setTitle(String text) {
        setText(text, title);
    }

    public TextView getSubTitle() {
        return subTitle;
    }

    public void setSubTitle(String text) {
        setText(text, subTitle);
    }

    public TextView getBody() {
        return body;
    }

    public void setBody(String text) {
        setText(text, body);
    }

    public TextView getAdvertiser() {
        return advertiser;
    }

    public void setAdvertiser(String text) {
        setText(text, advertiser);
    }

    public TextView getCallToAction() {
        return callToAction;
    }

    public void setCallToAction(String text) {
        setText(text, callToAction);
    }

    public ViewGroup getIconLayout() {
        return iconLayout;
    }

    public View getIconView() {
        return iconView;
    }

    /**
     * Adds the view as a filling child of the icon slot without removing earlier children, so
     * repeated calls stack views. A null view hides the slot. The field is recorded even when the
     * slot does not exist.
     */
    public void setIconView(View iconView) {
        addView(iconView, iconLayout);
        this.iconView = iconView;
    }

    public ViewGroup getMediaViewLayout() {
        return mediaViewLayout;
    }

    public View getMediaView() {
        return mediaView;
    }

    public void setMediaView(View mediaView) {
        addView(mediaView, mediaViewLayout);
        this.mediaView = mediaView;
    }

    public ViewGroup getAdChoicesLayout() {
        return adChoicesLayout;
    }

    public View getAdChoicesView() {
        return adChoicesView;
    }

    public void setAdChoicesView(View adChoicesView) {
        addView(adChoicesView, adChoicesLayout);
        this.adChoicesView = adChoicesView;
    }

    public RatingBar getRatingBar() {
        return ratingBar;
    }

    public TextView getRatingTextView() {
        return ratingTextView;
    }

    /**
     * The bar is preferred: when both exist, the text view is never returned here.
     */
    public View getRatingView() {
        if (ratingBar != null) {
            return ratingBar;
        } else if (ratingTextView != null) {
            return ratingTextView;
        }
        return null;
    }

    public TextView getPrice() {
        return price;
    }

    public void setPrice(String text) {
        // A price of exactly "0", after trimming, becomes empty, and setText then hides the view.
        // For example, " 0 " hides it, while "0.0" or "0.00" are still shown as written.
        if (text != null && text.trim().equals("0")) {
            text = "";
        }
        setText(text, price);
    }

    public void setPrice(double price) {
        // NaN, infinity and zero are routed through "0" so they end up hidden like a zero price.
        if (Double.isNaN(price) || Double.isInfinite(price) || price == 0) {
            setPrice("0");
        } else {
            // String.valueOf gives Java's double text. For example, 9.99 shows "9.99" and 5 shows
            // "5.0", which stays visible because only the exact "0" is blanked.
            setPrice(String.valueOf(price));
        }
    }

    public TextView getStore() {
        return store;
    }

    public void setStore(String text) {
        setText(text, store);
    }

    /**
     * The whole inflated root, or null before inflate.
     */
    public View getRegisterView() {
        return rootLayout;
    }

    /**
     * Builds a new list on every call, holding only the slots found at inflate. The call-to-action
     * comes first, the media container sits between title and body, and the root comes last.
     */
    public ArrayList<View> getAllViewList() {
        final ArrayList<View> list = new ArrayList<>();
        if (callToAction != null) {
            list.add(callToAction);
        }
        if (title != null) {
            list.add(title);
        }
        if (mediaViewLayout != null) {
            list.add(mediaViewLayout);
        }
        if (body != null) {
            list.add(body);
        }
        if (subTitle != null) {
            list.add(subTitle);
        }
        if (iconLayout != null) {
            list.add(iconLayout);
        }
        if (advertiser != null) {
            list.add(advertiser);
        }
        if (ratingBar != null) {
            list.add(ratingBar);
        }
        if (ratingTextView != null) {
            list.add(ratingTextView);
        }
        if (price != null) {
            list.add(price);
        }
        if (store != null) {
            list.add(store);
        }
        if (adChoicesLayout != null) {
            list.add(adChoicesLayout);
        }
        if (rootLayout != null) {
            list.add(rootLayout);
        }
        return list;
    }

    /**
     * The same views in the same order as getAllViewList, minus the media container.
     */
    public ArrayList<View> getNonMediaViewList() {
        final ArrayList<View> list = new ArrayList<>();
        if (callToAction != null) {
            list.add(callToAction);
        }
        if (title != null) {
            list.add(title);
        }
        if (body != null) {
            list.add(body);
        }
        if (subTitle != null) {
            list.add(subTitle);
        }
        if (iconLayout != null) {
            list.add(iconLayout);
        }
        if (advertiser != null) {
            list.add(advertiser);
        }
        if (ratingBar != null) {
            list.add(ratingBar);
        }
        if (ratingTextView != null) {
            list.add(ratingTextView);
        }
        if (price != null) {
            list.add(price);
        }
        if (store != null) {
            list.add(store);
        }
        if (adChoicesLayout != null) {
            list.add(adChoicesLayout);
        }
        if (rootLayout != null) {
            list.add(rootLayout);
        }
        return list;
    }

    /**
     * @deprecated use {@link #getAllViewList()} instead
     */
    @Deprecated
    public ArrayList<View> getRegisterViewList() {
        return getAllViewList();
    }

    /**
     * The id getters read the builder, so they work before inflate and reflect any later changes
     * made through the same Builder.
     */
    public int getLayoutId() {
        return builder.layoutId;
    }

    public int getTitleId() {
        return builder.titleId;
    }

    public int getSubTitleId() {
        return builder.subTitleId;
    }

    public int getBodyId() {
        return builder.bodyId;
    }

    public int getAdvertiserId() {
        return builder.advertiserId;
    }

    public int getCallToActionId() {
        return builder.callToActionId;
    }

    public int getIconLayoutId() {
        return builder.iconLayoutId;
    }

    public ScaleType getIconScaleType() {
        return builder.iconScaleType;
    }

    public int getMediaViewLayoutId() {
        return builder.mediaViewLayoutId;
    }

    public ScaleType getMediaImageScaleType() {
        return builder.mediaImageScaleType;
    }

    public int getAdChoicesLayoutId() {
        return builder.adChoicesLayoutId;
    }

    public int getRatingTextViewId() {
        return builder.ratingTextViewId;
    }

    public int getRatingBarId() {
        return builder.ratingBarId;
    }

    public int getPriceId() {
        return builder.priceId;
    }

    public int getStoreId() {
        return builder.storeId;
    }

    /**
     * Each call adds another ImageView on top of any earlier children instead of replacing them.
     * An empty or null URL hides the slot, but earlier children stay inside it.
     */
    public void setIcon(String url) {
        addImageUrl(url, iconLayout, iconScaleType);
    }

    public void setIcon(Drawable drawable) {
        addImageDrawable(drawable, iconLayout, iconScaleType);
    }

    public void setIcon(Bitmap bitmap) {
        addImageBitmap(bitmap, iconLayout, iconScaleType);
    }

    public void setMedia(String url) {
        addImageUrl(url, mediaViewLayout, mediaImageScaleType);
    }

    public void setMedia(Drawable drawable) {
        addImageDrawable(drawable, mediaViewLayout, mediaImageScaleType);
    }

    public void setMedia(Bitmap bitmap) {
        addImageBitmap(bitmap, mediaViewLayout, mediaImageScaleType);
    }

    /**
     * The ad choices image always uses FIT_CENTER, since the builder has no scale type for this
     * slot.
     */
    public void setAdChoices(String url) {
        addImageUrl(url, adChoicesLayout);
    }

    public void setAdChoices(Drawable drawable) {
        addImageDrawable(drawable, adChoicesLayout);
    }

    public void setAdChoices(Bitmap bitmap) {
        addImageBitmap(bitmap, adChoicesLayout);
    }

    /**
     * Text is shown in a new TextView that fills the slot, added like the image setters without
     * clearing earlier children. A null or empty text hides the slot.
     */
    public void setAdChoicesText(String text) {
        if (adChoicesLayout != null) {
            if (!TextUtils.isEmpty(text)) {
                TextView textView = new TextView(adChoicesLayout.getContext());
                textView.setText(text);
                adChoicesLayout.addView(textView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                adChoicesLayout.setVisibility(View.VISIBLE);
            } else {
                adChoicesLayout.setVisibility(View.GONE);
            }
        }
    }

    public void setRating(double rating) {
        // Clamps only the upper end. For example, 7 becomes 5 and is shown as "5". Negative
        // values, zero and NaN fail both comparisons below, so the text is blanked and the bar
        // hidden.
        if (rating > 5) {
            rating = 5;
        }
        String formatRating;
        DecimalFormat df = new DecimalFormat("#.##");

        if (rating > 0) {
            // "#.##" keeps at most two decimals and drops trailing zeros. For example, 4.567
            // becomes "4.57" and 4.5 becomes "4.5".
            formatRating = df.format(rating);
        } else {
            formatRating = "";
        }

        setText(formatRating, ratingTextView);
        if (ratingBar != null) {
            if (rating > 0) {
                // the formatted text may use a locale decimal separator, so the bar takes the number itself
                ratingBar.setRating((float) rating);
                ratingBar.setVisibility(View.VISIBLE);
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        }
    }

    public void setRating(String rating) {
        // The text is shown exactly as given, without clamping or reformatting. So "0" stays
        // visible in the text view while the bar below is hidden.
        setText(rating, ratingTextView);
        if (ratingBar != null) {
            if (!TextUtils.isEmpty(rating)) {
                // Float.parseFloat throws NumberFormatException on non-numeric text. Values above 5
                // are passed to the bar as they are.
                float ratingFloat = Float.parseFloat(rating);
                if (ratingFloat > 0) {
                    ratingBar.setRating(ratingFloat);
                    ratingBar.setVisibility(View.VISIBLE);
                } else {
                    ratingBar.setVisibility(View.GONE);
                }
            } else {
                ratingBar.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Both null and empty strings hide the view. Whitespace-only text counts as content and is
     * shown, because TextUtils.isEmpty checks only length.
     */
    private void setText(String text, TextView textView) {
        if (textView != null) {
            if (!TextUtils.isEmpty(text)) {
                textView.setText(text);
                textView.setVisibility(View.VISIBLE);
            } else {
                textView.setVisibility(View.GONE);
            }
        }
    }

    private void addImageUrl(String url, ViewGroup layout) {
        addImageUrl(url, layout, ScaleType.FIT_CENTER);
    }

    /**
     * Shared by the URL setters: a new ImageView fills the slot and is shown at once, and
     * loadImage fills it in. A load failure does not hide the slot.
     */
    private void addImageUrl(String url, ViewGroup layout, ScaleType scaleType) {
        if (layout != null) {
            if (!TextUtils.isEmpty(url)) {
                ImageView imageView = new ImageView(layout.getContext());
                loadImage(url, imageView);
                imageView.setScaleType(scaleType);
                layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    private void addImageDrawable(Drawable drawable, ViewGroup layout) {
        addImageDrawable(drawable, layout, ScaleType.FIT_CENTER);
    }

    /**
     * Same add-and-show rule as the URL variant, but the drawable is set directly and no loading
     * is involved.
     */
    private void addImageDrawable(Drawable drawable, ViewGroup layout, ScaleType scaleType) {
        if (layout != null) {
            if (drawable != null) {
                ImageView imageView = new ImageView(layout.getContext());
                imageView.setImageDrawable(drawable);
                imageView.setScaleType(scaleType);
                layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    private void addImageBitmap(Bitmap bitmap, ViewGroup layout) {
        addImageBitmap(bitmap, layout, ScaleType.FIT_CENTER);
    }

    private void addImageBitmap(Bitmap bitmap, ViewGroup layout, ScaleType scaleType) {
        if (layout != null) {
            if (bitmap != null) {
                ImageView imageView = new ImageView(layout.getContext());
                imageView.setImageBitmap(bitmap);
                imageView.setScaleType(scaleType);
                layout.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Adding a view that already has a parent makes Android's addView throw IllegalStateException.
     * The caller must detach it before passing it in.
     */
    private void addView(View view, ViewGroup layout) {
        if (layout != null) {
            if (view != null) {
                layout.addView(view, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT);
                layout.setVisibility(View.VISIBLE);
            } else {
                layout.setVisibility(View.GONE);
            }
        }
    }

    /**
     * creates a new NativeAdLayout with the same ids and scale types
     */
    public NativeAdLayout copy() {
        // Rebuilt through the getters into a new Builder, so the copy shares no Builder and no
        // views with this layout and must be inflated on its own before use.
        return new Builder()
                .setLayoutId(getLayoutId())
                .setTitleId(getTitleId())
                .setSubTitleId(getSubTitleId())
                .setBodyId(getBodyId())
                .setAdvertiserId(getAdvertiserId())
                .setCallToActionId(getCallToActionId())
                .setIconLayoutId(getIconLayoutId())
                .setIconScaleType(getIconScaleType())
                .setMediaViewLayoutId(getMediaViewLayoutId())
                .setMediaImageScaleType(getMediaImageScaleType())
                .setAdChoicesLayoutId(getAdChoicesLayoutId())
                .setRatingBarId(getRatingBarId())
                .setRatingTextViewId(getRatingTextViewId())
                .setPriceId(getPriceId())
                .setStoreId(getStoreId())
                .build();
    }

}
