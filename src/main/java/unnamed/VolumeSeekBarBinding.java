/*
 * Exposes the icon and vertical seek bar of view_seek_bar as final fields for the seek bar views
 * that inflate it. Callers go through inflate, which builds the concrete binding for the layout.
 * The constructor only stores the two views after the ViewDataBinding base is set up.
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
 * Base binding for view_seek_bar, the bar and icon that VolumeSeekBar and BrightnessSeekBar both
 * inflate. Every view field is assigned once, in the constructor.
 */
public abstract class VolumeSeekBarBinding extends ViewDataBinding {
    public final ImageView icon;
    public final VerticalSeekBar seekBar;

    /** Inflates view_seek_bar into the parent with the default binding component. */
    public static VolumeSeekBarBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Passing true for attachToParent adds the inflated root to viewGroup.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_seek_bar, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public VolumeSeekBarBinding(Object bindingComponent, View root, int localFieldCount, ImageView icon, VerticalSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.icon = icon;
        this.seekBar = seekBar;
    }
}
