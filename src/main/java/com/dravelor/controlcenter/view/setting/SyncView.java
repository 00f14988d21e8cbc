/*
 * A tile that flips the account master auto-sync switch on each tap. It updates its image first,
 * writes the new value through ContentResolver, and then reports the new state to the change
 * listener.
 */
package com.dravelor.controlcenter.view.setting;

import android.content.ContentResolver;
import android.content.Context;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;
import com.dravelor.controlcenter.view.setting.setting.SettingExpandView;

public class SyncView extends BaseSettingImageView {

    /**
     * In this class only taps change the flag, and each tap writes the new value with
     * setMasterSyncAutomatically.
     */
    public boolean enabled;

    public SyncView(Context context) {
        super(context);
    }

    public SyncView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SyncView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();
        enabled = !enabled;
        setImageResource(enabled ? R.drawable.sync_on : R.drawable.sync_off);
        ContentResolver.setMasterSyncAutomatically(enabled);
        // The listener is cast to SettingExpandView, so it must be one.
        if (changeStateListener != null) {
            ((SettingExpandView) changeStateListener).onStateChanged(this, enabled);
        }
    }
}
