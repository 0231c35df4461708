package com.we.sdk;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.util.function.BooleanSupplier;

/**
 * Lets background work post to the main looper and runs it until the condition holds (5 s at most).
 */
public final class Waiter {

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        long end = System.currentTimeMillis() + 5000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            Thread.sleep(10);
            // Runs what background threads have posted to the main looper. This is the only place
            // their callbacks reach the test.
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
