package com.we.sdk.core.lib.image.loader.option;

/**
 * How large a loaded image is decoded.
 */
public enum ImageSize {
    /** at the image's own size, not sampled down */
    EXACTLY
}
