/*
 * Declares the typed view fields of the background-choice screen, which ActivityBackgroundBinding
 * fills from its mapped slots. It passes the binding component, the root and the count of observed
 * fields to ViewDataBinding; the subclass passes 0 fields.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_background. Every view field is assigned once, in the constructor.
 */
public abstract class BackgroundBinding extends ViewDataBinding {
    public final Button btnBack;
    public final RadioGroup radioGroup;
    public final RadioButton rbCurrentWallpaper;
    public final RadioButton rbDefaultBackground;
    public final RadioButton rbScreenBlur;
    public final RadioButton rbTransparent;

    /**
     * Arguments arrive in the order ActivityBackgroundBinding casts them, slots 1 to 6. The
     * compiler would not notice two arguments of the same type being swapped.
     */
    public BackgroundBinding(Object bindingComponent, View root, int localFieldCount, Button btnBack, RadioGroup radioGroup, RadioButton rbCurrentWallpaper, RadioButton rbDefaultBackground, RadioButton rbScreenBlur, RadioButton rbTransparent) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.radioGroup = radioGroup;
        this.rbCurrentWallpaper = rbCurrentWallpaper;
        this.rbDefaultBackground = rbDefaultBackground;
        this.rbScreenBlur = rbScreenBlur;
        this.rbTransparent = rbTransparent;
    }
}
