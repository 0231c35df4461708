/*
 * Immutable image display choices, made by DisplayOptionsBuilder and read by ImageLoader through
 * its package-private fields.
 */
package com.we.sdk.core.lib.image.loader;

import com.we.sdk.core.lib.image.loader.option.ImageSize;

/**
 * How ImageLoader shows one image: whether it is kept in memory, and at which size it is decoded.
 */
public class DisplayOptions {

    final boolean cacheEnabled;

    final ImageSize imageSize;

    private DisplayOptions(DisplayOptionsBuilder builder) {
        cacheEnabled = builder.cacheEnabled;
        imageSize = builder.imageSize;
    }

    public static class DisplayOptionsBuilder {

        /**
         * Off unless set, so by default ImageLoader fetches the image again on every display.
         */
        private boolean cacheEnabled;

        private ImageSize imageSize = ImageSize.EXACTLY;

        public DisplayOptionsBuilder setCacheEnabled(boolean cacheEnabled) {
            this.cacheEnabled = cacheEnabled;
            return this;
        }

        public DisplayOptionsBuilder setImageSize(ImageSize imageSize) {
            this.imageSize = imageSize;
            return this;
        }

        public DisplayOptions build() {
            // Copies the builder's current values, so later builder changes do not alter options
            // already built.
            return new DisplayOptions(this);
        }
    }
}
