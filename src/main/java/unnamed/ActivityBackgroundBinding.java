/*
 * Links the background-choice layout's back button, radio group and four radio buttons to typed
 * fields. The public constructor maps the inflated tree into seven slots through VIEWS_WITH_IDS,
 * and the private one casts slots 1 to 6 for BackgroundBinding. The first bind is then flagged in
 * dirtyFlags and requested; executeBindings and hasPendingBindings share that flag under the
 * object's lock.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for activity_background. No variables are bound, so a rebind only clears the dirty flags.
 */
public class ActivityBackgroundBinding extends BackgroundBinding {
    /**
     * Id-to-slot table read by mapBindings; each slot number must match the cast at that index in
     * the private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ActivityBackgroundBinding(BindingComponent component, View root) {
        // 7 is the array size, slots 0 to 6, so it must exceed the largest slot in VIEWS_WITH_IDS.
        this(component, root, ViewDataBinding.mapBindings(component, root, 7, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ActivityBackgroundBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1], (RadioGroup) bindings[2],
                (RadioButton) bindings[3], (RadioButton) bindings[4], (RadioButton) bindings[5],
                (RadioButton) bindings[6]);
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Flag 1 marks the initial bind as pending, so hasPendingBindings is true until
            // executeBindings runs.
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
        VIEWS_WITH_IDS.put(R.id.radioGroup, 2);
        VIEWS_WITH_IDS.put(R.id.rbCurrentWallpaper, 3);
        VIEWS_WITH_IDS.put(R.id.rbDefaultBackground, 4);
        VIEWS_WITH_IDS.put(R.id.rbScreenBlur, 5);
        VIEWS_WITH_IDS.put(R.id.rbTransparent, 6);
    }
}
