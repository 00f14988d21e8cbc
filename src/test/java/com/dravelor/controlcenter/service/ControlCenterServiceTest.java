/*
 * Drives ControlCenterService under Robolectric and checks what a user meets: the strip and panel
 * windows, the notification, settings intents, swipes, stopping, rotation, recording, blur capture
 * and haptics. Each test starts the service through start(), feeds it intents or synthetic
 * touches, and advances the main looper with idle so posted animations finish. Preferences are
 * committed before start() when the service must read them while starting. Static flags in
 * SettingActivity and FunctionView are reset because they outlive a single test.
 */
package com.dravelor.controlcenter.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.compat.Compatibility;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.media.projection.IMediaProjection;
import android.os.Binder;
import android.os.Bundle;
import android.os.Environment;
import android.os.IInterface;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.receiver.StopServiceReceiver;
import com.dravelor.controlcenter.ui.MainActivity;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.ui.SettingActivity;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.TouchView;
import com.dravelor.controlcenter.view.function.FunctionView;
import com.dravelor.controlcenter.view.volume.VolumeSeekBar;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.Collections;
import java.util.List;

import unnamed.FunctionType;
import unnamed.ScreenRecorder;
import unnamed.ScreenShooter;
import unnamed.SharedPrefsHelper;
import unnamed.VibratorHelper;

@RunWith(RobolectricTestRunner.class)
public class ControlCenterServiceTest {
    /**
     * A window has this flag set while touches pass through it, and the tests read it on the panel
     * window as the sign that the panel is closed.
     */
    private static final int NOT_TOUCHABLE = WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The same preferences the service reads and writes, so values committed here before start()
     * shape its first layout, and saves it makes show up here.
     */
    private final SharedPreferences prefs = SharedPrefsHelper.instance.preferences;
    private ServiceController<ControlCenterService> controller;

    @Before
    public void setUp() {
        // a phone has a (possibly empty) operator name; the host's default is null
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
        // SettingActivity.visible is static and one test sets it true; clearing it before and
        // after keeps drags in other tests from moving the strip.
        SettingActivity.visible = false;
    }

    @After
    public void tearDown() {
        SettingActivity.visible = false;
    }

    private ControlCenterService start() {
        // Runs onCreate, then one start command with flags 0 and start id 1; later commands in the
        // tests use ids 2 and up.
        controller = Robolectric.buildService(ControlCenterService.class,
                new Intent(app, ControlCenterService.class)).create().startCommand(0, 1);
        return controller.get();
    }

    private static List<View> windows(ControlCenterService service) {
        // Lists the views currently added through the service's window manager, so a test can tell
        // whether the strip and panel windows are present.
        return ((ShadowWindowManagerImpl) Shadow.extract(service.windowManager)).getViews();
    }

