/*
 * A settings tile that shows whether airplane mode is on. On tap it opens the system airplane-mode
 * settings screen rather than toggling the mode itself, then asks both listeners to hide.
 * updateState picks the on or off image from the global AIRPLANE_MODE_ON value.
 */
package com.dravelor.controlcenter.view.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

@SuppressLint("AppCompatCustomView")
public class AirPlaneView extends BaseSettingImageView {

    public AirPlaneView(Context context) {
        super(context);
    }

    public AirPlaneView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AirPlaneView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();
        Context context = getContext();
        try {
            Intent i = new Intent(Settings.ACTION_AIRPLANE_MODE_SETTINGS);
            // The extras name the airplane-mode fragment to show and ask for no headers.
            i.putExtra(":android:show_fragment", "com.android.settings.AirplaneModeSettings");
            i.putExtra(":android:no_headers", true);
            // NEW_TASK lets the screen start from the view's context, which need not be an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        // The setting tile's own listener is asked to hide first, then the whole control center.
        if (settingImageListener != null)
            settingImageListener.onRequestHide();
        if (hideControlCenterListener != null)
            hideControlCenterListener.onRequestHide();
    }

    public void updateState() {
        // AIRPLANE_MODE_ON defaults to 0 when absent, so a missing value shows the off image; any
        // non-zero value counts as on.
        boolean airplane = Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0;
        setImageResource(airplane ? R.drawable.airplane_on : R.drawable.airplane_off);
    }
}
