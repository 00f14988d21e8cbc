/*
 * Links activity_customize_controls' back button and its two lists of available and selected
 * controls to typed fields. The public constructor maps the inflated tree into four slots through
 * VIEWS_WITH_IDS, and the private one casts slots 1 to 3 for CustomizeControlsBinding. It then
 * flags and requests the first bind; dirtyFlags, read and written under the object's lock, is the
 * only state.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.dravelor.controlcenter.R;

/**
 * Binding for activity_customize_controls. No variables are bound, so a rebind only clears the
 * dirty flags.
 */
public class ActivityCustomizeControlsBinding extends CustomizeControlsBinding {
    /**
     * Id-to-slot table read by mapBindings; each number must match the cast at that index in the
     * private constructor.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    public ActivityCustomizeControlsBinding(BindingComponent component, View root) {
        // 4 is the slot count, indexes 0 to 3, so it must exceed the largest slot.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ActivityCustomizeControlsBinding(BindingComponent component, View root, Object[] bindings) {
        super(component, root, 0, (Button) bindings[1], (RecyclerView) bindings[2],
                (RecyclerView) bindings[3]);
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        synchronized (this) {
            // Setting 1 before requestRebind means hasPendingBindings reports true until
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
        VIEWS_WITH_IDS.put(R.id.rvAvailable, 2);
        VIEWS_WITH_IDS.put(R.id.rvSelected, 3);
    }
}
