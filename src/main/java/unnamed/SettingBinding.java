/*
 * Holds the four compact setting tiles of view_setting (airplane mode, Bluetooth, cellular data
 * and Wi-Fi), so panel code can reach them by field. Callers get an instance through inflate,
 * which lets ViewDataBinding.inflateInternal build the concrete binding for the layout.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.AirPlaneView;
import com.dravelor.controlcenter.view.setting.BluetoothView;
import com.dravelor.controlcenter.view.setting.DataView;
import com.dravelor.controlcenter.view.setting.WifiView;

/**
 * Base binding for view_setting. Every view field is assigned once, in the constructor.
 */
public abstract class SettingBinding extends ViewDataBinding {
    public final AirPlaneView airplaneMode;
    public final BluetoothView bluetooth;
    public final DataView cellularData;
    public final WifiView wifi;

    /** Inflates view_setting into the parent with the default binding component. */
    public static SettingBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the root comes back unattached, and the parent only supplies
        // its layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_setting, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * The concrete binding passes the tiles in this parameter order; the first three arguments go
     * to ViewDataBinding unchanged.
     */
    public SettingBinding(Object bindingComponent, View root, int localFieldCount, AirPlaneView airplaneMode, BluetoothView bluetooth, DataView cellularData, WifiView wifi) {
        super(bindingComponent, root, localFieldCount);
        this.airplaneMode = airplaneMode;
        this.bluetooth = bluetooth;
        this.cellularData = cellularData;
        this.wifi = wifi;
    }
}
