/*
 * Holds view_signal's carrier name text and signal icon, so status code can set them directly.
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
 * Base binding for view_signal. Every view field is assigned once, in the constructor.
 */
public abstract class SignalBinding extends ViewDataBinding {
    public final TextView carrierName;
    public final ImageView signalIcon;

    /** Inflates view_signal into the parent with the default binding component. */
    public static SignalBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // With attachToParent false the root is returned unattached, and viewGroup only supplies
        // its layout params.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_signal, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * The concrete binding passes both views; bindingComponent, root and localFieldCount go to
     * ViewDataBinding unchanged.
     */
    public SignalBinding(Object bindingComponent, View root, int localFieldCount, TextView carrierName, ImageView signalIcon) {
        super(bindingComponent, root, localFieldCount);
        this.carrierName = carrierName;
        this.signalIcon = signalIcon;
    }
}
