/*
 * Runs in the foreground and owns two overlay windows: a small touch strip along one screen edge
 * and a full-screen ControlCenterView that starts invisible. onCreate reads sizes and the edge
 * from shared preferences, adds both windows and posts the ongoing notification. onStartCommand
 * then applies settings sent as intent actions (size, color, background, position, screen_record).
 * Edge changes go through updateLayoutPosition, which uses placeHorizontally or placeVertically to
 * swap the strip's dimensions and stores its offset under one shared "start" key. Configuration
 * changes recompute screen size and re-place both windows, and onCapture feeds captured bitmaps to
 * the panel.
 */
package com.dravelor.controlcenter.service;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.graphics.drawable.Icon;
import android.media.AudioManager;
import android.os.Build;
import android.os.IBinder;
import android.os.Vibrator;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.HorizontalScrollView;

import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.receiver.StopServiceReceiver;
import com.dravelor.controlcenter.ui.MainActivity;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.TouchView;
import com.dravelor.controlcenter.view.function.FunctionView;

import unnamed.AudioController;
import unnamed.ControlCenterCallback;
import unnamed.RecordToggle;
import unnamed.ScreenRecorder;
import unnamed.ScreenShooter;
import unnamed.ScreenUtils;
import unnamed.SharedPrefsHelper;
import unnamed.VibratorHelper;

public class ControlCenterService extends Service implements TouchView.OnTouchViewListener, ScreenShooter.Callback {
    // 0 = left, 1 = top, 2 = right, 3 = bottom
    public int position = 1;
    /**
     * In portrait the navigation bar height is added to screenHeight, in landscape to screenWidth,
     * so these cover the whole physical screen.
     */
    public int screenWidth;
    public int screenHeight;
    /**
     * touchWidth is the strip's length along its edge and touchHeight its thickness; for left and
     * right edges they are swapped into touchParams.
     */
    public int touchWidth;
    public int touchHeight;
    public WindowManager windowManager;
    public TouchView touchView;
    public ControlCenterView controlCenterView;
    /**
     * Shared layout state of the strip, mutated by sizing and placement code; each change must be
     * followed by updateViewLayout to take effect.
     */
    public WindowManager.LayoutParams touchParams;
    public WindowManager.LayoutParams controlCenterParams;
    //record screen
    public int resultCode;
    /**
     * Stays null until a "screen_record" action delivers it; background type 3 checks it both here
     * and in resetControlCenter.
     */
    public Intent resultData;
    public int dragStartPosition;
    public ScreenRecorder screenRecorder;
    public ScreenShooter screenShooter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // Static helper fields are filled before any view is built; audioManager is fetched
        // through the context assigned just above, so these lines must stay in this order.
        AudioController.context = this;
        AudioController.instance = new AudioController();
        AudioController.audioManager = (AudioManager) AudioController.context.getSystemService(AUDIO_SERVICE);
        VibratorHelper.instance = new VibratorHelper();
        VibratorHelper.vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        screenWidth = getResources().getDisplayMetrics().widthPixels;
        screenHeight = getResources().getDisplayMetrics().heightPixels + ScreenUtils.getNavigationBarHeight(this);

        //dimension touch view size
        touchWidth = SharedPrefsHelper.instance.preferences.getInt("width_touch", screenWidth / 4);
        // Default strip thickness is three quarters of the platform status bar height, e.g. 96 px
        // gives 72. If the resource lookup fails the default is 0, and both defaults apply only
        // when no saved value exists.
        int statusBarId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        int statusBarHeight = statusBarId > 0 ? getResources().getDimensionPixelSize(statusBarId) : 0;
        touchHeight = SharedPrefsHelper.instance.preferences.getInt("height_touch", statusBarHeight * 3 / 4);
        //tap_view
        touchView = new TouchView(this);
        touchParams = new WindowManager.LayoutParams();
        // API 26 and later require TYPE_APPLICATION_OVERLAY for app overlays; older versions use
        // TYPE_SYSTEM_ERROR.
        touchParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        touchParams.format = PixelFormat.TRANSPARENT;
        touchParams.gravity = Gravity.TOP | Gravity.START;
        touchParams.width = touchWidth;
        touchParams.height = touchHeight;
        // Centres the strip: screenWidth 1080 with width 270 gives x = 405.
        touchParams.x = (screenWidth - touchParams.width) / 2;
        touchParams.y = 0;
        // Not focusable and not touch modal, so touches outside the strip reach the windows
        // underneath.
        touchParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;

