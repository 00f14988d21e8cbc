/*
 * Holds view_signal_wifi's network type text and Wi-Fi icon, so status code can set them directly.
 * inflate returns the concrete binding built by ViewDataBinding.inflateInternal.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Base binding for view_signal_wifi. Every view field is assigned once, in the constructor.
 */
public abstract class SignalWifiBinding extends ViewDataBinding {
    public final TextView networkType;
    public final ImageView wifiIcon;

    /** Inflates view_signal_wifi into the parent with the default binding component. */
    public static SignalWifiBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the root is returned unattached, and viewGroup only supplies
        // its layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_signal_wifi, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * The concrete binding passes both views; bindingComponent, root and localFieldCount go to
     * ViewDataBinding unchanged.
     */
    public SignalWifiBinding(Object bindingComponent, View root, int localFieldCount, TextView networkType, ImageView wifiIcon) {
        super(bindingComponent, root, localFieldCount);
        this.networkType = networkType;
        this.wifiIcon = wifiIcon;
    }
}
