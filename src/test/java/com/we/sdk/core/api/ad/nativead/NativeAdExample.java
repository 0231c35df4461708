/*
 * The shared listener writes each outcome into state, and waitFor polls that field while running
 * posts on the main looper. Nothing is asserted: a failed load shows up only in the printed state.
 * The server on port 18080 is stopped in finally, even when a step throws.
 */
package com.we.sdk.core.api.ad.nativead;

import static com.we.sdk.Waiter.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.listener.AdListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import adserver.AdServer;

/**
 * The README's example: with the ad server's stand-in on this machine, loads the demo unit's
 * native ad, shows it in an Activity and prints what it shows; then loads both ads of the unit
 * as a batch and prints their titles. Run it with: mvn -B test -Dtest=NativeAdExample
 */
@RunWith(RobolectricTestRunner.class)
public class NativeAdExample {

    /**
     * Set only by the listener on the main thread; "loading" means no callback has come yet, and
     * both waits poll for that to change.
     */
    private String state = "loading";

    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            state = "loaded";
        }

        @Override
        public void onAdFailedToLoad(String error) {
            state = "failed: " + error;
        }

        @Override
        public void onAdClicked() {
            System.out.println("clicked");
        }
    };

    @Test
    public void run() throws Exception {
        HttpServer server = AdServer.start(18080, new File("stubs/adserver"));
        try {
            // WeSdk.getDefault().getContext() must already be non-null here, or this line throws
            // before any ad is loaded.
            System.out.println("app: " + RuntimeEnvironment.getApplication().getClass().getName()
                    + ", sdk context: " + WeSdk.getDefault().getContext().getClass().getName());
            NativeAd nativeAd = new NativeAd(RuntimeEnvironment.getApplication());
            nativeAd.setAdUnitId("demo");
            nativeAd.setAdListener(listener);
            nativeAd.loadAd();
            waitFor(() -> !state.equals("loading"));
            System.out.println("NativeAd " + state + ", line item " + nativeAd.getReadyLineItem().getId());

            Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
            View adView = nativeAd.getAdView(activity);
            activity.setContentView(adView);
            // Gives background threads time to post their work, such as image fetches, then runs
            // those posts so that print sees the finished views.
            Thread.sleep(500);
            shadowOf(Looper.getMainLooper()).idle();
            print(adView, "  ");

            // Reset so the second wait blocks until the batch load reports.
            state = "loading";
            NativeAds nativeAds = new NativeAds(RuntimeEnvironment.getApplication());
            nativeAds.setAdUnitId("demo");
            nativeAds.setAdCount(2);
            nativeAds.setAdListener(listener);
            nativeAds.loadAd();
            waitFor(() -> !state.equals("loading"));
            System.out.println("NativeAds " + state + ":");
            for (NativeAdData ad : nativeAds.getAds()) {
                System.out.println("  " + ad.getTitle());
            }
        } finally {
            server.stop(0);
        }
    }

    /** prints the shown texts and images of the view tree */
    private static void print(View view, String indent) {
        // An invisible view and its whole subtree are skipped.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Checked before ImageView, so buttons, being TextViews, print their text.
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + ": " + ((TextView) view).getText());
        } else if (view instanceof ImageView && ((ImageView) view).getDrawable() instanceof BitmapDrawable) {
            BitmapDrawable image = (BitmapDrawable) ((ImageView) view).getDrawable();
            System.out.println(indent + "image " + image.getBitmap().getWidth() + "x" + image.getBitmap().getHeight());
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        } else {
            System.out.println(indent + view.getClass().getSimpleName());
        }
    }
}