        //add tap_view to the window
        windowManager.addView(touchView, touchParams);
        touchView.setOnTouchViewListener(this);

        // The saved edge overrides the top placement above; passing true reuses the saved "start"
        // offset instead of re-centring.
        position = SharedPrefsHelper.instance.preferences.getInt("position", 1);
        updateLayoutPosition(true);

        //control_center
        controlCenterParams = new WindowManager.LayoutParams();
        controlCenterParams.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                : WindowManager.LayoutParams.TYPE_SYSTEM_ERROR;
        controlCenterParams.format = PixelFormat.TRANSPARENT;
        // The panel spans the full screen from the top and is pinned to portrait;
        // onConfigurationChanged later switches the orientation and size.
        controlCenterParams.gravity = Gravity.TOP;
        controlCenterParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        controlCenterParams.width = screenWidth;
        controlCenterParams.height = screenHeight;
        // FLAG_NOT_TOUCHABLE keeps the panel from blocking touches, and FLAG_LAYOUT_NO_LIMITS lets
        // it extend over the system bars.
        controlCenterParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                | WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
                | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
                | WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS;

        //add control
        controlCenterView = new ControlCenterView(this);
        // Added once and then hidden; later showing and hiding only change visibility, so the
        // window stays attached until onDestroy.
        windowManager.addView(controlCenterView, controlCenterParams);
        controlCenterView.setVisibility(View.INVISIBLE);
        controlCenterView.setService(this);
        controlCenterView.setOnControlCenterListener(new ControlCenterCallback(this));
        controlCenterView.setOnRecordListener(new RecordToggle(this));

