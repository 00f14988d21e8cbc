/*
 * Drives one tile of the control center that performs a single action chosen by setFunction:
 * toggling the flash, opening a calculator, camera or alarm screen, launching a given app, or
 * starting and stopping screen recording. setFunction picks the icon and background and, for the
 * calculator, collects candidate packages, and onSingleTap later reads that state. A tap first
 * checks the permissions its action needs. When one is missing, it hides the control center and
 * opens the permission screen instead; otherwise the action runs 300 ms later on the view's
 * handler. Recording and countdown state live in static fields, so every instance sees the same
 * values.
 */
package com.dravelor.controlcenter.view.function;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Configuration;
import android.graphics.drawable.Drawable;
import android.os.CountDownTimer;
import android.provider.AlarmClock;
import android.provider.MediaStore;
import android.util.AttributeSet;
import android.widget.Toast;

import androidx.core.content.ContextCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.service.ControlCenterService;
import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.base.BaseImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import unnamed.AppUtils;
import unnamed.FlashHelper;
import unnamed.FunctionType;
import unnamed.RecordCountDownTimer;

public class FunctionView extends BaseImageView {
    /**
     * Selected action; NONE, or any type without a case in setFunction, leaves the tile invisible.
     */
    public FunctionType function = FunctionType.NONE;
    /**
     * Filled by setFunction(CALCULATOR) with one map per installed package whose name contains
     * "calcul", holding the keys appName and packageName; a tap launches only the first entry.
     */
    public ArrayList<HashMap<String, Object>> mArrayCalculatorApps = new ArrayList<>();
    /**
     * Assigned only in the CALCULATOR branch of setFunction, and the calculator tap is the only
     * path that reads it.
     */
    public PackageManager packageManager;
    /**
     * Target of the APP action, used both for its icon and for the launch; every setFunction call
     * sets it, whatever the type.
     */
    public String packageName = "";
    /**
     * Cached icon for the APP type; cleared at the start of each setFunction so the icon is looked
     * up again for the new package.
     */
    public Drawable drawApp = null;

    /**
     * Timer of the running record countdown, kept static so a tap on any instance can cancel it;
     * null when no countdown is running.
     */
    public static CountDownTimer countDownTimer = null;
    /**
     * True from the tap that starts the countdown until a later tap cancels it or stops a
     * recording.
     */
    public static boolean countdown = false;
    /**
     * Cleared here when a tap stops recording; while it is true, the RECORD_SCREEN tile shows the
     * recording icon on the white background.
     */
    public static boolean isRecording = false;
    /**
     * Static, so the listener from the most recent setOnRecordListener call serves every instance.
     */
    public static OnRecordListener recordListener;
    public ControlCenterService mService;
    /**
     * Reset to 0 each time a record countdown starts.
     */
    public int counts = 0;

    public FunctionView(Context context) {
        super(context);
    }

