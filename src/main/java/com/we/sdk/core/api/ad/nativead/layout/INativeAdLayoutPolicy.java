package com.we.sdk.core.api.ad.nativead.layout;

import com.we.sdk.core.api.model.ILineItem;

/**
 * Chooses the layout an ad is shown in from the line item that served it.
 */
public interface INativeAdLayoutPolicy {

    /**
     * Returning null makes the caller fall back to its own set layout.
     */
    NativeAdLayout getNativeAdLayout(ILineItem lineItem);
}
