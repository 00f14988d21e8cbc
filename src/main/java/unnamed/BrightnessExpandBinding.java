/*
 * Abstract data binding that exposes four views of the expanded brightness layout: the auto-mode
 * button, the icon, the collapse view and the brightness seek bar. A concrete subclass supplies
 * them to the constructor, and callers get an instance from inflate and then read the public final
 * fields.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.view.brightness.BrightnessSeekBar;

/**
 * Base binding for view_brightness_expand. Every view field is assigned once, in the constructor.
 */
public abstract class BrightnessExpandBinding extends ViewDataBinding {
    public final ImageView autoModeButton;
    public final ImageView brightnessIcon;
    public final View collapseButton;
    public final BrightnessSeekBar seekBar;

    /** Inflates view_brightness_expand into the parent with the default binding component. */
    public static BrightnessExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so the return type fixes the cast and the result is the
        // subclass built for this layout. With attachToParent false, viewGroup only supplies
        // layout params, and the caller must add the root itself.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_brightness_expand, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * localFieldCount goes straight to ViewDataBinding. The views arrive already found.
     */
    public BrightnessExpandBinding(Object bindingComponent, View root, int localFieldCount, ImageView autoModeButton, ImageView brightnessIcon, View collapseButton, BrightnessSeekBar seekBar) {
        super(bindingComponent, root, localFieldCount);
        this.autoModeButton = autoModeButton;
        this.brightnessIcon = brightnessIcon;
        this.collapseButton = collapseButton;
        this.seekBar = seekBar;
    }
}
