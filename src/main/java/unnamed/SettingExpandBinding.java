/*
 * Holds the views of view_setting_expand: six setting tiles, each paired with a TextView label,
 * plus hideExpand. A tile and its label are separate fields, so code that changes a tile's state
 * and its caption must update both. inflate is the entry point and returns the concrete binding
 * built by ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.setting.AirPlaneView;
import com.dravelor.controlcenter.view.setting.BluetoothView;
import com.dravelor.controlcenter.view.setting.DataView;
import com.dravelor.controlcenter.view.setting.LocationView;
import com.dravelor.controlcenter.view.setting.SyncView;
import com.dravelor.controlcenter.view.setting.WifiView;

/**
 * Base binding for view_setting_expand. Every view field is assigned once, in the constructor.
 */
public abstract class SettingExpandBinding extends ViewDataBinding {
    public final AirPlaneView airplaneMode;
    public final TextView airplaneModeText;
    public final BluetoothView bluetooth;
    public final TextView bluetoothText;
    public final DataView cellularData;
    public final TextView cellularDataText;
    public final View hideExpand;
    public final LocationView location;
    public final TextView locationText;
    public final SyncView sync;
    public final TextView syncText;
    public final WifiView wifi;
    public final TextView wifiText;

    /** Inflates view_setting_expand into the parent with the default binding component. */
    public static SettingExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Same contract as SettingBinding.inflate, but for this layout. With attachToParent true,
        // the root is added to viewGroup straight away.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_setting_expand, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * Each tile argument is followed by its TextView label, and hideExpand sits between the
     * cellular data label and location. Swapping two TextView arguments would still compile but
     * would attach the wrong labels to the fields.
     */
    public SettingExpandBinding(Object bindingComponent, View root, int localFieldCount, AirPlaneView airplaneMode, TextView airplaneModeText, BluetoothView bluetooth, TextView bluetoothText, DataView cellularData, TextView cellularDataText, View hideExpand, LocationView location, TextView locationText, SyncView sync, TextView syncText, WifiView wifi, TextView wifiText) {
        super(bindingComponent, root, localFieldCount);
        this.airplaneMode = airplaneMode;
        this.airplaneModeText = airplaneModeText;
        this.bluetooth = bluetooth;
        this.bluetoothText = bluetoothText;
        this.cellularData = cellularData;
        this.cellularDataText = cellularDataText;
        this.hideExpand = hideExpand;
        this.location = location;
        this.locationText = locationText;
        this.sync = sync;
        this.syncText = syncText;
        this.wifi = wifi;
        this.wifiText = wifiText;
    }
}
