/*
 * Loads a two-ad native batch against a local HTTP server on port 18080 that serves files from
 * stubs/adserver, waits on the listener's load callback, then checks the line item, each ad's own
 * title view and that destroy empties the batch. The listener and the polled field share the load
 * state; the server is stopped before the checks, so they read only what the batch already holds.
 */
package com.we.sdk.core.api.ad.nativead;

import static com.we.sdk.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.sun.net.httpserver.HttpServer;
import com.we.sdk.R;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.listener.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.List;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * A field rather than a local so the anonymous listener can set it and the waitFor lambda can
     * poll it.
     */
    private boolean loaded;

    @Test
    public void loadsABatchThatShowsEachAdInItsOwnView() throws Exception {
        HttpServer server = AdServer.start(18080, new File("stubs/adserver"));
        NativeAds nativeAds = new NativeAds(app);
        try {
            nativeAds.setAdUnitId("demo");
            nativeAds.setAdCount(2);
            nativeAds.setCL(3);
            nativeAds.setNativeAdLayout(NativeAdLayout.getMediumLayout());
            nativeAds.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    loaded = true;
                }

                @Override
                public void onAdFailedToLoad(String error) {
                    // Turns a load failure into an AssertionError naming the error, instead of
                    // leaving waitFor to poll for a success that never comes.
                    throw new AssertionError(error);
                }

                @Override
                public void onAdClicked() {
                }
            });
            nativeAds.loadAd();
            waitFor(() -> loaded);
        } finally {
            // Stopping in finally frees port 18080 even when waiting fails, which matters because
            // NativeAdLayoutTest binds the same port.
            server.stop(0);
        }
        assertTrue(nativeAds.isReady());
        assertEquals("demo-line-item", nativeAds.getLineItem().getId());
        List<NativeAdData> ads = nativeAds.getAds();
        assertEquals(2, ads.size());
        // Each ad builds its own view, so the two titles prove the ads were not all rendered into
        // one shared layout.
        assertEquals("Crush the Candy", NativeAdTest.text(ads.get(0).getAdView(app), R.id.textview_title));
        assertEquals("Idle Farm", NativeAdTest.text(ads.get(1).getAdView(app), R.id.textview_title));

        // After destroy the batch reports not ready and returns an empty list rather than the two
        // earlier ads.
        nativeAds.destroy();
        assertFalse(nativeAds.isReady());
        assertTrue(nativeAds.getAds().isEmpty());
    }
}
