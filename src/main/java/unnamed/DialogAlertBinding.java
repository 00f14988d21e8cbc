/*
 * Ties the alert dialog layout to three public view fields. The public constructor maps the views
 * by id through VIEWS_WITH_IDS, passes the array to the private constructor, and schedules one
 * rebind. executeBindings then only marks the binding clean, and hasPendingBindings reports
 * whether that has happened yet.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for dialog_alert. No variables are bound, so a rebind only clears the dirty flags.
 */
public class DialogAlertBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the mapped array. Each slot must match the cast in the
     * private constructor, or a view lands in the wrong field or fails its cast.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final Button btnNegative;
    public final Button btnPositive;
    public final TextView tvMessage;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    /** Inflates dialog_alert into the parent with the default binding component. */
    public static DialogAlertBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.dialog_alert, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public DialogAlertBinding(BindingComponent component, View root) {
        // The array has four slots. Slots 1 to 3 hold the views named in VIEWS_WITH_IDS, and slot
        // 0 is not read here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 4, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private DialogAlertBinding(BindingComponent component, View root, Object[] bindings) {
        // localFieldCount 0, so no observable fields are watched.
        super(component, root, 0);
        this.btnNegative = (Button) bindings[1];
        this.btnPositive = (Button) bindings[2];
        this.tvMessage = (TextView) bindings[3];
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        // From here hasPendingBindings returns true, since 1 != 0, until the rebind runs
        // executeBindings and stores 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // The lock pairs this write with the read in hasPendingBindings, which may run on another
        // thread.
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
        VIEWS_WITH_IDS.put(R.id.btnNegative, 1);
        VIEWS_WITH_IDS.put(R.id.btnPositive, 2);
        VIEWS_WITH_IDS.put(R.id.tvMessage, 3);
    }
}
