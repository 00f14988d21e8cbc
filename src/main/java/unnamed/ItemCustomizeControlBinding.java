/*
 * Ties one customize-list row to its hide button, drag handle, icon and title. ControlsAdapter
 * inflates one per row. The public constructor maps the views by id, the private one casts them
 * into fields and schedules a rebind, and executeBindings merely clears the dirty flag that
 * hasPendingBindings reads.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for item_customize_control. No variables are bound, so a rebind only clears the dirty
 * flags.
 */
public class ItemCustomizeControlBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the mapped array. The numbers must stay in step with the
     * casts below: two ImageViews swapped here would compile and run but fill the wrong fields.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final ImageView btnHide;
    public final ImageView imgDrag;
    public final ImageView imgIcon;
    public final TextView tvTitle;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    /** Inflates item_customize_control into the parent with the default binding component. */
    public static ItemCustomizeControlBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.item_customize_control, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public ItemCustomizeControlBinding(BindingComponent component, View root) {
        // The array has five slots. Slots 1 to 4 hold the mapped views, and slot 0 is not read
        // here.
        this(component, root, ViewDataBinding.mapBindings(component, root, 5, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ItemCustomizeControlBinding(BindingComponent component, View root, Object[] bindings) {
        // localFieldCount 0: no observable fields.
        super(component, root, 0);
        this.btnHide = (ImageView) bindings[1];
        this.imgDrag = (ImageView) bindings[2];
        this.imgIcon = (ImageView) bindings[3];
        this.tvTitle = (TextView) bindings[4];
        // The root is found through its layout tag. Clearing the tag leaves it free for other use.
        root.setTag(null);
        setRootTag(root);
        // Setting 1 makes hasPendingBindings return true until executeBindings runs and stores 0.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override  // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        // Locked so the cleared flag is seen by hasPendingBindings on another thread.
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
        VIEWS_WITH_IDS.put(R.id.btnHide, 1);
        VIEWS_WITH_IDS.put(R.id.imgDrag, 2);
        VIEWS_WITH_IDS.put(R.id.imgIcon, 3);
        VIEWS_WITH_IDS.put(R.id.tvTitle, 4);
    }
}
