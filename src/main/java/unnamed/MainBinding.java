/*
 * Abstract binding of the main settings screen, holding eight action buttons and three switches
 * for the service, notification and vibration options. A concrete subclass hands in all of them,
 * and the fields never change afterward.
 */
package unnamed;

import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for activity_main. Every view field is assigned once, in the constructor.
 */
public abstract class MainBinding extends ViewDataBinding {
    public final Button btnBackground;
    public final Button btnControlBar;
    public final Button btnCustomizeControls;
    public final Button btnFeedback;
    public final Button btnPolicy;
    public final Button btnRate;
    public final Button btnRecordSetup;
    public final Button btnRemoveAds;
    public final SwitchCompat swNotification;
    public final SwitchCompat swService;
    public final SwitchCompat swVibration;

    /**
     * The views arrive already found. The eight Buttons share a type, as do the three
     * SwitchCompats, so a wrong order compiles but attaches a listener to the wrong control. No
     * inflate is declared here, so instances come from the subclass.
     */
    public MainBinding(Object bindingComponent, View root, int localFieldCount, Button btnBackground, Button btnControlBar, Button btnCustomizeControls, Button btnFeedback, Button btnPolicy, Button btnRate, Button btnRecordSetup, Button btnRemoveAds, SwitchCompat swNotification, SwitchCompat swService, SwitchCompat swVibration) {
        super(bindingComponent, root, localFieldCount);
        this.btnBackground = btnBackground;
        this.btnControlBar = btnControlBar;
        this.btnCustomizeControls = btnCustomizeControls;
        this.btnFeedback = btnFeedback;
        this.btnPolicy = btnPolicy;
        this.btnRate = btnRate;
        this.btnRecordSetup = btnRecordSetup;
        this.btnRemoveAds = btnRemoveAds;
        this.swNotification = swNotification;
        this.swService = swService;
        this.swVibration = swVibration;
    }
}
