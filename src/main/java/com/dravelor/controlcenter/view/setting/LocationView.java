/*
 * A location tile that, on tap, opens the system location-source settings screen and then asks the
 * setting tile's listener and the control center to hide. It keeps no state and sets no image of
 * its own.
 */
package com.dravelor.controlcenter.view.setting;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.provider.Settings;
import android.util.AttributeSet;

import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

@SuppressLint("AppCompatCustomView")
public class LocationView extends BaseSettingImageView {

    public LocationView(Context context) {
        super(context);
    }

    public LocationView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LocationView(Context context, AttributeSet attrs, int defStyleAttr) {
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
            Intent i = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            // NEW_TASK lets the screen start from the view's context, which need not be an
            // activity.
            i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(i);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (settingImageListener != null)
            settingImageListener.onRequestHide();
        if (hideControlCenterListener != null)
            hideControlCenterListener.onRequestHide();
    }
}
