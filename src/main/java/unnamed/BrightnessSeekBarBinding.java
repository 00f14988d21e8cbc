/*
 * Subclass of VolumeSeekBarBinding. The icon and seek bar it passes up are read through the
 * inherited fields, so code typed to either binding sees the same views.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.base.vertical_seek_bar.VerticalSeekBar;

/**
 * The view_seek_bar binding under the name BrightnessSeekBar uses. It adds no views, only an
 * inflate that returns this type.
 */
public abstract class BrightnessSeekBarBinding extends VolumeSeekBarBinding {
    /** Inflates view_seek_bar into the parent with the default binding component. */
    public static BrightnessSeekBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so this return type alone decides the cast. The object built
        // for view_seek_bar must therefore extend this class.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_seek_bar, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * Passes icon and seekBar to VolumeSeekBarBinding unchanged and in the same order.
     */
    public BrightnessSeekBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, VerticalSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount, icon, seekBar);
    }
}
