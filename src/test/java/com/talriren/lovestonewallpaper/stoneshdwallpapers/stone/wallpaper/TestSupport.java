/*
 * Shared helpers for this package's tests: idle runs the main looper, idleUntil repeats that with
 * short sleeps until a condition holds, and findText searches a view tree for a piece of text.
 */
package com.talriren.lovestonewallpaper.stoneshdwallpapers.stone.wallpaper;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.util.function.BooleanSupplier;

/** Runs the main looper for the app's coroutines and dialogs, and finds what the screen shows. */
final class TestSupport {
    private TestSupport() {
    }

    static void idle() {
        // Runs every task on the main looper that is due now, without moving the clock forward.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper until done holds, as a coroutine on Dispatchers.Main needs. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Runs at most 300 rounds with a 10 ms sleep each, about three seconds, before the final
        // assertion fails. The sleep gives other threads time to post their results to the main
        // looper.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            idle();
            Thread.sleep(10);
        }
        // One more idle after the loop runs anything that was posted during the last sleep.
        idle();
        assertTrue("condition reached", done.getAsBoolean());
    }

    /** The first shown TextView under view whose text contains part, or null. */
    static TextView findText(View view, String part) {
        // Checks the view itself before its children, so the search is depth first and returns the
        // earliest match in child order.
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(part)) {
            return (TextView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                TextView found = findText(((ViewGroup) view).getChildAt(i), part);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
