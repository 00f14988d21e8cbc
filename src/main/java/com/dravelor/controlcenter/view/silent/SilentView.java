/*
 * Do-not-disturb toggle button. On a tap on API 23 or later, it first checks notification policy
 * access. Without access it opens the system access settings screen and asks its listener to hide
 * the control center. With access it flips enabled, redraws the icon and background, and sets the
 * interruption filter to alarms only when on or to all when off. Press, long press and release are
 * ignored.
 */
package com.dravelor.controlcenter.view.silent;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.provider.Settings;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.base.BaseImageView;

public class SilentView extends BaseImageView {

    public SilentView(Context context) {
        super(context);
    }

    public SilentView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SilentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Local toggle state, false at construction; only a granted tap changes it and nothing here
     * reads it from the system.
     */
    public boolean enabled;

    @Override
    public void onSingleTap() {
        // Below API 23 the notification policy calls do not exist, so a tap does nothing.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
            return;
        }

        boolean noAccess = false;
        NotificationManager notificationManager = (NotificationManager) getContext().getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                noAccess = !notificationManager.isNotificationPolicyAccessGranted();
            }
        }
        // Returning here leaves enabled unchanged, so the icon never shows a state that was not
        // applied.
        if (noAccess) {
            Context context = getContext();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                // The new-task flag lets startActivity work when the view's context is not an
                // Activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            }
            if (hideControlCenterListener != null) {
                hideControlCenterListener.onRequestHide();
            }
            return;
        }

        // Flipped before the system call, so the icon shows the requested state right away.
        enabled = !enabled;
        updateIcon();

        Context context = getContext();
        boolean enableSilent = enabled;
        NotificationManager nm = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!nm.isNotificationPolicyAccessGranted()) {
                Intent intent = new Intent(Settings.ACTION_NOTIFICATION_POLICY_ACCESS_SETTINGS);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                context.startActivity(intent);
            } else {
                // For example, enabled true gives INTERRUPTION_FILTER_ALARMS and false restores
                // INTERRUPTION_FILTER_ALL.
                nm.setInterruptionFilter(enableSilent ? NotificationManager.INTERRUPTION_FILTER_ALARMS : NotificationManager.INTERRUPTION_FILTER_ALL);
            }
        }


    }

    @Override
    public void onPress() {

    }

    @Override
    public void onLongPress() {

    }

    @Override
    public void onRelease() {

    }

    /**
     * Enabled shows the enable icon on the white group background; disabled shows the disable icon
     * on the default background.
     */
    public final void updateIcon() {
        int bg = R.drawable.background_group_control_center;
        if (enabled) {
            setImageResource(R.drawable.do_not_disturb_enable);
            bg = R.drawable.background_group_control_center_white;
        } else {
            setImageResource(R.drawable.do_not_disturb_disable);
        }
        setBackgroundResource(bg);
    }
}