    private static void idle(long ms) {
        // Moves the main looper's clock forward by ms and runs what falls due; idle(0) runs only
        // what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /** A finger going down at (x0, y0) and moving to (x1, y1); up only when asked. */
    private static void drag(View view, float x0, float y0, float x1, float y1, boolean up) {
        // All events share the down time t and follow it at 20 and 40 ms; leaving out the up lets
        // a test inspect the panel mid-gesture.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x0, y0, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_MOVE, x1, y1, 0));
        if (up) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t + 40, MotionEvent.ACTION_UP, x1, y1, 0));
        }
    }

    /**
     * The capture grant as RequestPermissionActivity forwards it: result data carrying the
     * system's projection binder (here a do-nothing projection).
     */
    private static Intent grant() {
        Binder binder = new Binder();
        // The proxy answers asBinder with the binder, boolean calls with false, int calls with 0
        // and all other calls, void ones included, with null.
        IInterface projection = (IInterface) Proxy.newProxyInstance(IMediaProjection.class.getClassLoader(),
                new Class<?>[]{IMediaProjection.class}, (proxy, method, args) -> {
                    Class<?> type = method.getReturnType();
                    return method.getName().equals("asBinder") ? binder
                            : type == boolean.class ? Boolean.FALSE : type == int.class ? (Object) 0 : null;
                });
        // Attaching the proxy makes the binder's local lookup return it, so code that reads the
        // binder from the extras gets this projection back.
        binder.attachInterface(projection, IMediaProjection.class.getName());
        Bundle extras = new Bundle();
        extras.putBinder("android.media.projection.extra.EXTRA_MEDIA_PROJECTION", binder);
        // Shaped like the intent the service takes as a capture grant: action screen_record with
        // result_code and result_data extras.
        return new Intent("screen_record").putExtra("result_code", Activity.RESULT_OK)
                .putExtra("result_data", new Intent().putExtras(extras));
    }

    @Test
    public void startAddsStripAndHiddenPanelWithSavedSettingsAndPostsNotification() {
        // Saved as 200 long and 30 thick; standing upright at position 2, the strip becomes height
        // 200 and width 30, with start 50 as its y.
        prefs.edit().putInt("width_touch", 200).putInt("height_touch", 30).putInt("position", 2)
                .putInt("start", 50).putInt("color_touch_view", Color.RED).commit();
        ControlCenterService service = start();

        assertTrue(windows(service).contains(service.touchView));
        assertTrue(windows(service).contains(service.controlCenterView));
        // right edge: the strip stands upright at the saved offset, in the saved colour
        assertEquals(30, service.touchParams.width);
        assertEquals(200, service.touchParams.height);
        assertEquals(50, service.touchParams.y);
        assertEquals(Gravity.TOP | Gravity.END, service.touchParams.gravity);
        assertEquals(2, service.touchView.position);
        assertEquals(Color.RED, service.touchView.paint.getColor());
        // The panel starts hidden, and its window lets touches through until a swipe opens it.
        assertEquals(View.INVISIBLE, service.controlCenterView.getVisibility());
        assertNotEquals(0, service.controlCenterParams.flags & NOT_TOUCHABLE);

        // The foreground notification uses id 517 and a channel of the same name, opens
        // MainActivity and carries the stop action first.
        assertEquals(517, shadowOf(service).getLastForegroundNotificationId());
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("517", notification.getChannelId());
        assertEquals(MainActivity.class.getName(),
                shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());
        assertEquals(app.getString(R.string.stop), notification.actions[0].title.toString());
    }

    @Test
    public void settingsIntentsResizeRecolourMoveAndRepaint() {
        ControlCenterService service = start();
        int width = service.screenWidth;
        // Example: a strip at x 440 with width 200 has its middle at 540, so resizing to 100 must
        // put x at 490 to keep that middle.
        int oldMiddle = service.touchParams.x + service.touchParams.width / 2;
        service.touchView.setColor(Color.GREEN);

        // a new length keeps the strip centred and its colour (the screen sends none)
        service.onStartCommand(new Intent("size").putExtra("size", 100), 0, 2);
        assertEquals(100, service.touchParams.width);
        assertEquals(oldMiddle - 50, service.touchParams.x);
        assertEquals(Color.GREEN, service.touchView.paint.getColor());

        service.onStartCommand(new Intent("color").putExtra("color", Color.BLUE), 0, 3);
        assertEquals(Color.BLUE, service.touchView.paint.getColor());

        // Position 3 is the bottom edge, start side; the strip is centred again, e.g. (1080 - 100)
        // / 2 = 490 on a 1080 px screen, and that x is saved as start.
        service.onStartCommand(new Intent("position").putExtra("position", 3), 0, 4);
        assertEquals(Gravity.BOTTOM | Gravity.START, service.touchParams.gravity);
        assertEquals((width - 100) / 2, service.touchParams.x);
        assertEquals((width - 100) / 2, prefs.getInt("start", -1));
        assertEquals(3, service.touchView.position);

        service.onStartCommand(new Intent("background").putExtra("background", 0), 0, 5);
        assertEquals(0, service.controlCenterView.getTypeBackground());

        // the blur background without a capture grant asks for one; the grant is kept
        prefs.edit().putInt("background", 3).commit();
        // A command with a null intent is enough for the service to notice blur without a grant
        // and start RequestPermissionActivity with permission 3.
        service.onStartCommand(null, 0, 6);
        Intent request = shadowOf(app).getNextStartedActivity();
        assertEquals(RequestPermissionActivity.class.getName(), request.getComponent().getClassName());
        assertEquals(3, request.getIntExtra("permission", -1));
        Intent granted = grant();
        // The grant is kept as given, the result code and the very same result_data object, and
        // with a grant in hand no second request follows.
        service.onStartCommand(granted, 0, 7);
        assertEquals(Activity.RESULT_OK, service.resultCode);
        assertSame(granted.getParcelableExtra("result_data"), service.resultData);
        assertNull(shadowOf(app).getNextStartedActivity());
    }

    @Test
    public void swipeFromTheEdgeOpensThePanelAndTapOutsideClosesIt() {
        ControlCenterService service = start();
        ControlCenterView panel = service.controlCenterView;

        // a short pull fades the background in (offset / 600) and falls back on release
        drag(service.touchView, 10, 0, 10, 120, false);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(0, service.controlCenterParams.flags & NOT_TOUCHABLE);
        assertEquals(0.2f, panel.binding.imgBackground.getAlpha(), 0.01f);
        service.touchView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 120, 0));
        idle(300);
        assertEquals(View.INVISIBLE, panel.getVisibility());
        assertNotEquals(0, service.controlCenterParams.flags & NOT_TOUCHABLE);

        // past 300 px the panel opens and stays open after release
        drag(service.touchView, 10, 0, 10, 400, true);
        idle(300);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(1f, panel.binding.imgBackground.getAlpha(), 0.01f);
        assertEquals(0, service.controlCenterParams.flags & NOT_TOUCHABLE);

        panel.binding.viewOutside.performClick();
        // A tap outside makes the window pass touches at once, while the panel hides only after
        // its 300 ms close animation.
        assertNotEquals(0, service.controlCenterParams.flags & NOT_TOUCHABLE);
        idle(300);
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void dragWhileControlBarScreenIsVisibleSlidesTheStripAndSavesStart() {
        ControlCenterService service = start();
        // While SettingActivity is showing, a horizontal drag moves the strip instead of pulling
        // the panel.
        SettingActivity.visible = true;
        int x = service.touchParams.x;

        drag(service.touchView, 100, 5, 140, 5, true);
        // The drag from x 100 to 140 moves the strip by 40 and saves the new x as start, and the
        // panel stays hidden.
        assertEquals(x + 40, service.touchParams.x);
        assertEquals(x + 40, prefs.getInt("start", -1));
        assertEquals(View.INVISIBLE, service.controlCenterView.getVisibility());

        // clamped at the screen's end
        drag(service.touchView, 100, 5, 100 + service.screenWidth, 5, true);
        assertEquals(service.screenWidth - service.touchWidth, service.touchParams.x);
    }

    @Test
    public void stopActionStopsTheServiceAndBothWindowsGo() {
        ControlCenterService service = start();
        Notification notification = shadowOf(service).getLastForegroundNotification();
        Intent stop = shadowOf(notification.actions[0].actionIntent).getSavedIntent();
        assertEquals(StopServiceReceiver.class.getName(), stop.getComponent().getClassName());

        // The receiver only asks for the service to stop; controller.destroy() runs onDestroy, and
        // both windows are removed there.
        new StopServiceReceiver().onReceive(app, stop);
        assertEquals(ControlCenterService.class.getName(),
                shadowOf(app).getNextStoppedService().getComponent().getClassName());
        controller.destroy();
        assertFalse(windows(service).contains(service.touchView));
        assertFalse(windows(service).contains(service.controlCenterView));
    }

    @Test
    public void rotationResizesThePanelAndRebuildsIt() {
        ControlCenterService service = start();
        ControlCenterView panel = service.controlCenterView;
        Object before = panel.binding;

        // The qualifier change alters the resources' configuration, and the service hears of it
        // only through the explicit onConfigurationChanged call.
        RuntimeEnvironment.setQualifiers("+land");
        service.onConfigurationChanged(app.getResources().getConfiguration());
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE, service.controlCenterParams.screenOrientation);
        // In landscape the panel spans the display width plus the navigation bar height, read from
        // the platform's navigation_bar_height dimension.
        assertEquals(app.getResources().getDisplayMetrics().widthPixels
                + app.getResources().getDimensionPixelSize(app.getResources()
                .getIdentifier("navigation_bar_height", "dimen", "android")), service.controlCenterParams.width);
        // A new binding object shows the panel was inflated again, and each rebuilt slot must be
        // handed the service anew.
        assertNotSame(before, panel.binding);
        // the rebuilt slots can still record
        for (FunctionView slot : panel.functionViews) {
            assertSame(service, slot.mService);
        }
    }

    @Test
    public void recordSlotCountsDownRecordsAndStopsOnTheNextTap() {
        shadowOf(app).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.READ_EXTERNAL_STORAGE);
        ControlCenterService service = start();
        service.onStartCommand(grant(), 0, 2);
        idle(0);
        FunctionView slot = service.controlCenterView.functionViews[0];
        slot.setFunction(FunctionType.RECORD_SCREEN, "");
        // countdown and isRecording are static on FunctionView, so they are cleared in case an
        // earlier test left them set.
        FunctionView.countdown = false;
        FunctionView.isRecording = false;

        slot.onSingleTap();
        // The wait covers 300 ms plus the 3000 ms countdown before recording starts.
        idle(300 + 3000);
        ScreenRecorder recorder = service.screenRecorder;
        assertTrue(recorder.isRecording);
        ShadowMediaRecorder mediaRecorder = shadowOf(recorder.mediaRecorder);
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, mediaRecorder.getState());
        String folder = Environment.getExternalStorageDirectory().getAbsolutePath() + "/" + app.getString(R.string.app_name);
        // The file goes into a folder named after the app on external storage, as video_record_
        // followed by digits and .mp4.
        assertTrue(recorder.outputPath, recorder.outputPath.matches(folder + "/video_record_\\d+\\.mp4"));
        assertNotNull(recorder.virtualDisplay);

        // A second tap stops recording: the service drops its recorder, the media recorder returns
        // to its initial state and the panel reports the saved path.
        slot.onSingleTap();
        idle(300);
        assertNull(service.screenRecorder);
        assertFalse(recorder.isRecording);
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, mediaRecorder.getState());
        assertEquals("Video is saved in " + recorder.outputPath,
                service.controlCenterView.binding.tvMessage.getText().toString());

        // a grant whose data yields no projection: recording and the blur capture go on without one
        service.onStartCommand(new Intent("screen_record").putExtra("result_code", Activity.RESULT_OK)
                .putExtra("result_data", new Intent()), 0, 3);
        slot.onSingleTap();
        idle(300 + 3000);
        assertNull(service.screenRecorder.mediaProjection);
        assertTrue(service.screenRecorder.isRecording);
        // Blur plus a zero-length tap on the strip starts a capture, which gets no virtual display
        // under this grant.
        service.controlCenterView.setBackgroundType(3);
        drag(service.touchView, 10, 0, 10, 0, true);
        assertNull(service.screenShooter.virtualDisplay);
    }

    @Test
    public void blurBackgroundCapturesTheScreenOnTouchDownAndPaintsThePanel() {
        // the platform the manifest targets (28) does not require a callback before capture
        Compatibility.setOverrides(new Compatibility.ChangeConfig(
                Collections.emptySet(), Collections.singleton(269849258L)));
        try {
            blurBackground();
        } finally {
            Compatibility.clearOverrides();
        }
    }

    private void blurBackground() {
        prefs.edit().putInt("background", 3).commit();
        ControlCenterService service = start();
        // Starting with blur and no grant has already issued a permission request; draining it
        // lets the next check see only the one the touch makes.
        shadowOf(app).getNextStartedActivity();

        // without a grant the touch asks for one
        drag(service.touchView, 10, 0, 10, 0, true);
        assertEquals(3, shadowOf(app).getNextStartedActivity().getIntExtra("permission", -1));
        assertNull(service.screenShooter);

        service.onStartCommand(grant(), 0, 2);
        // Down and move with no up: a touch down is enough to begin the capture.
        drag(service.touchView, 10, 0, 10, 0, false);
        ScreenShooter shooter = service.screenShooter;
        // The capture is a tenth of the screen wide, e.g. 108 px on a 1080 px screen, and the
        // image reader matches that width.
        assertEquals(service.screenWidth / 10, shooter.width);
        assertSame(service, shooter.listener);
        assertNotNull(shooter.mediaProjection);
        assertNotNull(shooter.virtualDisplay);
        assertEquals(shooter.width, shooter.imageReader.getWidth());

        // a frame handed to the service becomes the panel's (blurred) background
        service.onCapture(Bitmap.createBitmap(shooter.width, shooter.height, Bitmap.Config.ARGB_8888));
        idle(0);
        Bitmap shown = ((BitmapDrawable) service.controlCenterView.binding.imgBackground.getDrawable()).getBitmap();
        assertEquals(shooter.width, shown.getWidth());
        assertEquals(shooter.height, shown.getHeight());
    }

    @Test
    public void hapticTickHonoursTheVibrationSetting() {
        // a long press on the volume bar opens its group after the tick
        VolumeSeekBar volume = start().controlCenterView.binding.volumeSeekBar;
        Vibrator vibrator = VibratorHelper.vibrator;
        prefs.edit().putBoolean("vibration", false).commit();
        volume.onLongPress(null);
        assertFalse(shadowOf(vibrator).isVibrating());
        prefs.edit().putBoolean("vibration", true).commit();
        volume.onLongPress(null);
        assertTrue(shadowOf(vibrator).isVibrating());
    }
}
