/*
 * Checks that Robolectric starts the app as UnityApplication, that WeSdk's default instance holds
 * that same application as its context, and that a preset can then be inflated without passing a
 * context.
 */
package idle.supercrush.chs;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.we.sdk.core.api.WeSdk;
import com.we.sdk.core.api.ad.nativead.layout.NativeAdLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UnityApplicationTest {

    @Test
    @SuppressWarnings("deprecation")
    public void appStartGivesTheSdkItsContext() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof UnityApplication);
        assertSame(RuntimeEnvironment.getApplication(), WeSdk.getDefault().getContext());

        NativeAdLayout layout = NativeAdLayout.getSmallLayout();
        // The no-argument inflate depends on the SDK context checked above, and the title view
        // exists afterwards.
        layout.inflate();
        assertNotNull(layout.getTitle());
    }
}
