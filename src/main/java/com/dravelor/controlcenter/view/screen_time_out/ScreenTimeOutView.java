/*
 * A compact screen-timeout tile that, on tap or long press, opens the parent control center's
 * expanded timeout panel and hides its other functions. Both gestures first call
 * checkWritePermission. On API 23 and above without permission to write system settings, that
 * method asks the panel to hide, opens the permission screen 300 ms later, and the gesture stops
 * there. The parent is reached through the listener set by setOnScreenTimeOutListener, which both
 * gestures cast to ControlCenterView.
 */
package com.dravelor.controlcenter.view.screen_time_out;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import com.dravelor.controlcenter.ui.RequestPermissionActivity;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupView;

import unnamed.VibratorHelper;
import unnamed.ViewScreenTimeOutBinding;

public class ScreenTimeOutView extends BaseGroupView {

    /**
     * When null, both gestures do nothing after the permission check. When set, it must be a
     * ControlCenterView because both gestures cast it.
     */
    public ScreenTimeOutListener listener;

    public ScreenTimeOutView(Context context) {
        super(context);
    }

    public ScreenTimeOutView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ScreenTimeOutView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
        // The binding is not kept, since the tile never touches these views after inflating them.
        ViewScreenTimeOutBinding.inflate(LayoutInflater.from(getContext()), this, true);
    }

    @Override
    public void onSingleTap() {
        if (checkWritePermission()) return;
        if (listener != null) {
            ControlCenterView controlCenterView = (ControlCenterView) listener;
            // The expanded panel is shown first, and the control center's other functions are
            // hidden after.
            controlCenterView.binding.groupScreenTimeOut.animateShow();

            controlCenterView.hideFunctions();
        }
    }

    @Override
    public void onLongPress() {
        if (checkWritePermission()) return;
        // A long press gives the haptic tick first, then does the same as a tap.
        VibratorHelper.instance.perform();
        if (listener != null) {
            ControlCenterView controlCenterView = (ControlCenterView) listener;
            controlCenterView.binding.groupScreenTimeOut.animateShow();

            controlCenterView.hideFunctions();
        }
    }

    // Returns true when the WRITE_SETTINGS permission is missing and has been requested
    public final boolean checkWritePermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.System.canWrite(getContext())) {
            if (hideControlCenterListener != null) hideControlCenterListener.onRequestHide();
            postDelayed(new Runnable() {
                @Override
                public void run() {
                    RequestPermissionActivity.launch(getContext(), 0);
                }
            }, 300);
            // The callers return on true, so the timeout panel is not opened.
            return true;
        }
        return false;
    }

    public void setOnScreenTimeOutListener(ScreenTimeOutListener listener) {
        this.listener = listener;
    }

    /**
     * Declares no methods; it only fixes the type that the listener field accepts.
     */
    public interface ScreenTimeOutListener {

    }
}
