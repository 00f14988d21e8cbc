/*
 * Holds the views of activity_record_setup: the back button, the quality radio group with its high
 * and standard options, and the audio switch. There is no inflate helper here, so instances come
 * from the concrete binding.
 */
package unnamed;

import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_record_setup. Every view field is assigned once, in the constructor.
 */
public abstract class RecordSetupBinding extends ViewDataBinding {
    public final Button btnBack;
    public final RadioButton rbHigh;
    public final RadioButton rbStandard;
    public final RadioGroup rgQuality;
    public final SwitchCompat swRecordAudio;

    /**
     * The concrete binding passes the views it found in the layout, in this parameter order.
     * bindingComponent, root and localFieldCount go to ViewDataBinding unchanged.
     */
    public RecordSetupBinding(Object bindingComponent, View root, int localFieldCount, Button btnBack, RadioButton rbHigh, RadioButton rbStandard, RadioGroup rgQuality, SwitchCompat swRecordAudio) {
        super(bindingComponent, root, localFieldCount);
        this.btnBack = btnBack;
        this.rbHigh = rbHigh;
        this.rbStandard = rbStandard;
        this.rgQuality = rgQuality;
        this.swRecordAudio = swRecordAudio;
    }
}
