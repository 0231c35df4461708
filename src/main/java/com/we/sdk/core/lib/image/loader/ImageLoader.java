package com.we.sdk.core.lib.image.loader;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.util.LruCache;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

/**
 * Fetches an image URL off the main thread, decodes it at its own size and sets it on an ImageView
 * on the main thread. With caching asked for, the bitmap is kept in memory under its URL and shown
 * again without a new fetch. A failed fetch or decode leaves the view as it was.
 */
public class ImageLoader {

    private static final ImageLoader sInstance = new ImageLoader();

    /**
     * The cache counts bitmap bytes, up to an eighth of the heap limit. Example: a 256 MB limit
     * allows 32 MB of bitmaps.
     */
    private final LruCache<String, Bitmap> memoryCache =
            new LruCache<String, Bitmap>((int) (Runtime.getRuntime().maxMemory() / 8)) {
                @Override
                protected int sizeOf(String url, Bitmap bitmap) {
                    return bitmap.getByteCount();
                }
            };

    public static ImageLoader getInstance() {
        return sInstance;
    }

    public void displayImage(final String url, final ImageView imageView, final DisplayOptions options) {
        // With caching off, the cache is neither read nor written.
        Bitmap cached = options.cacheEnabled ? memoryCache.get(url) : null;
        if (cached != null) {
            imageView.setImageBitmap(cached);
            return;
        }
        // Every image not found in the cache is fetched on a thread of its own.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                }
                // decodeStream gives null for data it cannot decode, and the view is then left as
                // it was.
                if (bitmap == null) {
                    return;
                }
                if (options.cacheEnabled) {
                    memoryCache.put(url, bitmap);
                }
                // An ImageView may only be changed on the main thread.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        imageView.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}
