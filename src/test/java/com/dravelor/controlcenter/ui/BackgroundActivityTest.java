/*
 * Drives BackgroundActivity under Robolectric and checks that each radio choice does two things:
 * it reaches the service as a "background" intent, and it is stored in SharedPrefsHelper's
 * preferences under the same key. The wallpaper choice needs storage permissions. Clicking it only
 * requests them, with code 1000. The wallpaper value is sent and saved only after
 * onRequestPermissionsResult reports both grants.
 */
package com.dravelor.controlcenter.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import unnamed.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class BackgroundActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private final String[] storage = {READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE};

    /**
     * Each call pops the next started service intent from the shadow application, so it consumes
     * exactly one intent per assertion. With nothing queued, the intent is null and the first
     * check fails. The saved int is read with a default of -1, so a missing key can never match a
     * real choice.
     */
    private void assertSent(int background) {
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals("background", intent.getAction());
        assertEquals(background, intent.getIntExtra("background", -1));
        assertEquals(background, SharedPrefsHelper.instance.preferences.getInt("background", -1));
    }

    @Test
    public void choiceIsSavedAndSentToTheService() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        assertTrue(activity.binding.rbDefaultBackground.isChecked());

        activity.binding.rbTransparent.performClick();
        // Transparent is sent and saved as 0, and screen blur as 3.
        assertSent(0);
        activity.binding.rbScreenBlur.performClick();
        assertSent(3);

        // the wallpaper asks for storage first; the grant selects it
        activity.binding.rbCurrentWallpaper.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(1000, request.requestCode);
        assertArrayEquals(storage, request.requestedPermissions);
        // The earlier 3 was already consumed, so this is a second intent. Clicking the wallpaper
        // before any grant sends the previous choice again and leaves the saved value at 3.
        assertSent(3);
        activity.onRequestPermissionsResult(1000, storage,
                new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        // After both grants, the wallpaper value 1 is sent and saved, and its button ends up
        // checked.
        assertSent(1);
        assertTrue(activity.binding.rbCurrentWallpaper.isChecked());
    }

    @Test
    public void wallpaperWithStorageDeniedKeepsThePreviousChoice() {
        BackgroundActivity activity = Robolectric.buildActivity(BackgroundActivity.class).setup().get();
        activity.binding.rbCurrentWallpaper.performClick();
        // In a fresh activity the previous choice is the default background, 2, so the click sends
        // 2 again while waiting for the grant.
        assertSent(2);
        activity.onRequestPermissionsResult(1000, storage,
                new int[]{PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED});
        // Both denials leave 2 both sent and saved, and the default button stays checked. Nothing
        // is left half-switched to the wallpaper.
        assertSent(2);
        assertTrue(activity.binding.rbDefaultBackground.isChecked());
    }
}
