/*
 * Holds the views of activity_setting: a back button, a color seek bar, a position radio group
 * with top, bottom, left and right choices, and a width seek bar. There is no inflate helper here,
 * so instances come from the concrete binding for the layout.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Base binding for activity_setting. Every view field is assigned once, in the constructor.
 */
public abstract class SettingActivityBinding extends ViewDataBinding {
    public final Button btnBack;
    public final ColorSeekBar colorSeekBar;
    public final RadioGroup radioGroupPosition;
    public final RadioButton rbBot;
    public final RadioButton rbLeft;
    public final RadioButton rbRight;
    public final RadioButton rbTop;
    public final SeekBar seekBarWidth;

    /**
     * The concrete binding passes the views it finds in the layout, in this parameter order.
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged. The four radio
     * buttons share one type, so swapping two of them would still compile but mislabel those
     * fields.
     */
    public SettingActivityBinding(Object bindingComponent, View root, int localFieldCount, Button btnBack, ColorSeekBar colorSeekBar, RadioGroup radioGroupPosition, RadioButton rbBot, RadioButton rbLeft, RadioButton rbRight, RadioButton rbTop, SeekBar seekBarWidth) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.colorSeekBar = colorSeekBar;
        this.radioGroupPosition = radioGroupPosition;
        this.rbBot = rbBot;
        this.rbLeft = rbLeft;
        this.rbRight = rbRight;
        this.rbTop = rbTop;
        this.seekBarWidth = seekBarWidth;
    }
}