    public FunctionView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FunctionView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // CENTER_INSIDE keeps the icon scaled within the padding that onMeasure applies.
        setScaleType(ScaleType.CENTER_INSIDE);
        setBackgroundResource(R.drawable.background_group_control_center);
    }

    public void setOnRecordListener(OnRecordListener listener) {
        recordListener = listener;
    }

    public void setService(ControlCenterService service) {
        mService = service;
    }

    @Override
    public void onSingleTap() {
        // Flash needs both the device feature and the camera permission; without the feature, a
        // toast is shown and the tap ends there.
        if (function == FunctionType.FLASH &&
                getContext().getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH)) {
            if (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_DENIED) {
                if (hideControlCenterListener != null) {
                    hideControlCenterListener.onRequestHide();
                }
                RequestPermissionActivity.launch(getContext(), 2);
                return;
            }

            // The icon switches to the state the flash will have after the toggle, before the
            // delayed runnable calls setFlash: a flash that is off now gets the on icon and the
            // white background.
            if (!FlashHelper.isFlashOn) {
                setImageResource(R.drawable.flash_on);
                setBackgroundResource(R.drawable.background_group_control_center_white);
            } else {
                setImageResource(R.drawable.flash_off);
                setBackgroundResource(R.drawable.background_group_control_center);
            }
        } else if (function == FunctionType.FLASH) {
            Toast.makeText(getContext(), R.string.no_flash, Toast.LENGTH_SHORT).show();
            return;
        }

        // With a null mService this check is skipped entirely. While mService.resultData is still
        // null, a tap opens the permission screen instead of recording.
        if (function == FunctionType.RECORD_SCREEN && mService != null && mService.resultData == null) {
            if (hideControlCenterListener != null) {
                hideControlCenterListener.onRequestHide();
            }
            RequestPermissionActivity.launch(getContext(), 5);
            return;
        }

        // Recording also needs both audio and storage permission; if either is denied, the user is
        // sent to the permission screen.
        if (function == FunctionType.RECORD_SCREEN
                && (ContextCompat.checkSelfPermission(getContext(), Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_DENIED
                || ContextCompat.checkSelfPermission(getContext(), Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_DENIED)) {
            if (hideControlCenterListener != null) {
                hideControlCenterListener.onRequestHide();
            }
            RequestPermissionActivity.launch(getContext(), 4);
            return;
        }

        // The fields read inside the runnable are their values when it runs, 300 ms after the tap,
        // not at tap time.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Flash and recording keep the control center open; every other action, including
                // a type with no case below, hides it first.
                if (hideControlCenterListener != null && function != FunctionType.FLASH && function != FunctionType.RECORD_SCREEN) {
                    hideControlCenterListener.onRequestHide();
                }
                switch (function) {
                    case FLASH:
                        // Reads the shared flash state again when the runnable runs and requests
                        // its opposite, which matches the icon set before the delay.
                        boolean enabled = !FlashHelper.isFlashOn;
                        FlashHelper.getInstance().setFlash(enabled, stateListener);
                        break;
                    case CALCULATOR:
                        // Only the first collected package is launched; with none, a long toast
                        // reports that no calculator was found. A package without a launch intent
                        // is skipped without a message.
                        if (mArrayCalculatorApps.size() >= 1) {
                            HashMap<String, Object> map = mArrayCalculatorApps.get(0);
                            String packageName = (String) map.get("packageName");
                            Intent mIntent = packageManager.getLaunchIntentForPackage(packageName);
                            if (mIntent != null) {
                                getContext().startActivity(mIntent);
                            }
                        } else {
                            Toast.makeText(getContext(), R.string.calculator_not_found, Toast.LENGTH_LONG).show();
                        }
                        break;

                    case CAMERA:
                        try {
                            Context context = getContext();
                            Intent intent = new Intent(MediaStore.INTENT_ACTION_STILL_IMAGE_CAMERA);
                            // Android requires NEW_TASK when an activity is started from a context
                            // that is not an Activity; if no activity handles the intent, the
                            // exception is caught and printed.
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case ALARM:
                        try {
                            Context context = getContext();
                            Intent intent = new Intent(AlarmClock.ACTION_SET_ALARM);
                            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            context.startActivity(intent);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;

                    case RECORD_SCREEN:
                        // Each tap moves through a three-state cycle: recording goes to idle and
                        // asks the listener to stop, a running countdown goes to idle after its
                        // timer is cancelled, and idle starts a new countdown.
                        if (isRecording){
                            countdown = false;
                            isRecording = false;
                            setImageResource(R.drawable.ic_record);
                            setBackgroundResource(R.drawable.background_group_control_center);
                            // The record listener stops the running recorder.
                            if (recordListener != null) {
                                recordListener.toggleRecording();
                            }
                        } else {
                            if (countdown) {
                                if (countDownTimer != null) {
                                    countDownTimer.cancel();
                                    countDownTimer = null;
                                }
                                countdown = false;
                                isRecording = false;
                                setImageResource(R.drawable.ic_record);
                                setBackgroundResource(R.drawable.background_group_control_center);
                            } else {
                                // countdown is set before the timer starts, so a second tap during
                                // the countdown takes the cancel branch above.
                                countdown = true;
                                counts = 0;
                                countDownTimer = new RecordCountDownTimer(FunctionView.this, 3000, 1000).start();
                            }
                        }
                        break;

                    case APP:
                        // Uses the packageName given to setFunction.
                        AppUtils.launchApp(getContext(), packageName);
                        break;
                }
            }
        }, 300);
    }

    @Override
    public void onPress() {
        animatePressDown();
    }

    @Override
    public void onLongPress() {
    }

    @Override
    public void onRelease() {
        animatePressUp();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // getHeight returns the size from the last layout, so the first measure pass, at height 0,
        // sets no padding; a height of 120 px gives 30 px on each side.
        if (getHeight() > 0) {
            int paddingValue = getHeight() / 4;
            setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
        }
    }

    /**
     * Must run before a tap: it stores the type and package that onSingleTap reads and sets the
     * tile's look.
     */
    public void setFunction(FunctionType function, String appPackageName) {
        drawApp = null;
        packageName = appPackageName;
        this.function = function;
        // Scans every installed package; a name such as com.example.mycalculator matches because
        // its lowercase form contains "calcul". Matches are appended to mArrayCalculatorApps.
        if (this.function == FunctionType.CALCULATOR) {
            packageManager = getContext().getPackageManager();
            List<PackageInfo> listPackageInfo = packageManager.getInstalledPackages(0);
            for (PackageInfo packageInfo : listPackageInfo) {
                if (packageInfo.packageName.toLowerCase().contains("calcul")) {
                    HashMap<String, Object> map = new HashMap<>();
                    ApplicationInfo ainfo = packageInfo.applicationInfo;
                    map.put("appName", ainfo.loadLabel(packageManager));
                    map.put("packageName", packageInfo.packageName);
                    mArrayCalculatorApps.add(map);
                }
            }
        }
        switch (this.function) {
            case FLASH:
                setVisibility(VISIBLE);
                if (FlashHelper.isFlashOn) {
                    setImageResource(R.drawable.flash_on);
                    setBackgroundResource(R.drawable.background_group_control_center_white);
                } else {
                    setImageResource(R.drawable.flash_off);
                    setBackgroundResource(R.drawable.background_group_control_center);
                }
                break;
            case CAMERA:
                setVisibility(VISIBLE);
                setImageResource(R.drawable.ic_camera);
                setBackgroundResource(R.drawable.background_group_control_center);
                break;
            case ALARM:
                setVisibility(VISIBLE);
                setImageResource(R.drawable.ic_alarm);
                setBackgroundResource(R.drawable.background_group_control_center);
                break;
            case CALCULATOR:
                setVisibility(VISIBLE);
                setImageResource(R.drawable.ic_calculator);
                setBackgroundResource(R.drawable.background_group_control_center);
                break;
            case APP:
                setVisibility(VISIBLE);
                // Same padding rule as onMeasure, applied at once when the view already has a
                // height.
                if (getHeight() > 0) {
                    int paddingValue = getHeight() / 4;
                    setPadding(paddingValue, paddingValue, paddingValue, paddingValue);
                }
                if (drawApp == null) {
                    drawApp = AppUtils.getAppIcon(getContext(), packageName);
                }
                setBackgroundResource(R.drawable.background_group_control_center);
                // When no icon is found, the previous image stays in place.
                if (drawApp != null) {
                    setImageDrawable(drawApp);
                }
                break;
            case RECORD_SCREEN:
                setVisibility(VISIBLE);
                // Follows the shared isRecording flag, so a rebuilt tile shows that recording is
                // in progress.
                setBackgroundResource(isRecording ? R.drawable.background_group_control_center_white : R.drawable.background_group_control_center);
                setImageResource(isRecording ? R.drawable.ic_recording : R.drawable.ic_record);
                break;
            default:
                setVisibility(INVISIBLE);
                break;
        }
    }

    /**
     * Passed to every setFlash call; it overrides no method.
     */
    public final FlashHelper.OnFlashListener stateListener = new FlashHelper.OnFlashListener() {
    };

    /**
     * In this class it is called only on the path where a tap stops an active recording.
     */
    public interface OnRecordListener {
        void toggleRecording();
    }
}
