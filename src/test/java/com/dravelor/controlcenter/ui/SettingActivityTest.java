/*
 * Drives SettingActivity's colour bar, width seek bar and edge radio buttons with real touch
 * events. Each value must be saved in SharedPrefsHelper's preferences and sent to the service as
 * an intent whose action and extra share a name. The static visible flag tracks whether the screen
 * is in front.
 */
package com.dravelor.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import unnamed.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class SettingActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /** A finger pressed at (x, y), moved to x2 and lifted. */
    private static void drag(View view, float x, float y, float x2) {
        // All three events share down time 0 with rising event times, so they form one gesture. y
        // stays fixed and only x moves.
        view.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 50, MotionEvent.ACTION_MOVE, x2, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(0, 100, MotionEvent.ACTION_UP, x2, y, 0));
    }

    /**
     * Scans every started service and keeps the last one with the action. A drag may send several
     * intents, and only the final value counts.
     */
    private Intent lastSent(String action) {
        Intent last = null;
        for (Intent intent : shadowOf(app).getAllStartedServices()) {
            if (action.equals(intent.getAction())) {
                last = intent;
            }
        }
        return last;
    }

    @Test
    public void colourWidthAndEdgeAreSavedAndSent() {
        ActivityController<SettingActivity> controller = Robolectric.buildActivity(SettingActivity.class).setup();
        SettingActivity activity = controller.get();
        SharedPreferences prefs = SharedPrefsHelper.instance.preferences;
        // visible is set once the activity is shown. Top is the default edge.
        assertTrue(SettingActivity.visible);
        assertTrue(activity.binding.rbTop.isChecked());

        // colour bar (upper half) dragged to its right end: white, opaque
        View colorBar = activity.binding.colorSeekBar;
        // Starting at y 1 lands in the upper half, which picks colour. Ending at the full width
        // gives position 100, opaque white 0xFFFFFFFF, and leaves alpha at 0.
        drag(colorBar, 1, 1, colorBar.getWidth());
        assertEquals(100, prefs.getInt("color_position", 0));
        assertEquals(0, prefs.getInt("alpha_position", -1));
        assertEquals(0xFFFFFFFF, prefs.getInt("color_touch_view", 0));
        assertEquals(0xFFFFFFFF, lastSent("color").getIntExtra("color", 0));

        // width bar: live sizes while dragging, saved on release
        SeekBar seekBar = activity.binding.seekBarWidth;
        drag(seekBar, 1, seekBar.getHeight() / 2f, seekBar.getWidth() / 2f);
        // The sent and saved width is the progress plus a fifth of the screen width, so even zero
        // progress gives a minimum size. For example, progress 40 on a 320-pixel-wide screen gives
        // 40 + 64 = 104.
        int width = seekBar.getProgress() + app.getResources().getDisplayMetrics().widthPixels / 5;
        assertTrue(seekBar.getProgress() > 0);
        assertEquals(width, lastSent("size").getIntExtra("size", 0));
        assertEquals(width, prefs.getInt("width_touch", 0));

        // The left edge is saved and sent as position 0.
        activity.binding.rbLeft.performClick();
        assertEquals(0, prefs.getInt("position", -1));
        assertEquals(0, lastSent("position").getIntExtra("position", -1));

        // Stopping the activity clears visible.
        controller.pause().stop();
        assertFalse(SettingActivity.visible);
    }
}
