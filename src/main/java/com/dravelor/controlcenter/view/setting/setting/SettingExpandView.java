/*
 * Expanded settings panel with labelled toggles for airplane mode, cellular data, location, Wi-Fi,
 * Bluetooth and sync. It inflates its binding and wires the airplane, cellular and location
 * buttons to ask it to hide the control center. It also registers itself as the change listener of
 * the Wi-Fi, Bluetooth and sync views. resetBeforeShow reads the current system state and fills
 * each label by putting the localized on or off word into that toggle's template. Later changes
 * reported through onStateChanged refresh only the matching label. Every exit goes through
 * expandViewListener, which is cast to ControlCenterView.
 */
package com.dravelor.controlcenter.view.setting.setting;

import android.content.ContentResolver;
import android.content.Context;
import android.location.LocationManager;
import android.provider.Settings;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.ControlCenterView;
import com.dravelor.controlcenter.view.base.BaseGroupExpandView;
import com.dravelor.controlcenter.view.setting.SyncView;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;

import unnamed.HideControlCenterListener;
import unnamed.SettingExpandBinding;
import unnamed.SettingsUtils;

public class SettingExpandView extends BaseGroupExpandView implements View.OnClickListener, BaseSettingImageView.ChangeStateListener, HideControlCenterListener {

    public SettingExpandView(Context context) {
        super(context);
        initViews();
    }

    public SettingExpandView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public SettingExpandView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    public SettingExpandBinding binding;

    /**
     * Runs from every constructor after super, so binding and all listeners exist before any click
     * or hide request can arrive.
     */
    public final void initViews() {
        binding = SettingExpandBinding.inflate(LayoutInflater.from(getContext()), this, true);
        binding.hideExpand.setOnClickListener(this);
        binding.airplaneMode.setOnHideControlCenterListener(this);
        binding.cellularData.setOnHideControlCenterListener(this);
        binding.location.setOnHideControlCenterListener(this);
        binding.wifi.setOnChangeStateListener(this);
        binding.bluetooth.setOnChangeStateListener(this);
        binding.sync.setOnChangeStateListener(this);
    }

    @Override
    public void onRequestHide() {
        animateHide();
        if (expandViewListener != null) {
            ((ControlCenterView) expandViewListener).expandFor(SettingExpandView.this);
        }
        postDelayed(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the delayed task because the listener may have been cleared
                // during the 400 ms.
                if (expandViewListener != null) {
                    ((ControlCenterView) expandViewListener).hide();
                }
            }
        }, 400);
    }

    @Override
    public void resetBeforeShow() {
        binding.airplaneMode.updateState();
        // A missing AIRPLANE_MODE_ON setting counts as 0, so the label reads as off; any non-zero
        // value picks R.string.on.
        binding.airplaneModeText.setText(
                String.format(
                        getContext().getString(R.string.air_plane_mode),
                        getContext().getString(Settings.Global.getInt(getContext().getContentResolver(), Settings.Global.AIRPLANE_MODE_ON, 0) != 0 ? R.string.on : R.string.off)));
        binding.cellularData.updateState();
        binding.cellularDataText.setText(
                String.format(
                        getContext().getString(R.string.cellular_data),
                        getContext().getString(SettingsUtils.isMobileDataEnabled(getContext()) ? R.string.on : R.string.off)));

        // Icon and text each query the GPS provider separately; only GPS is checked, not other
        // location providers.
        binding.location.setImageResource(((LocationManager) binding.location.getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER) ? R.drawable.gps_enable : R.drawable.gps_disable);
        binding.locationText.setText(
                String.format(
                        getContext().getString(R.string.location),
                        getContext().getString(((LocationManager) getContext().getSystemService(Context.LOCATION_SERVICE)).isProviderEnabled(LocationManager.GPS_PROVIDER) ? R.string.on : R.string.off)));
        // Passing true makes each view re-read its system state before its label is written.
        refreshWifi(true);
        refreshBluetooth(true);

        refreshSync(true);
    }

    /**
     * With forceUpdate true the view re-reads its state first. With false the label uses the
     * enabled flag the Wi-Fi view already holds, as after it reported its own change.
     */
    public final void refreshWifi(boolean forceUpdate) {
        if (forceUpdate) {
            binding.wifi.updateState();
        }
        binding.wifiText.setText(
                String.format(
                        getContext().getString(R.string.wi_fi),
                        getContext().getString(binding.wifi.enabled ? R.string.on : R.string.off)));
    }

    public final void refreshBluetooth(boolean forceUpdate) {
        if (forceUpdate) {
            binding.bluetooth.updateState();
        }
        binding.bluetoothText.setText(
                String.format(
                        getContext().getString(R.string.bluetooth),
                        getContext().getString(binding.bluetooth.enabled ? R.string.on : R.string.off)));
    }

    public final void refreshSync(boolean forceUpdate) {
        // Unlike Wi-Fi and Bluetooth, the sync view's state and icon are set from here rather than
        // by the view itself.
        if (forceUpdate) {
            SyncView syncView = binding.sync;
            // stores the current master sync state and shows the matching on / off icon
            syncView.setImageResource((syncView.enabled = ContentResolver.getMasterSyncAutomatically()) ? R.drawable.sync_on : R.drawable.sync_off);
        }
        // The label re-reads master sync on every call, even when forceUpdate is false.
        binding.syncText.setText(
                String.format(
                        getContext().getString(R.string.sync),
                        getContext().getString(ContentResolver.getMasterSyncAutomatically() ? R.string.on : R.string.off)));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.hideExpand:
                animateHide();
                if (expandViewListener != null) {
                    ((ControlCenterView) expandViewListener).expandFor(SettingExpandView.this);
                }
                break;
        }
    }

    /**
     * Views are matched by identity, and any other view is ignored. Refreshes pass false because
     * the reporting view already holds its new state.
     */
    public void onStateChanged(View v, boolean status) {
        if (v == binding.wifi) {
            refreshWifi(false);
        } else if (v == binding.bluetooth) {
            refreshBluetooth(false);
        } else if (v == binding.sync) {
            refreshSync(false);
        }
    }
}
