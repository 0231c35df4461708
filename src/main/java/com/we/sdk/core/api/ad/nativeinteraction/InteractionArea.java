package com.we.sdk.core.api.ad.nativeinteraction;

/**
 * Which views of a native ad take clicks.
 */
public enum InteractionArea {
    /** every view of the layout: NativeAdLayout.getAllViewList() */
    ALL,
    /** all but the media: NativeAdLayout.getNonMediaViewList() */
    NON_MEDIA
}
