package com.we.sdk.core.internal.config.unit;

/**
 * One ad unit, as the ad server knows it.
 */
public class AdUnitConfig {

    private final String id;

    /**
     * NativeAdImpl.setAdUnit reads only this id, as the ad unit id.
     */
    public AdUnitConfig(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }
}
