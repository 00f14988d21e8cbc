/*
 * Launches RequestPermissionActivity through its static launch helper with an int type and checks
 * what each type does. Types 0 and 1 first show a PermissionDialog whose positive button opens the
 * write-settings or notification-listener settings. Types 2 and 4 ask the system for runtime
 * permissions, using the type as the request code. Types 3 and 5 request screen capture and pass
 * its result to the service. Every path checked ends with the activity finishing.
 */
package com.dravelor.controlcenter.ui;

import static android.Manifest.permission.CAMERA;
import static android.Manifest.permission.READ_EXTERNAL_STORAGE;
import static android.Manifest.permission.RECORD_AUDIO;
import static android.Manifest.permission.WRITE_EXTERNAL_STORAGE;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.provider.Settings;

import com.dravelor.controlcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import unnamed.PermissionDialog;

@RunWith(RobolectricTestRunner.class)
public class RequestPermissionActivityTest {
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * launch only starts an activity from the application context. The started intent is therefore
     * taken back from the shadow and used to build the real activity, whose setup then reads the
     * type from it.
     */
    private RequestPermissionActivity launch(int type) {
        RequestPermissionActivity.launch(app, type);
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Robolectric.buildActivity(RequestPermissionActivity.class, intent).setup().get();
    }

    /**
     * The dialog's buttons are ordinary views, found by id and clicked. They are not AlertDialog
     * buttons.
     */
    private static void click(Dialog dialog, int button) {
        dialog.findViewById(button).performClick();
    }

    @Test
    public void settingsTypesExplainFirst() {
        RequestPermissionActivity activity = launch(0);
        PermissionDialog dialog = (PermissionDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        click(dialog, R.id.btnPositive);
        assertEquals(Settings.ACTION_MANAGE_WRITE_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
        // The activity finishes as soon as the write-settings screen is started.
        assertTrue(activity.isFinishing());

        activity = launch(1);
        click(ShadowDialog.getLatestDialog(), R.id.btnNegative);
        // The negative button opens nothing and still finishes.
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertTrue(activity.isFinishing());

        activity = launch(1);
        // Cancelling also finishes. The looper is idled because the dialog delivers the cancel
        // callback through a posted message.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
        activity = launch(1);
        click(ShadowDialog.getLatestDialog(), R.id.btnPositive);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, shadowOf(activity).getNextStartedActivity().getAction());
    }

    @Test
    public void runtimeTypesAskTheSystem() {
        RequestPermissionActivity activity = launch(2);
        ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{CAMERA}, request.requestedPermissions);
        // A single result of 0, which is PERMISSION_GRANTED, is enough to finish.
        activity.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{0});
        assertTrue(activity.isFinishing());

        activity = launch(4);
        request = shadowOf(activity).getLastRequestedPermission();
        assertEquals(4, request.requestCode);
        // Type 4 asks for audio and both storage permissions.
        assertArrayEquals(new String[]{RECORD_AUDIO, READ_EXTERNAL_STORAGE, WRITE_EXTERNAL_STORAGE}, request.requestedPermissions);
    }

    @Test
    public void captureGrantGoesToTheServiceAndTypeFiveAsksForAudio() {
        for (int type : new int[]{3, 5}) {
            RequestPermissionActivity activity = launch(type);
            // Both types start the screen-capture request for a result with code 3.
            ShadowActivity.IntentForResult capture = shadowOf(activity).getNextStartedActivityForResult();
            assertEquals(3, capture.requestCode);
            Intent data = new Intent("capture");
            // Feeding back RESULT_OK forwards the result code and the returned intent to the
            // service in a screen_record intent.
            shadowOf(activity).receiveResult(capture.intent, Activity.RESULT_OK, data);
            Intent service = shadowOf(app).getNextStartedService();
            assertEquals("screen_record", service.getAction());
            assertEquals(Activity.RESULT_OK, service.getIntExtra("result_code", 0));
            assertEquals("capture", ((Intent) service.getParcelableExtra("result_data")).getAction());
            ShadowActivity.PermissionsRequest request = shadowOf(activity).getLastRequestedPermission();
            // Type 3 asks for nothing more. Type 5 then requests the audio permissions with code
            // 4, the same request type 4 makes.
            if (type == 3) {
                assertNull(request);
            } else {
                assertEquals(4, request.requestCode);
            }
            assertTrue(activity.isFinishing());
        }
    }
}
