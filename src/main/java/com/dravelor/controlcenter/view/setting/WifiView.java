/*
 * A Wi-Fi tile that flips its enabled flag and image on tap, asks WifiManager to match, and
 * reports the new state to the change listener. updateState reads the actual Wi-Fi state back into
 * the flag and image.
 */
package com.dravelor.controlcenter.view.setting;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;
import com.dravelor.controlcenter.view.setting.setting.SettingExpandView;

public class WifiView extends BaseSettingImageView {

    /**
     * The tile's copy of the Wi-Fi state, set by updateState and flipped by each tap.
     */
    public boolean enabled;

    public WifiView(Context context) {
        super(context);
    }

    public WifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public WifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();
        this.enabled = !this.enabled;
        setImageResource(this.enabled ? R.drawable.wifi_on : R.drawable.wifi_off);
        Context context = getContext();
        WifiManager wifiManager;
        // On API 23 and above the manager is fetched by class. Older levels fetch it from the
        // application context by service name.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            wifiManager = context.getSystemService(WifiManager.class);
        } else {
            wifiManager =
                    (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        }
        // The call uses the flipped flag, so it requests the opposite of what the tile showed
        // before the tap.
        wifiManager.setWifiEnabled(enabled);
        // The listener is cast to SettingExpandView, so it must be one.
        if (changeStateListener != null) {
            ((SettingExpandView) changeStateListener).onStateChanged(this, this.enabled);
        }
    }

    public void updateState() {
        // The manager comes from the application context, and its answer sets both the flag and
        // the image.
        WifiManager wifiManager = (WifiManager) getContext().getApplicationContext()
                .getSystemService(Context.WIFI_SERVICE);
        this.enabled = wifiManager.isWifiEnabled();
        setImageResource(enabled ? R.drawable.wifi_on : R.drawable.wifi_off);
    }
}
