/*
 * Exercises NativeAdLayout presets and its builder once inflated into the test application: which
 * views each preset has, the visibility rules of the text, rating and price setters, what copy
 * keeps, and loading icon and media images over HTTP with a cache keyed by URL. Image checks start
 * a local server on port 18080 and stop it partway through, so the cache and failure paths can be
 * seen.
 */
package com.we.sdk.core.api.ad.nativead.layout;

import static com.we.sdk.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.ImageView.ScaleType;

import com.sun.net.httpserver.HttpServer;
import com.we.sdk.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdLayoutTest {

    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * Inflates and returns the same instance so a preset can be built and inflated in one
     * expression; the view getters below are read only after this call.
     */
    private NativeAdLayout inflated(NativeAdLayout layout) {
        layout.inflate(context);
        return layout;
    }

    @Test
    public void presetsInflateTheViewsTheirIdsName() {
        for (NativeAdLayout layout : new NativeAdLayout[]{NativeAdLayout.getFullLayout1(),
                NativeAdLayout.getFullLayout2(), NativeAdLayout.getFullLayout3(),
                NativeAdLayout.getFullLayout4(), NativeAdLayout.getLargeLayout()}) {
            inflated(layout);
            assertNotNull(layout.getAdvertiser());
            assertNotNull(layout.getMediaViewLayout());
            // All 13 views include the media layout and the other 12 do not, so 13 minus 12 leaves
            // exactly one media view per full or large preset.
            assertEquals(13, layout.getAllViewList().size());
            assertEquals(12, layout.getNonMediaViewList().size());
        }
        for (NativeAdLayout layout : new NativeAdLayout[]{NativeAdLayout.getMediumLayout(),
                NativeAdLayout.getSmallLayout()}) {
            inflated(layout);
            assertNull(layout.getAdvertiser());
            assertNull(layout.getMediaViewLayout());
            // Medium and small drop the advertiser and media views checked as null above, so 13
            // minus 2 gives 11.
            assertEquals(11, layout.getAllViewList().size());
            assertNotNull(layout.getCallToAction());
            assertNotNull(layout.getRatingView());
        }
    }

    @Test
    public void textsShowAndEmptyTextHides() {
        NativeAdLayout layout = inflated(NativeAdLayout.getLargeLayout());
        // A freshly inflated title starts hidden and is shown only once it is given text.
        assertEquals(View.GONE, layout.getTitle().getVisibility());
        layout.setTitle("Title");
        assertEquals("Title", layout.getTitle().getText().toString());
        assertEquals(View.VISIBLE, layout.getTitle().getVisibility());
        layout.setTitle("");
        assertEquals(View.GONE, layout.getTitle().getVisibility());
    }

    @Test
    public void ratingIsCappedFormattedAndHiddenWhenNotPositive() {
        NativeAdLayout layout = inflated(NativeAdLayout.getLargeLayout());
        // A rating of 7 is capped to 5 and shown as "5" without decimals.
        layout.setRating(7);
        assertEquals("5", layout.getRatingTextView().getText().toString());
        assertEquals(5f, layout.getRatingBar().getRating(), 0f);
        layout.setRating(4.567);
        // The expected text is built with String.format so its decimal separator follows the
        // default locale the same way the layout's text does; 4.567 becomes 4.57.
        assertEquals(String.format("%.2f", 4.57), layout.getRatingTextView().getText().toString());
        assertEquals(View.VISIBLE, layout.getRatingBar().getVisibility());
        layout.setRating(0);
        assertEquals(View.GONE, layout.getRatingTextView().getVisibility());
        assertEquals(View.GONE, layout.getRatingBar().getVisibility());
    }

    @Test
    public void zeroAndNonNumberPricesAreHidden() {
        NativeAdLayout layout = inflated(NativeAdLayout.getLargeLayout());
        layout.setPrice(1.99);
        assertEquals("1.99", layout.getPrice().getText().toString());
        for (double price : new double[]{0.0, Double.NaN, Double.POSITIVE_INFINITY}) {
            // Setting a valid price first makes the view visible, so GONE afterwards shows that
            // the bad value itself hid it.
            layout.setPrice(1.99);
            layout.setPrice(price);
            assertEquals(View.GONE, layout.getPrice().getVisibility());
        }
        // The String overload also hides a zero price written with surrounding spaces.
        layout.setPrice(" 0 ");
        assertEquals(View.GONE, layout.getPrice().getVisibility());
    }

    @Test
    public void copyKeepsIdsAndScaleTypes() {
        // Only the layout id, title id, icon layout id and icon scale type are set; every other id
        // and scale type is left at the builder's default.
        NativeAdLayout layout = new NativeAdLayout.Builder().setLayoutId(R.layout.wesdk_nativead_small)
                .setTitleId(R.id.textview_title).setIconLayoutId(R.id.layout_icon)
                .setIconScaleType(ScaleType.CENTER_CROP).build();
        NativeAdLayout copy = inflated(layout.copy());
        assertEquals(R.layout.wesdk_nativead_small, copy.getLayoutId());
        assertEquals(R.id.textview_title, copy.getTitleId());
        assertEquals(ScaleType.CENTER_CROP, copy.getIconScaleType());
        // The media scale type was never set, so the copy carries the default FIT_CENTER.
        assertEquals(ScaleType.FIT_CENTER, copy.getMediaImageScaleType());
        assertNotNull(copy.getIconLayout());
        // No body id was given, so inflating finds no body view.
        assertNull(copy.getBody());
    }

    @Test
    public void imagesAreFetchedAndCachedByUrl() throws Exception {
        // The server ignores the query, so it only makes this URL unique and keeps other tests'
        // cached images from satisfying it.
        String url = "http://127.0.0.1:18080/image.png?imagesAreFetchedAndCachedByUrl";
        HttpServer server = AdServer.start(18080, new File("stubs/adserver"));
        try {
            final NativeAdLayout layout = inflated(NativeAdLayout.getLargeLayout());
            layout.setIcon(url);
            // The fetch runs asynchronously, so the test polls until the icon receives a drawable.
            waitFor(() -> icon(layout).getDrawable() != null);
            assertEquals(16, ((BitmapDrawable) icon(layout).getDrawable()).getBitmap().getWidth());
            assertEquals(View.VISIBLE, layout.getIconLayout().getVisibility());
        } finally {
            server.stop(0);
        }
        // The server is already stopped here, so a drawable present straight after setIcon can
        // only come from the cache for this URL.
        NativeAdLayout again = inflated(NativeAdLayout.getLargeLayout());
        again.setIcon(url);
        assertNotNull(icon(again).getDrawable());

        NativeAdLayout failed = inflated(NativeAdLayout.getLargeLayout());
        failed.setMedia("http://127.0.0.1:18080/image.png?stopped");
        // The sleep gives the fetch time to fail against the stopped server, and idling the main
        // looper runs any work posted back, so a null drawable means the failure left the media
        // empty.
        Thread.sleep(300);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(((ImageView) failed.getMediaViewLayout().getChildAt(0)).getDrawable());
    }

    /**
     * The icon image is read as the first child of the icon layout.
     */
    private static ImageView icon(NativeAdLayout layout) {
        return (ImageView) layout.getIconLayout().getChildAt(0);
    }
}
