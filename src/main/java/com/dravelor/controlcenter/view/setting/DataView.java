/*
 * A mobile-data tile that shows the data state reported by SettingsUtils. On tap it opens the
 * system data-usage screen and asks both listeners to hide. While the tile is attached to a
 * window, a receiver refreshes the image on connectivity, Wi-Fi state and signal-strength
 * broadcasts. initGestureDetector builds the filter that registration uses, so it has to run
 * before the view is attached.
 */
package com.dravelor.controlcenter.view.setting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

import unnamed.SettingsUtils;

public class DataView extends BaseSettingImageView {

    /**
     * The broadcast actions that trigger updateState; the filter is built in initGestureDetector.
     */
    public IntentFilter filter;

    public DataView(Context context) {
        super(context);
    }

    public DataView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DataView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void initGestureDetector() {
        super.initGestureDetector();

        filter = new IntentFilter();
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        filter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);
        // Signal-strength changes also refresh the image.
        filter.addAction(WifiManager.RSSI_CHANGED_ACTION);
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();
        Context context = getContext();
        try {
            // The class name points the intent at the settings app's data-usage activity. If that
            // activity is missing, startActivity throws and the catch below logs it.
            Intent intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
            intent.setClassName("com.android.settings", "com.android.settings.Settings$DataUsageSummaryActivity");
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (settingImageListener != null)
            settingImageListener.onRequestHide();
        if (hideControlCenterListener != null)
            hideControlCenterListener.onRequestHide();
    }

    public void updateState() {
        boolean enabled = SettingsUtils.isMobileDataEnabled(getContext());
        setImageResource(enabled ? R.drawable.data_on : R.drawable.data_off);
    }

    /**
     * A single instance is shared by attach and detach, so the receiver that is unregistered is
     * the same one that was registered.
     */
    public BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            updateState();
        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The receiver is registered on attach and unregistered on detach, so broadcasts update
        // the image only while the tile is in a window.
        getContext().registerReceiver(receiver, filter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        getContext().unregisterReceiver(receiver);
    }
}
