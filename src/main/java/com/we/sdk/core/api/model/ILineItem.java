package com.we.sdk.core.api.model;

/**
 * The line item (ad source) that served the loaded ads.
 */
public interface ILineItem {

    /**
     * Either value is an empty string when the ad server's answer lacks it.
     */
    String getId();

    String getNetwork();
}
