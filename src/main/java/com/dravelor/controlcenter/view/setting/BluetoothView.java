/*
 * A Bluetooth tile that flips its own enabled flag and image on tap, then turns the default
 * adapter on or off to match. It reports the new state to the change listener. updateState reads
 * the adapter again so that the flag and image agree with the adapter's actual state.
 */
package com.dravelor.controlcenter.view.setting;

import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.util.AttributeSet;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.base.BaseSettingImageView;
import com.dravelor.controlcenter.view.setting.setting.SettingExpandView;

public class BluetoothView extends BaseSettingImageView {

    /**
     * The tile's copy of the adapter state, set by updateState and flipped by each tap.
     */
    public boolean enabled;

    public BluetoothView(Context context) {
        super(context);
    }

    public BluetoothView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BluetoothView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onSingleTap() {
        super.onSingleTap();

        // The image changes before the adapter call, so it shows the requested state straight
        // away.
        this.enabled = !enabled;
        setImageResource(enabled ? R.drawable.bluetooth_on : R.drawable.bluetooth_off);

        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        if (bluetoothAdapter == null) {
            // A device with no adapter: the tile goes back to off.
            updateState();
        } else if (this.enabled) {
            bluetoothAdapter.enable();
        } else {
            bluetoothAdapter.disable();
        }

        // The listener is cast to SettingExpandView, so it must be one. With no adapter,
        // updateState has already set enabled to false, and false is what gets reported.
        if (changeStateListener != null) {
            ((SettingExpandView) changeStateListener).onStateChanged(this, this.enabled);
        }
    }

    public void updateState() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        // A null adapter counts as off.
        this.enabled = bluetoothAdapter != null && bluetoothAdapter.isEnabled();
        setImageResource(this.enabled ? R.drawable.bluetooth_on : R.drawable.bluetooth_off);
    }
}