        PendingIntent stopPendingIntent = PendingIntent.getBroadcast(
                this, 0,
                new Intent(this, StopServiceReceiver.class),
                0
        );
        Intent launchMainActivity = new Intent(this, MainActivity.class);
        PendingIntent launchMainPendingIntent = PendingIntent.getActivity(
                this,
                0,
                launchMainActivity,
                0
        );
        // The channel id string and the startForeground id are both 517, but they are independent:
        // one names the channel, the other the notification.
        final String CHANNEL_ID = "517";
        Notification.Builder notification;
        // Three builders by API level: 26+ needs a channel and builds the action from an Icon; 20
        // to 25 builds the action from a resource id; older versions get no Stop action. The small
        // icon is ic_notification only on 26+.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationChannel channel = new NotificationChannel(
                    CHANNEL_ID
                    , "RecordChannel"
                    , NotificationManager.IMPORTANCE_NONE
            );
            channel.setLightColor(Color.BLUE);
            channel.setLockscreenVisibility(Notification.VISIBILITY_PRIVATE);
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            manager.createNotificationChannel(channel);
            Notification.Action stopAction = new Notification.Action.Builder(
                    Icon.createWithResource(this, android.R.drawable.ic_lock_power_off),
                    getString(R.string.stop),
                    stopPendingIntent
            ).build();
            notification = new Notification.Builder(this, CHANNEL_ID)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_notification)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.drag_down_to_stop))
                    .addAction(stopAction);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT_WATCH) {
            Notification.Action stopAction = new Notification.Action.Builder(
                    android.R.drawable.ic_lock_power_off,
                    getString(R.string.stop),
                    stopPendingIntent
            ).build();
            notification = new Notification.Builder(this)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_record)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.drag_down_to_stop))
                    .addAction(stopAction);
        } else {
            notification = new Notification.Builder(this)
                    .setOngoing(true)
                    .setSmallIcon(R.drawable.ic_record)
                    .setContentTitle(getString(R.string.app_name))
                    .setContentText(getString(R.string.drag_down_to_stop));
        }

        // The content intent is attached to whichever builder was chosen, so tapping the
        // notification opens MainActivity on every API level.
        startForeground(
                517,
                notification.setContentIntent(launchMainPendingIntent).build()
        );
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The intent can be null when the system restarts the service; the switch is then skipped
        // but the background check below still runs.
        String action = intent != null ? intent.getAction() : null;
        if (action != null) {
            switch (action) {
                case "size":
                    // Only the length changes; thickness stays touchHeight. The default is a
                    // quarter of screenWidth.
                    touchWidth = intent.getIntExtra("size", screenWidth / 4);
                    switch (position) {
                        case 1:
                        case 3:
                            // Keeps the strip's centre fixed while resizing, then clamps it on
                            // screen. Example: x 405, width 270 gives middle 540; a new width of
                            // 400 gives newX 340. If the middle were 100, newX would be -100 and
                            // is clamped to 0.
                            int middleX = touchParams.x + touchParams.width / 2;
                            touchParams.width = touchWidth;
                            touchParams.height = touchHeight;
                            int newX = middleX - touchParams.width / 2;
                            if (newX < 0) {
                                touchParams.x = 0;
                            } else if (newX > screenWidth - touchParams.width) {
                                touchParams.x = screenWidth - touchParams.width;
                            } else {
                                touchParams.x = newX;
                            }
                            windowManager.updateViewLayout(touchView, touchParams);
                            // Falling back to the current paint colour means a size-only intent
                            // leaves the colour unchanged.
                            touchView.setColor(intent.getIntExtra("color", touchView.paint.getColor()));
                            break;
                        case 0:
                        case 2:
                            // Same centring and clamping on the vertical axis, with width and
                            // height swapped for side edges.
                            int middleY = touchParams.y + touchParams.height / 2;
                            touchParams.width = touchHeight;
                            touchParams.height = touchWidth;
                            int newY = middleY - touchParams.height / 2;
                            if (newY < 0) {
                                touchParams.y = 0;
                            } else if (newY > screenHeight - touchParams.height) {
                                touchParams.y = screenHeight - touchParams.height;
                            } else {
                                touchParams.y = newY;
                            }
                            windowManager.updateViewLayout(touchView, touchParams);
                            touchView.setColor(intent.getIntExtra("color", touchView.paint.getColor()));
                            break;
                        // For a position outside 0 to 3 the geometry is left alone and only the
                        // colour is applied.
                        default:
                            touchView.setColor(intent.getIntExtra("color", touchView.paint.getColor()));
                            break;
                    }
                    break;
                case "color":
                    touchView.setColor(intent.getIntExtra("color", ContextCompat.getColor(this, R.color.colorAccent)));
                    break;
                case "background":
                    int background = intent.getIntExtra("background", 2);
                    controlCenterView.setBackgroundType(background);
                    break;
                case "position":
                    // Passing false re-centres the strip on the new edge and saves that offset as
                    // "start".
                    position = intent.getIntExtra("position", 1);
                    updateLayoutPosition(false);
                    break;
                case "screen_record":
                    // The default -1 is used when the extra is absent; a non-null resultData stops
                    // the permission request below from firing.
                    resultCode = intent.getIntExtra("result_code", -1);
                    resultData = intent.getParcelableExtra("result_data");
                    break;
            }
        }

        // Runs after every start command, including the first: background type 3 without
        // resultData launches RequestPermissionActivity with 3.
        int backgroundType = SharedPrefsHelper.instance.preferences.getInt("background", 2);
        if (backgroundType == 3 && resultData == null) {
            RequestPermissionActivity.launch(this, 3);
        }

        // Uses the default Service return value; a restart with a null intent is handled above.
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The null checks guard against onCreate having failed before the windows were assigned;
        // both views are removed so no overlay outlives the service.
        if (windowManager != null) {
            if (controlCenterView != null) {
                windowManager.removeView(controlCenterView);
            }
            if (touchView != null) {
                windowManager.removeView(touchView);
            }
        }
    }

    /**
     * With start set to true the strip uses the saved "start" offset; with false it is re-centred
     * and the offset saved. Left and right edges set x to 0 with START or END gravity, top and
     * bottom set y to 0 with TOP or BOTTOM gravity. Any other position value skips the layout
     * update, but setPosition is still called.
     */
    public final void updateLayoutPosition(boolean start) {
        switch (position) {
            case 0:
                placeVertically(start);
                touchParams.gravity = Gravity.TOP | Gravity.START;
                touchParams.x = 0;
                windowManager.updateViewLayout(touchView, touchParams);
                break;
            case 2:
                placeVertically(start);
                touchParams.gravity = Gravity.TOP | Gravity.END;
                touchParams.x = 0;
                windowManager.updateViewLayout(touchView, touchParams);
                break;
            case 1:
                placeHorizontally(start);
                touchParams.gravity = Gravity.TOP | Gravity.START;
                touchParams.y = 0;
                windowManager.updateViewLayout(touchView, touchParams);
                break;
            case 3:
                placeHorizontally(start);
                touchParams.gravity = Gravity.BOTTOM | Gravity.START;
                touchParams.y = 0;
                windowManager.updateViewLayout(touchView, touchParams);
                break;
        }
        touchView.setPosition(position);
    }

    /**
     * Length runs along x. The "start" key holds x here and y in placeVertically, so after an edge
     * change it is reused on the other axis until a non-start placement overwrites it.
     */
    public final void placeHorizontally(boolean start) {
        touchParams.width = touchWidth;
        touchParams.height = touchHeight;
        if (start) {
            touchParams.x = SharedPrefsHelper.instance.preferences.getInt(
                    "start",
                    (screenWidth - touchParams.width) / 2
            );
        } else {
            touchParams.x = (screenWidth - touchParams.width) / 2;
            SharedPrefsHelper.instance.setInt("start", touchParams.x);
        }
    }

    /**
     * Thickness becomes the width and length the height. Example: screenHeight 2340 and touchWidth
     * 270 give y = (2340 - 270) / 2 = 1035.
     */
    public final void placeVertically(boolean start) {
        touchParams.width = touchHeight;
        touchParams.height = touchWidth;
        if (start) {
            touchParams.y = SharedPrefsHelper.instance.preferences.getInt(
                    "start",
                    (screenHeight - touchParams.height) / 2
            );
        } else {
            touchParams.y = (screenHeight - touchParams.height) / 2;
            SharedPrefsHelper.instance.setInt("start", touchParams.y);
        }
    }

    public void resetControlCenter() {
        ControlCenterView view = controlCenterView;
        HorizontalScrollView scrollView = view.binding.scrollView;
        // The scroll view is null-checked because a generated binding field can be absent in some
        // layout variants; the other bindings are used without a check.
        if (scrollView != null) {
            scrollView.scrollTo(0, 0);
        }
        view.binding.imgBackground.clearAnimation();
        // The background fades to full opacity over 300 ms, and each tile and slider then runs its
        // own scale-in.
        view.binding.imgBackground.animate().alpha(1.0F).setDuration(300L).start();
        view.binding.settingView.animateScaleIn();
        view.binding.musicView.animateScaleIn();
        view.binding.rotateView.animateScaleIn();
        view.binding.brightnessSeekBar.animateScaleIn();
        view.binding.volumeSeekBar.animateScaleIn();
        view.binding.silentView.animateScaleIn();
        view.binding.screenTimeOutView.animateScaleIn();

        // scale the center content in from 80% while fading it in
        ViewGroup centerLayout = view.binding.layoutExpanded;
        centerLayout.clearAnimation();
        centerLayout.setScaleX(0.8F);
        centerLayout.setScaleY(0.8F);
        centerLayout.setAlpha(0.0F);
        // The centre layout grows from 80 % to full size while fading from 0 to 1, over the same
        // 300 ms as the background.
        centerLayout.animate().scaleX(1.0F).scaleY(1.0F).alpha(1.0F).setDuration(300L).start();

        for (FunctionView functionView : view.functionViews) {
            functionView.animateScaleIn();
        }

        // Background type 3 needs the stored screen-record result, so without it the panel is
        // hidden straight after being reset.
        if (controlCenterView.getTypeBackground() == 3
                && resultData == null) {
            controlCenterView.hide();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // In portrait the navigation bar height goes to the height; otherwise it goes to the
        // width, matching where the bar sits.
        if (newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            screenWidth = getResources().getDisplayMetrics().widthPixels;
            screenHeight = getResources().getDisplayMetrics().heightPixels
                    + ScreenUtils.getNavigationBarHeight(this);
            controlCenterParams.width = screenWidth;
            controlCenterParams.height = screenHeight;
            controlCenterParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        } else {
            screenWidth = getResources().getDisplayMetrics().widthPixels
                    + ScreenUtils.getNavigationBarHeight(this);
            screenHeight = getResources().getDisplayMetrics().heightPixels;
            controlCenterParams.width = screenWidth;
            controlCenterParams.height = screenHeight;
            controlCenterParams.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
        }
        if (screenShooter != null && Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Captures are taken at a tenth of screen size, e.g. 1080 x 2340 gives 108 x 234.
            screenShooter.width = screenWidth / 10;
            screenShooter.height = screenHeight / 10;
        }

        if (controlCenterView != null) {
            controlCenterView.onConfigurationChanged(newConfig);
        }
        windowManager.updateViewLayout(controlCenterView, controlCenterParams);
        // Re-places the strip with the new screen dimensions, reusing the saved "start" offset.
        updateLayoutPosition(true);
    }

    /**
     * The blur capture's frame becomes the panel background.
     */
    @Override
    public void onCapture(Bitmap bitmap) {
        controlCenterView.setRealTimeBackground(bitmap);
    }
}
