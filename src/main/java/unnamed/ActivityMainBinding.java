/*
 * Links the main screen's eight buttons and three switches to typed MainBinding fields.
 * mapBindings fills twelve slots using VIEWS_WITH_IDS. The private constructor then casts slots 1
 * to 8 to Button and 9 to 11 to SwitchCompat, before the first bind is flagged and requested.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.widget.SwitchCompat;
import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for activity_main. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivityMainBinding extends MainBinding {
    /**
     * Buttons take slots 1 to 8 and switches 9 to 11. A new view needs its own slot here, a larger
     * count in mapBindings and a matching cast.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ActivityMainBinding(BindingComponent component, View root) {
        // 12 covers slots 0 to 11.
        this(component, root, ViewDataBinding.mapBindings(component, root, 12, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ActivityMainBinding(BindingComponent component, View root, Object[] bindings) {
        // A view of another type at a slot fails here with ClassCastException. A missing view does
        // not fail until the field is used, since casting null succeeds.
        super(component, root, 0, (Button) bindings[1], (Button) bindings[2], (Button) bindings[3],
                (Button) bindings[4], (Button) bindings[5], (Button) bindings[6],
                (Button) bindings[7], (Button) bindings[8], (SwitchCompat) bindings[9],
                (SwitchCompat) bindings[10], (SwitchCompat) bindings[11]);
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // The single bit marks the initial bind pending, so the requested rebind has work to
            // record.
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override  // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    static {
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.btnBackground, 1);
        VIEWS_WITH_IDS.put(R.id.btnControlBar, 2);
        VIEWS_WITH_IDS.put(R.id.btnCustomizeControls, 3);
        VIEWS_WITH_IDS.put(R.id.btnFeedback, 4);
        VIEWS_WITH_IDS.put(R.id.btnPolicy, 5);
        VIEWS_WITH_IDS.put(R.id.btnRate, 6);
        VIEWS_WITH_IDS.put(R.id.btnRecordSetup, 7);
        VIEWS_WITH_IDS.put(R.id.btnRemoveAds, 8);
        VIEWS_WITH_IDS.put(R.id.swNotification, 9);
        VIEWS_WITH_IDS.put(R.id.swService, 10);
        VIEWS_WITH_IDS.put(R.id.swVibration, 11);
    }
}
