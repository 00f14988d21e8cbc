/*
 * Builds the control panel the way ControlCenterService does and works every tile through
 * synthetic touch events. Each check reads the system state the tile changes: Wi-Fi and Bluetooth
 * adapters, the settings screens it opens, brightness, volume, rotation, do-not-disturb, screen
 * timeout, the flash and app shortcuts, media keys and the status row. openPanel creates the
 * service, shows the panel and drains both the main looper and the started-activity queue, so each
 * test starts from an empty queue. Taps, group animations and hides are delayed, so every gesture
 * helper advances the main looper before the next assertion. Several actions hide the panel, so
 * tests show it again before the next tap.
 */
package com.dravelor.controlcenter.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AppOpsManager;
import android.app.Application;
import android.app.NotificationManager;
import android.bluetooth.BluetoothAdapter;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.hardware.camera2.CameraManager;
import android.media.AudioManager;
import android.media.MediaMetadata;
import android.media.session.ISessionController;
import android.media.session.MediaController;
import android.media.session.MediaSession;
import android.media.session.MediaSessionManager;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.os.BatteryManager;
import android.os.Binder;
import android.os.Looper;
import android.os.Process;
import android.os.SystemClock;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.ImageView;
import android.widget.TextView;


import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.service.NotificationListener;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.base.vertical_seek_bar.VerticalSeekBar;
import com.dravelor.controlcenter.view.function.FunctionView;
import com.dravelor.controlcenter.view.setting.setting.SettingExpandView;
import com.dravelor.controlcenter.view.setting.setting.SettingView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.CellSignalStrengthGsmBuilder;
import org.robolectric.shadows.ShadowCameraCharacteristics;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.SignalStrengthBuilder;

import java.lang.reflect.Proxy;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import unnamed.FlashHelper;
import unnamed.PermissionUtils;
import unnamed.SharedPrefsHelper;

/**
 * The panel as ControlCenterService builds it: every tile is used through its touch handling.
 */
