/*
 * Checks that RecordSetupActivity stores the recording quality and the record-audio switch in
 * SharedPrefsHelper's preferences. Quality is saved as an int under "quality_record". When audio
 * and storage permissions are missing, the audio switch requests them with code 4 and stores true
 * only on the grant. When the permissions are already held, it stores the switch state directly.
 */
package com.dravelor.controlcenter.ui;

import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.content.pm.PackageManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import unnamed.SharedPrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class RecordSetupActivityTest {

    @Test
    public void qualityAndRecordAudioAreSaved() {
        ActivityController<RecordSetupActivity> controller = Robolectric.buildActivity(RecordSetupActivity.class).setup();
        RecordSetupActivity activity = controller.get();
        SharedPreferences prefs = SharedPrefsHelper.instance.preferences;
        // High quality is checked by default and saved as 0, and standard is saved as 1.
        assertTrue(activity.binding.rbHigh.isChecked());
        activity.binding.rbStandard.performClick();
        assertEquals(1, prefs.getInt("quality_record", -1));
        activity.binding.rbHigh.performClick();
        assertEquals(0, prefs.getInt("quality_record", -1));

        // without the permissions the switch asks for them; the grant saves true
        activity.binding.swRecordAudio.setPressed(true);
        // The switch is marked pressed before the click, matching a real touch as in the other
        // switch tests.
        activity.binding.swRecordAudio.performClick();
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        // Code 4 asks for audio first and then both storage permissions, in this order.
        assertEquals(4, request.requestCode);
        assertArrayEquals(new String[]{RECORD_AUDIO, WRITE_EXTERNAL_STORAGE, READ_EXTERNAL_STORAGE}, request.requestedPermissions);
        // Nothing is stored while the request is pending.
        assertFalse(prefs.contains("record_audio"));
        // Granting in the shadow application lets the later click find the permissions held and
        // save directly, without asking again.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE);
        activity.onRequestPermissionsResult(4, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED,
                PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertTrue(prefs.getBoolean("record_audio", false));

        // with them granted the switch is saved as set; reopening shows it
        controller.pause().resume();
        assertTrue(activity.binding.swRecordAudio.isChecked());
        activity.binding.swRecordAudio.setPressed(true);
        activity.binding.swRecordAudio.performClick();
        // With the permissions held, turning the switch off stores false with no prompt.
        assertFalse(prefs.getBoolean("record_audio", true));
        // A newly built activity reads the stored false and shows the switch off.
        assertFalse(Robolectric.buildActivity(RecordSetupActivity.class).setup().get().binding.swRecordAudio.isChecked());
    }
}
