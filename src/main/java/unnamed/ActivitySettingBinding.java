/*
 * Links activity_setting's back button, colour seek bar, position radio group with its four
 * buttons, and width seek bar to typed fields. mapBindings fills nine slots from VIEWS_WITH_IDS,
 * the private constructor casts slots 1 to 8, and the first bind is then flagged and requested.
 * dirtyFlags, guarded by the binding's lock, is what hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.SeekBar;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;
import com.rtugeek.android.colorseekbar.ColorSeekBar;

/**
 * Binding for activity_setting. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivitySettingBinding extends SettingActivityBinding {
    /**
     * Id-to-slot table for mapBindings; each slot must match the cast at that index in the private
     * constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ActivitySettingBinding(BindingComponent component, View root) {
        // 9 is the slot count, indexes 0 to 8.
        this(component, root, ViewDataBinding.mapBindings(component, root, 9, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ActivitySettingBinding(BindingComponent component, View root, Object[] bindings) {
        // The view at slot 2 must be a ColorSeekBar, and the one at slot 8 a SeekBar, or the cast
        // fails while the binding is built.
        super(component, root, 0, (Button) bindings[1], (ColorSeekBar) bindings[2],
                (RadioGroup) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5],
                (RadioButton) bindings[6], (RadioButton) bindings[7], (SeekBar) bindings[8]);
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Marks the initial bind pending, so hasPendingBindings reports true until
            // executeBindings clears it.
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
        VIEWS_WITH_IDS.put(R.id.btnBack, 1);
        VIEWS_WITH_IDS.put(R.id.colorSeekBar, 2);
        VIEWS_WITH_IDS.put(R.id.radioGroupPosition, 3);
        VIEWS_WITH_IDS.put(R.id.rbBot, 4);
        VIEWS_WITH_IDS.put(R.id.rbLeft, 5);
        VIEWS_WITH_IDS.put(R.id.rbRight, 6);
        VIEWS_WITH_IDS.put(R.id.rbTop, 7);
        VIEWS_WITH_IDS.put(R.id.seekBarWidth, 8);
    }
}