@RunWith(RobolectricTestRunner.class)
public class ControlCenterViewTest {
    private Application app;
    /**
     * Owns the panel. It is kept so that configuration changes can be delivered to it.
     */
    private ControlCenterService service;
    /**
     * Assigned from the service on every openPanel, never built directly.
     */
    private ControlCenterView panel;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        // A device without a SIM reports an empty operator name (Robolectric's default is null).
        shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimOperatorName("");
    }

    /** Starts the service (which adds the panel) and opens the panel as the edge strip does. */
    private void openPanel() {
        // create alone adds the panel; the service is never started or bound here.
        service = Robolectric.buildService(ControlCenterService.class).create().get();
        panel = service.controlCenterView;
        panel.setVisibility(View.VISIBLE);
        // Loads the current system state into the tiles before the first tap.
        panel.refreshState();
        idle(0);
        // Discards anything launched while opening, so onlyStarted sees only the test's own
        // launches.
        startedIntents();
    }

    /**
     * Advances the main looper's clock and runs every task due within that time. 0 runs only what
     * is already due.
     */
    private static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    private static void tap(View view) {
        // Uses the current uptime so the events fit the looper's clock. Both events land at (1,
        // 1), near the view's top-left corner, and are only 20 ms apart, which keeps the gesture a
        // tap.
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, 1, 1, 0));
        // Function taps act 300 ms later, group animations take 300 ms, hides 400 ms.
        idle(500);
    }

    /**
     * Holds the finger past the system long-press timeout, with 50 ms to spare, so the view's
     * delayed long-press check runs before the up event arrives.
     */
    private static void longPress(View view) {
        long t = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        idle(ViewConfiguration.getLongPressTimeout() + 50);
        long up = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(t, up, MotionEvent.ACTION_UP, 1, 1, 0));
        idle(500);
    }

    /** Drains and returns the activities started so far. */
    private List<Intent> startedIntents() {
        // getNextStartedActivity removes each intent as it returns it, so the queue is empty
        // afterwards.
        List<Intent> intents = new ArrayList<>();
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedActivity()) != null) {
            intents.add(intent);
        }
        return intents;
    }

    /**
     * Fails unless exactly one activity was started since the last drain. The message lists
     * whatever was started, so an extra or missing launch is visible.
     */
    private Intent onlyStarted() {
        List<Intent> intents = startedIntents();
        assertEquals(intents.toString(), 1, intents.size());
        return intents.get(0);
    }

    /**
     * WRITE_SETTINGS is an app-op rather than a runtime grant, and MODE_ERRORED makes the
     * permission check for it fail.
     */
    private void allowWriteSettings(boolean allowed) {
        AppOpsManager appOps = (AppOpsManager) app.getSystemService(Context.APP_OPS_SERVICE);
        shadowOf(appOps).setMode(AppOpsManager.OPSTR_WRITE_SETTINGS, Process.myUid(), app.getPackageName(),
                allowed ? AppOpsManager.MODE_ALLOWED : AppOpsManager.MODE_ERRORED);
    }

    private static int drawableRes(ImageView view) {
        // Compares drawables by the resource they were created from, because each inflation yields
        // a distinct Drawable object.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void connectivityTilesToggleAdaptersAndOpenSettings() {
        openPanel();
        SettingView group = panel.binding.settingView;
        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // The tap must flip whatever state the adapter starts in, so the test does not depend on
        // the default.
        boolean wifiWasOn = wifi.isWifiEnabled();
        tap(group.binding.wifi);
        assertEquals(!wifiWasOn, wifi.isWifiEnabled());

        BluetoothAdapter bluetooth = BluetoothAdapter.getDefaultAdapter();
        boolean bluetoothWasOn = bluetooth.isEnabled();
        tap(group.binding.bluetooth);
        assertEquals(!bluetoothWasOn, bluetooth.isEnabled());
        // a device without Bluetooth: the tile stays off
        ShadowBluetoothAdapter.setIsBluetoothSupported(false);
        tap(group.binding.bluetooth);
        assertFalse(group.binding.bluetooth.enabled);
        // The supported flag is static on the shadow, so it is set back before the test continues.
        ShadowBluetoothAdapter.setIsBluetoothSupported(true);

        tap(group.binding.airplaneMode);
        // An app cannot switch airplane mode itself, so the tile opens its settings screen
        // instead.
        assertEquals(Settings.ACTION_AIRPLANE_MODE_SETTINGS, onlyStarted().getAction());
        // Opening a settings screen hides the panel.
        assertEquals(View.INVISIBLE, panel.getVisibility());

        // Shown again, as if reopened from the edge strip, because the settings launch hid it.
        panel.setVisibility(View.VISIBLE);
        tap(group.binding.cellularData);
        // Cellular data opens the data-usage settings activity by its explicit class name.
        assertEquals("com.android.settings.Settings$DataUsageSummaryActivity",
                onlyStarted().getComponent().getClassName());

        // Long-press opens the expanded group, which adds location and sync with on/off labels.
        panel.setVisibility(View.VISIBLE);
        // Mobile data is set off before the group opens, so its label is built from the off state.
        Settings.Global.putInt(app.getContentResolver(), "mobile_data", 0);
        longPress(group.binding.wifi);
        SettingExpandView expanded = panel.binding.groupSetting;
        assertEquals(View.VISIBLE, expanded.getVisibility());
        // Each label is a format string filled with the word for on or off.
        assertEquals(String.format(app.getString(R.string.cellular_data), app.getString(R.string.off)),
                expanded.binding.cellularDataText.getText().toString());
        boolean wifiOn = wifi.isWifiEnabled();
        tap(expanded.binding.wifi);
        assertEquals(!wifiOn, wifi.isWifiEnabled());
        assertEquals(String.format(app.getString(R.string.wi_fi), app.getString(wifiOn ? R.string.off : R.string.on)),
                expanded.binding.wifiText.getText().toString());
        // Back on the tiles, the Wi-Fi tile follows the switch made in the group: a tap turns it back.
        expanded.binding.hideExpand.performClick();
        // hideExpand animates, so the looper runs past the animation before the tiles are tapped
        // again.
        idle(500);
        tap(group.binding.wifi);
        assertEquals(wifiOn, wifi.isWifiEnabled());
        longPress(group.binding.wifi);
        tap(expanded.binding.location);
        assertEquals(Settings.ACTION_LOCATION_SOURCE_SETTINGS, onlyStarted().getAction());
        // The location tile closes the group, then the panel.
        assertEquals(View.INVISIBLE, expanded.getVisibility());
        assertEquals(View.INVISIBLE, panel.getVisibility());
    }

    @Test
    public void eachGroupOpensOnLongPressAndClosesWithItsButton() {
        // Notification access is granted first, so the music tile opens its group rather than
        // asking for access.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        openPanel();
        // Each row is the view to long-press, the group it opens, and the control that closes it.
        // Brightness and volume open from their seek bars and close with their own buttons.
        View[][] openerAndClose = {
                {panel.binding.settingView.binding.wifi, panel.binding.groupSetting, panel.binding.groupSetting.binding.hideExpand},
                {panel.binding.musicView, panel.binding.groupMusic, panel.binding.groupMusic.binding.hideExpand},
                {panel.binding.screenTimeOutView, panel.binding.groupScreenTimeOut, panel.binding.groupScreenTimeOut.binding.hideExpand},
                {panel.binding.brightnessSeekBar.binding.seekBar, panel.binding.groupBrightness, panel.binding.groupBrightness.binding.collapseButton},
                {panel.binding.volumeSeekBar.binding.seekBar, panel.binding.groupVolume, panel.binding.groupVolume.binding.volumeBtn1},
        };
        for (View[] views : openerAndClose) {
            // Groups start hidden, either gone or invisible, which is why this check is negative.
            assertFalse(views[1].getVisibility() == View.VISIBLE);
            longPress(views[0]);
            assertEquals(View.VISIBLE, views[1].getVisibility());
            // The tiles fade away under the group.
            assertEquals(0f, panel.binding.rotateView.getAlpha(), 0f);
            views[2].performClick();
            idle(500);
            assertEquals(View.INVISIBLE, views[1].getVisibility());
            // A delta of 0 requires the faded and restored alphas to be exact, so the fades must
            // have fully finished.
            assertEquals(1f, panel.binding.rotateView.getAlpha(), 0f);
            // The fades change the view's alpha, never the image's: the icons stay drawn.
            assertEquals(255, panel.binding.silentView.getImageAlpha());
            assertEquals(255, panel.functionViews[0].getImageAlpha());
            assertEquals(255, panel.binding.imgBackground.getImageAlpha());
        }
        // Closing a group returns to the tiles without hiding the panel.
        assertEquals(View.VISIBLE, panel.getVisibility());
    }

    @Test
    @Config(qualifiers = "land")
    public void panelStartedInLandscapeIsRebuiltOnTurningToPortrait() {
        openPanel();
        // Only identity is compared. A rebuild inflates a new binding for the portrait layout.
        Object landscape = panel.binding;
        // Setting qualifiers changes the resources' configuration. The service must still be told,
        // as the system would tell it, by calling onConfigurationChanged.
        RuntimeEnvironment.setQualifiers("port");
        service.onConfigurationChanged(app.getResources().getConfiguration());
        assertNotSame(landscape, panel.binding);
    }

    @Test
    public void musicTileShowsTheSessionAndSendsMediaKeys() {
        // A session whose binder records the media buttons it receives.
        List<KeyEvent> keys = new ArrayList<>();
        // A dynamic proxy implements the session binder and records the KeyEvent that is the
        // second argument of sendMediaButton. equals and hashCode answer by identity because
        // returning null where a primitive is expected would throw. Every other method returns
        // null.
        ISessionController binder = (ISessionController) Proxy.newProxyInstance(ISessionController.class.getClassLoader(),
                new Class<?>[]{ISessionController.class}, (proxy, method, args) -> {
                    switch (method.getName()) {
                        case "sendMediaButton": return keys.add((KeyEvent) args[1]);
                        case "hashCode": return System.identityHashCode(proxy);
                        case "equals": return proxy == args[0];
                        case "asBinder": return new Binder();
                        default: return null;
                    }
                });
        // The token wraps the proxy, so every media button the controller sends reaches the
        // handler above.
        MediaController controller = new MediaController(app, new MediaSession.Token(Process.myUid(), binder));
        shadowOf(controller).setPackageName("com.example.player");
        shadowOf(controller).setMetadata(new MediaMetadata.Builder()
                .putString(MediaMetadata.METADATA_KEY_TITLE, "Song")
                .putString(MediaMetadata.METADATA_KEY_ARTIST, "Singer")
                .putBitmap(MediaMetadata.METADATA_KEY_ART, Bitmap.createBitmap(200, 100, Bitmap.Config.ARGB_8888)).build());
        MediaSessionManager sessions = (MediaSessionManager) app.getSystemService(Context.MEDIA_SESSION_SERVICE);
        // Registering the controller makes it an active session the panel can find, with a 200 by
        // 100 album image.
        shadowOf(sessions).addController(controller);

        // Without notification access a tap asks for it.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners", "");
        openPanel();
        tap(panel.binding.musicView);
        assertEquals(RequestPermissionActivity.class.getName(), onlyStarted().getComponent().getClassName());

        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, NotificationListener.class).flattenToString());
        // Access given while the panel is up: a long press opens the group with the album art.
        panel.setVisibility(View.VISIBLE);
        longPress(panel.binding.musicView);
        assertEquals(View.VISIBLE, panel.binding.groupMusic.getVisibility());
        RoundedImageView album = panel.binding.groupMusic.binding.imgAlbum;
        int side = album.getWidth();
        assertTrue(side > 0);
        // The 200 by 100 art fills the width and takes half of it as height, so the longer side
        // gets the full size and the ratio is kept.
        assertEquals(side / 2, album.getHeight());
        // Art of another shape keeps the same longer side.
        panel.binding.groupMusic.onMetadata(Bitmap.createBitmap(100, 200, Bitmap.Config.ARGB_8888), "Song", "Singer", null);
        // The image update is posted, so the looper runs once before measuring.
        idle(0);
        // The 100 by 200 art swaps the sides: full side as height and half as width.
        assertEquals(side, album.getHeight());
        assertEquals(side / 2, album.getWidth());

        panel.refreshState();
        // Title and artist come from the session metadata, read again by refreshState.
        assertEquals("Song", panel.binding.musicView.binding.tvTitle.getText().toString());
        assertEquals("Singer", panel.binding.musicView.binding.tvArtist.getText().toString());
        // Refreshing again leaves one callback per panel view on the session.
        int callbacks = shadowOf(controller).getCallbacks().size();
        panel.refreshState();
        // Each refresh must replace the panel's callbacks on the session rather than add more, or
        // they would pile up every time the panel opens.
        assertEquals(callbacks, shadowOf(controller).getCallbacks().size());

        tap(panel.binding.musicView.binding.btnPlay);
        tap(panel.binding.musicView.binding.btnNext);
        tap(panel.binding.musicView.binding.btnPrevious);
        int[] codes = {KeyEvent.KEYCODE_MEDIA_PLAY_PAUSE, KeyEvent.KEYCODE_MEDIA_NEXT, KeyEvent.KEYCODE_MEDIA_PREVIOUS};
        for (int i = 0; i < codes.length; i++) {
            // Each button sends a down event and then an up event, so events 2i and 2i+1 belong to
            // button i. For example, next is at indices 2 and 3.
            assertEquals(codes[i], keys.get(2 * i).getKeyCode());
            assertEquals(KeyEvent.ACTION_DOWN, keys.get(2 * i).getAction());
            assertEquals(KeyEvent.ACTION_UP, keys.get(2 * i + 1).getAction());
        }
    }

    @Test
    public void slidersSetBrightnessAndVolume() {
        // Without write access the brightness bar asks for it and disables itself.
        allowWriteSettings(false);
        openPanel();
        VerticalSeekBar brightnessBar = panel.binding.brightnessSeekBar.binding.seekBar;
        // The bar's listener is called directly, so the exact values passed are known.
        brightnessBar.listener.onStartTracking(brightnessBar);
        assertEquals(RequestPermissionActivity.class.getName(), onlyStarted().getComponent().getClassName());
        // The bar disables itself after launching the request. The next refreshState enables it
        // once access exists.
        assertFalse(brightnessBar.isEnabled());

        allowWriteSettings(true);
        panel.refreshState();
        assertTrue(brightnessBar.isEnabled());
        brightnessBar.listener.onStartTracking(brightnessBar);
        brightnessBar.listener.onValuesChanged(brightnessBar, 120, true);
        // Brightness is written as given, 120, and mode 0 is manual, so moving the slider turns
        // automatic brightness off.
        assertEquals(120, Settings.System.getInt(app.getContentResolver(), "screen_brightness", -1));
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode", -1));
        // The expanded group's button turns automatic brightness on.
        longPress(brightnessBar);
        panel.binding.groupBrightness.binding.autoModeButton.performClick();
        // Mode 1 is automatic brightness.
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), "screen_brightness_mode", -1));

        AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
        VerticalSeekBar volumeBar = panel.binding.volumeSeekBar.binding.seekBar;
        // 255 is the top of the bar and maps to the stream's maximum volume. 0 maps to silence.
        volumeBar.listener.onValuesChanged(volumeBar, 255, true);
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        volumeBar.listener.onValuesChanged(volumeBar, 0, true);
        assertEquals(0, audio.getStreamVolume(AudioManager.STREAM_MUSIC));
        // The four bars of the expanded group drive system, music, ring and notification.
        int[] streams = {AudioManager.STREAM_SYSTEM, AudioManager.STREAM_MUSIC, AudioManager.STREAM_RING, AudioManager.STREAM_NOTIFICATION};
        // Bars two to five map in order. volumeBtn1 is the group's close button, as the group
        // table in the earlier test shows.
        VerticalSeekBar[] bars = {panel.binding.groupVolume.binding.volumeBtn2.binding.seekBar, panel.binding.groupVolume.binding.volumeBtn3.binding.seekBar,
                panel.binding.groupVolume.binding.volumeBtn4.binding.seekBar, panel.binding.groupVolume.binding.volumeBtn5.binding.seekBar};
        for (int i = 0; i < bars.length; i++) {
            bars[i].listener.onValuesChanged(bars[i], 255, true);
            // Each bar at 255 must reach the maximum of its own stream, whatever that stream's
            // range.
            assertEquals(audio.getStreamMaxVolume(streams[i]), audio.getStreamVolume(streams[i]));
        }
    }

    @Test
    public void rotationSilentAndTimeoutWriteTheirSettings() {
        openPanel();
        // Without write access, rotation asks for it.
        allowWriteSettings(false);
        // Rotation is a system setting, so without write access the tap only asks for it.
        tap(panel.binding.rotateView);
        assertEquals(RequestPermissionActivity.class.getName(), onlyStarted().getComponent().getClassName());

        allowWriteSettings(true);
        // Auto-rotate starts on, so the first tap's 0 differs from the starting value and the
        // second tap's 1 proves it toggles.
        Settings.System.putInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, 1);
        panel.setVisibility(View.VISIBLE);
        panel.refreshState();
        tap(panel.binding.rotateView);
        assertEquals(0, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));
        tap(panel.binding.rotateView);
        assertEquals(1, Settings.System.getInt(app.getContentResolver(), Settings.System.ACCELEROMETER_ROTATION, -1));

        NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        tap(panel.binding.silentView);
        // Silent mode needs notification policy access. Without it, the tap opens that settings
        // screen.
        assertEquals(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS, onlyStarted().getAction());
        shadowOf(notifications).setNotificationPolicyAccessGranted(true);
        panel.setVisibility(View.VISIBLE);
        tap(panel.binding.silentView);
        // With access, taps alternate between alarms-only and all interruptions.
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALARMS, notifications.getCurrentInterruptionFilter());
        tap(panel.binding.silentView);
        assertEquals(NotificationManager.INTERRUPTION_FILTER_ALL, notifications.getCurrentInterruptionFilter());

        // 30 seconds is set in advance, so that option must show the selection colour when the
        // group opens.
        Settings.System.putInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, 30000);
        // Tapping the timeout tile opens its group, which highlights the current timeout.
        tap(panel.binding.screenTimeOutView);
        TextView twoMinutes = panel.binding.groupScreenTimeOut.binding.tv2m;
        assertEquals(app.getColor(R.color.colorTimeoutSelect), panel.binding.groupScreenTimeOut.binding.tv30s.getCurrentTextColor());
        twoMinutes.performClick();
        // The two-minute option writes 120000 ms and moves the highlight onto itself.
        assertEquals(120000, Settings.System.getInt(app.getContentResolver(), Settings.System.SCREEN_OFF_TIMEOUT, -1));
        assertEquals(app.getColor(R.color.colorTimeoutSelect), twoMinutes.getCurrentTextColor());
    }

    @Test
    public void functionSlotsOpenTheirTargets() {
        // The flash needs three things: the flash feature, the camera permission and a camera with
        // id 0 in the camera manager.
        shadowOf(app.getPackageManager()).setSystemFeature(PackageManager.FEATURE_CAMERA_FLASH, true);
        shadowOf(app).grantPermissions(Manifest.permission.CAMERA);
        CameraManager cameras = (CameraManager) app.getSystemService(Context.CAMERA_SERVICE);
        shadowOf(cameras).addCamera("0", ShadowCameraCharacteristics.newCameraCharacteristics());
        installLaunchable("com.android.calculator2");
        installLaunchable("com.example.app");
        // The joined order is the slot order, so slot 0 is the flash and slot 4 is the installed
        // app.
        SharedPrefsHelper.instance.preferences.edit().putString("list_customize", String.join(PermissionUtils.SEPARATOR,
                "Flash light", "Alarm", "Calculator", "Camera", "com.example.app")).commit();
        openPanel();
        FunctionView[] slots = panel.functionViews;
        // With five saved controls, slot 4 shows and the following slot is invisible rather than
        // gone.
        assertEquals(View.VISIBLE, slots[4].getVisibility());
        assertEquals(View.INVISIBLE, slots[5].getVisibility());

        tap(slots[0]);
        assertTrue(shadowOf(cameras).getTorchMode("0"));
        // The torch state is also held in FlashHelper's static flag, which must follow the camera
        // on every tap.
        assertTrue(FlashHelper.isFlashOn);
        tap(slots[0]);
        assertFalse(shadowOf(cameras).getTorchMode("0"));
        assertFalse(FlashHelper.isFlashOn);

        tap(slots[1]);
        // Alarm opens the set-alarm action.
        assertEquals(AlarmClock.ACTION_SET_ALARM, onlyStarted().getAction());
        tap(slots[2]);
        // Calculator resolves to the installed calculator package's launcher activity.
        assertEquals("com.android.calculator2", onlyStarted().getComponent().getPackageName());
        tap(slots[3]);
        // Camera opens the still-image camera action.
        assertEquals(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA, onlyStarted().getAction());
        tap(slots[4]);
        // A saved package id launches that app.
        assertEquals("com.example.app", onlyStarted().getComponent().getPackageName());
    }

    /**
     * Installs a package and gives it a launcher activity filter, so launch intents for it
     * resolve. ".Main" is only a class name inside the package.
     */
    private void installLaunchable(String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
        ComponentName main = new ComponentName(packageName, packageName + ".Main");
        IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
        filter.addCategory(Intent.CATEGORY_LAUNCHER);
        shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
        shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
    }

    @Test
    public void statusRowShowsBatteryCarrierAndNetwork() {
        // The name and a ready SIM are set before openPanel, so the carrier label is filled on the
        // first refresh.
        TelephonyManager telephony = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
        shadowOf(telephony).setSimOperatorName("Carrier");
        shadowOf(telephony).setSimState(TelephonyManager.SIM_STATE_READY);
        openPanel();
        // The service adds the panel to a window, so it is attached when the status row is read.
        assertTrue(panel.isAttachedToWindow());
        assertEquals("Carrier", ((TextView) panel.findViewById(R.id.carrierName)).getText().toString());

        // Level 87 while charging must show the text "87%", the green battery icon, and drawable
        // level 8.
        app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 87)
                .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_CHARGING));
        idle(0);
        assertEquals("87%", ((TextView) panel.findViewById(R.id.batteryText)).getText().toString());
        ImageView batteryIcon = panel.findViewById(R.id.batteryIcon);
        assertEquals(R.drawable.ic_battery_green, drawableRes(batteryIcon));
        assertEquals(8, batteryIcon.getDrawable().getLevel());

        // Weak GSM signal: rssi -103 dBm is 5 asu, one bar.
        shadowOf(telephony).setSignalStrength(SignalStrengthBuilder.newBuilder()
                .setCellSignalStrengths(Collections.singletonList(CellSignalStrengthGsmBuilder.newBuilder().setRssi(-103).build())).build());
        // The signal update is posted, and idle(0) runs it.
        idle(0);
        ImageView signal = panel.findViewById(R.id.signalIcon);
        assertEquals(View.VISIBLE, signal.getVisibility());
        // One bar selects the first mobile network icon.
        assertEquals(R.drawable.mobile_network_icon_1, drawableRes(signal));

        WifiManager wifi = (WifiManager) app.getSystemService(Context.WIFI_SERVICE);
        // With Wi-Fi off and an LTE network, the connectivity broadcast makes the type label show
        // "4G".
        wifi.setWifiEnabled(false);
        shadowOf(telephony).setNetworkType(TelephonyManager.NETWORK_TYPE_LTE);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        TextView networkType = panel.findViewById(R.id.networkType);
        assertEquals(View.VISIBLE, networkType.getVisibility());
        assertEquals("4G", networkType.getText().toString());
        // Turning Wi-Fi back on and broadcasting again shows the Wi-Fi icon.
        wifi.setWifiEnabled(true);
        app.sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        idle(0);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.wifiIcon).getVisibility());
    }
}
