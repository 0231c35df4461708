/*
 * Checks NativeAd against AdServer, which serves stubs/adserver on port 18080 and is started
 * before and stopped after each test. The tests cover loading, the shown fields and clicks, the
 * choice of layout, failures and destroy. Listener calls are recorded as strings in events, and
 * load waits only for the first of them. A test that loads more than once must therefore clear
 * events in between.
 */
package com.we.sdk.core.api.ad.nativead;

import static com.we.sdk.Waiter.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;
import com.we.sdk.R;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;
import com.we.sdk.core.api.ad.nativeinteraction.InteractionArea;
import com.we.sdk.core.api.listener.AdListener;
import com.we.sdk.core.internal.config.unit.AdUnitConfig;
import com.we.sdk.core.internal.params.AdParams;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import adserver.AdServer;

@RunWith(RobolectricTestRunner.class)
public class NativeAdTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** the listener's calls, in order: "loaded", "failed: ..", "clicked" */
    private final List<String> events = new ArrayList<>();

    private final AdListener listener = new AdListener() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdFailedToLoad(String error) {
            events.add("failed: " + error);
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }
    };

    private HttpServer server;

    @Before
    public void startServer() throws Exception {
        server = AdServer.start(18080, new File("stubs/adserver"));
    }

    @After
    public void stopServer() {
        server.stop(0);
    }

    private NativeAd load(NativeAd nativeAd) throws InterruptedException {
        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
        // Waits for any event, success or failure, and leaves the caller to check which one came.
        waitFor(() -> !events.isEmpty());
        return nativeAd;
    }

    @Test
    public void loadedAdShowsTheAnswerAndOpensItsClickUrl() throws Exception {
        NativeAd nativeAd = load(new NativeAd(new AdParams(app, "demo")));
        assertEquals("loaded", events.get(0));
        assertTrue(nativeAd.isReady());
        assertEquals("demo-line-item", nativeAd.getReadyLineItem().getId());
        assertEquals("demo", nativeAd.getReadyLineItem().getNetwork());

        View view = nativeAd.getAdView();
        // The expected texts come from the demo unit's answer served by AdServer.
        assertEquals("Crush the Candy", text(view, R.id.textview_title));
        assertEquals("Demo Games", text(view, R.id.textview_adversiter));
        assertEquals("1.99", text(view, R.id.textview_price));
        final ImageView icon = (ImageView) ((FrameLayout) view.findViewById(R.id.layout_icon)).getChildAt(0);
        // The icon is set asynchronously, so the test waits for its drawable instead of checking
        // at once.
        waitFor(() -> icon.getDrawable() != null);

        view.findViewById(R.id.button_call_to_action).performClick();
        assertEquals("clicked", events.get(1));
        // The click starts the activity from the view's context, which the test expects to be the
        // Application.
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("http://127.0.0.1:18080/click/crush", intent.getDataString());

        // The interaction area is read when a view is built, so only the new view below uses
        // NON_MEDIA, and a click on its media adds no event.
        nativeAd.setInteractionArea(InteractionArea.NON_MEDIA);
        nativeAd.getAdView().findViewById(R.id.layout_mediaview).performClick();
        assertEquals(2, events.size());
    }

    @Test
    public void layoutIsChosenByStyleThenPolicyThenTheSetLayout() throws Exception {
        NativeAd nativeAd = new NativeAd(app);
        nativeAd.setAdUnit(new AdUnitConfig("demo"));
        load(nativeAd);
        // No layout, policy or feed layout is set yet, so the large preset is used; the check is
        // that it has the advertiser text view.
        View byDefault = nativeAd.getAdView(app);
        assertNotNull(byDefault.findViewById(R.id.textview_adversiter));

        NativeAdLayout set = NativeAdLayout.getFullLayout1();
        nativeAd.setNativeAdLayout(set);
        View view = nativeAd.getAdView();
        // assertSame shows that the set layout itself is filled, not a copy of it.
        assertSame(set.getRootLayout(), view);

        final NativeAdLayout medium = NativeAdLayout.getMediumLayout();
        // The policy answers only for the demo line item; for any other it returns null, and the
        // set layout would be used.
        nativeAd.setNativeAdLayout(lineItem -> "demo-line-item".equals(lineItem.getId()) ? medium : null);
        view = nativeAd.getAdView();
        assertSame(medium.getRootLayout(), view);

        NativeAdLayout feed = NativeAdLayout.getSmallLayout();
        // A VIDEO feed layout is set too, but the LARGE_IMAGE one is expected to win, which holds
        // only while the demo ad's style is LARGE_IMAGE.
        nativeAd.setFeedVideoAdLayout(NativeAdLayout.getFullLayout2());
        nativeAd.setFeedLargeImageAdLayout(feed);
        view = nativeAd.getAdView();
        assertSame(feed.getRootLayout(), view);
    }

    @Test
    public void emptyUnknownOrUnreachableUnitFailsToLoad() throws Exception {
        // Three failure paths: an empty id fails before any request, "unknown" is expected to fail
        // on the server's answer, and "demo" fails on the connection once the server is stopped.
        for (String unitId : new String[]{"", "unknown", "demo"}) {
            if (unitId.equals("demo")) {
                server.stop(0);
            }
            // Cleared so that load waits for this unit's own event.
            events.clear();
            NativeAd nativeAd = new NativeAd(app);
            nativeAd.setAdUnitId(unitId);
            load(nativeAd);
            assertTrue(events.get(0), events.get(0).startsWith("failed: "));
            assertFalse(nativeAd.isReady());
            assertNull(nativeAd.getAdView());
        }
    }

    @Test
    public void destroyedAdIsNotReadyAndNoLongerCallsItsListener() throws Exception {
        NativeAd nativeAd = load(new NativeAd(new AdParams(app, "demo")));
        nativeAd.destroy();
        assertFalse(nativeAd.isReady());
        assertNull(nativeAd.getAdView());
        assertNull(nativeAd.getReadyLineItem());

        nativeAd.setAdListener(listener);
        nativeAd.loadAd();
        // No callback is expected, so a fixed wait and one idle run replace waitFor; events still
        // holds only the first load's "loaded".
        Thread.sleep(500);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, events.size());
        assertFalse(nativeAd.isReady());
    }

    static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }
}
