/*
 * Drives MainActivity through a Robolectric controller to check the switches, the buttons that
 * open other screens, the feedback and policy intents, the rating dialog and the
 * overlay-permission dialog. Timing matters throughout. onResume posts a refresh 500 ms later, so
 * the helpers advance the main looper by that much after presses and resumes. Setup drains that
 * refresh once and clears started services, so each test sees only what it caused.
 */
package com.dravelor.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.widget.CompoundButton;

import androidx.appcompat.app.AlertDialog;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;

import doubled.rate.view.PartialView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The main screen's jobs: switches, the ad-gated screens, feedback, policy, rating, overlay dialog. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    private ActivityController<MainActivity> controller;
    private MainActivity activity;
    private ShadowApplication app;
    private SharedPreferences prefs;

    @Before
    public void setUp() {
        // setup runs create, start and resume. That shows the overlay dialog and queues the
        // delayed refresh.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
        app = shadowOf(activity.getApplication());
        prefs = PreferenceManager.getDefaultSharedPreferences(activity);
        // the refresh that onResume posts 500 ms later
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        // Clears services started during launch, so getNextStartedService returns only what a test
        // triggers.
        app.clearStartedServices();
    }

    /**
     * Sets the pressed state before clicking, as a finger would. It then runs the looper past the
     * 500 ms refresh so the click's effects have settled.
     */
    private static void press(View view) {
        view.setPressed(true);
        view.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private void resume() {
        // Pausing and resuming runs onResume again, including its delayed refresh, which re-reads
        // state such as notification access.
        controller.pause().resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
    }

    private Intent nextStarted() {
        return shadowOf(activity).getNextStartedActivity();
    }

    /**
     * Fails unless the newest dialog is on screen. The cast expects an AppCompat AlertDialog.
     */
    private static AlertDialog latestDialog() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        return (AlertDialog) dialog;
    }

    private static void click(AlertDialog dialog, int which) {
        dialog.getButton(which).performClick();
        // Button handlers post work such as dismissal, so the looper is drained before the next
        // check.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void launcherShowsSwitchesButtonsAndOverlayDialog() {
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(activity.getPackageName());
        // The launcher intent, limited to this package, must resolve to MainActivity.
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(launch, 0).activityInfo.name);
        for (View view : new View[]{activity.binding.swService, activity.binding.swNotification, activity.binding.swVibration,
                activity.binding.btnBackground, activity.binding.btnControlBar, activity.binding.btnCustomizeControls,
                activity.binding.btnRecordSetup, activity.binding.btnFeedback, activity.binding.btnPolicy,
                activity.binding.btnRate, activity.binding.btnRemoveAds}) {
            assertTrue(view.isShown());
        }
        // no overlay permission: the dialog shows; cancelling it shows it again, its button opens the settings
        AlertDialog dialog = latestDialog();
        // Cancelling gives no way out. The activity shows the overlay dialog again, and only the
        // positive button leaves it.
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.overlayDialog.isShowing());
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        Intent settings = nextStarted();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, settings.getAction());
        assertEquals("package:" + activity.getPackageName(), settings.getDataString());

        // leaving within half a second of a resume drops its refresh: no dialog on a gone screen
        assertFalse(activity.overlayDialog.isShowing());
        // The whole pause-to-destroy chain runs with no looper time passing. The refresh posted by
        // this resume is therefore still pending when the activity is destroyed.
        controller.pause().resume().pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertFalse(activity.overlayDialog.isShowing());
    }

    @Test
    public void serviceSwitchStartsAndStopsTheService() {
        CompoundButton swService = activity.binding.swService;
        press(swService);
        // Turning the service switch on starts ControlCenterService and stores enable_service as
        // true. Each read uses the opposite default, so the assertion fails if the key was never
        // written.
        Intent started = app.getNextStartedService();
        assertEquals(ControlCenterService.class.getName(), started.getComponent().getClassName());
        assertTrue(prefs.getBoolean("enable_service", false));

        // The second press stops the same service and stores false.
        press(swService);
        assertEquals(ControlCenterService.class.getName(), app.getNextStoppedService().getComponent().getClassName());
        assertFalse(prefs.getBoolean("enable_service", true));
    }

    @Test
    public void notificationSwitchOpensListenerSettingsAndShowsAccess() {
        CompoundButton swNotification = activity.binding.swNotification;
        assertFalse(swNotification.isChecked());
        // The switch does not grant access itself. It only opens the system's notification
        // listener settings.
        press(swNotification);
        assertEquals(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, nextStarted().getAction());

        // on resume the switch shows whether access was given
        resume();
        // The switch stays unchecked after resume because no listener is recorded in the secure
        // setting yet.
        assertFalse(swNotification.isChecked());
        // Access is read from the enabled_notification_listeners secure setting, by matching the
        // flattened NotificationListener component name.
        Settings.Secure.putString(activity.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(activity, "com.dravelor.controlcenter.service.NotificationListener").flattenToString());
        resume();
        assertTrue(swNotification.isChecked());
    }

    @Test
    public void vibrationSwitchSavesPref() {
        CompoundButton swVibration = activity.binding.swVibration;
        // Vibration defaults to on. Reading with a default of true proves that false was actually
        // written.
        assertTrue(swVibration.isChecked());
        press(swVibration);
        assertFalse(prefs.getBoolean("vibration", true));
    }

    @Test
    public void gatedButtonsOpenTheirScreens() {
        View[] buttons = {activity.binding.btnBackground, activity.binding.btnControlBar,
                activity.binding.btnCustomizeControls, activity.binding.btnRecordSetup};
        Class<?>[] screens = {BackgroundActivity.class, SettingActivity.class,
                CustomizeControlsActivity.class, RecordSetupActivity.class};
        // Buttons and screens are paired by index. Each button must start its screen directly in
        // this setup.
        for (int i = 0; i < buttons.length; i++) {
            buttons[i].performClick();
            assertEquals(screens[i].getName(), nextStarted().getComponent().getClassName());
        }
    }

    @Test
    public void feedbackAndPolicySendTheirIntents() {
        activity.binding.btnFeedback.performClick();
        Intent chooser = nextStarted();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The mail intent is wrapped in a chooser and carried in its EXTRA_INTENT extra.
        Intent mail = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        assertEquals("mailto:", mail.getDataString());
        assertEquals(activity.getString(R.string.mail_support), mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
        // The expected subject embeds the app name, package name and version as literal text, so
        // changing any of them breaks this assertion.
        assertEquals("Feedback App: Control Center(com.dravelor.controlcenter, version: 1.0)",
                mail.getStringExtra(Intent.EXTRA_SUBJECT));

        activity.binding.btnPolicy.performClick();
        Intent policy = nextStarted();
        assertEquals(Intent.ACTION_VIEW, policy.getAction());
        assertEquals(activity.getString(R.string.link_policy), policy.getDataString());
    }

    @Test
    public void rateSetsKeyAndThenBackLeaves() {
        activity.binding.btnRate.performClick();
        // Kept from the first dialog so its star fill can still be checked after a second dialog
        // becomes the latest one.
        PartialView firstDialogsStar = latestDialog().findViewById(1);
        // a double tap opens a second dialog at once; the first one's stars still fill
        activity.binding.btnRate.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        // Drawable levels run from 0 to 10000, so 10000 is a fully filled star. The first dialog
        // keeps animating even though a second one opened on top of it.
        assertEquals(10000, firstDialogsStar.filledView.getDrawable().getLevel());
        click(latestDialog(), DialogInterface.BUTTON_POSITIVE);
        // The positive button records key_is_rate. Once it is set, back finishes the activity
        // instead of asking for a rating.
        assertTrue(prefs.getBoolean("key_is_rate", false));

        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void backWhileUnratedShowsRateDialogWithExit() {
        // While unrated, back shows the rating dialog and does not finish.
        activity.onBackPressed();
        assertFalse(activity.isFinishing());
        AlertDialog dialog = latestDialog();
        assertTrue(dialog.findViewById(1) instanceof PartialView);  // the first star of the rating bar
        // The neutral button exits without rating, so key_is_rate stays unset.
        click(dialog, DialogInterface.BUTTON_NEUTRAL);
        assertTrue(activity.isFinishing());
        assertFalse(prefs.getBoolean("key_is_rate", false));
    }
}
