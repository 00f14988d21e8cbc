/*
 * Binds view_screen_time_out_expand to seven final fields. hideExpand comes from a binding tag,
 * and the six duration TextViews are looked up by id through VIEWS_WITH_IDS. A static inflate
 * builds the binding from a LayoutInflater. The public constructor maps eight slots and hands them
 * to the private one. That constructor assigns the fields, marks the roots and schedules one
 * rebind. The landscape subclass reuses all of this.
 */
package unnamed;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.dravelor.controlcenter.R;

/**
 * Binding for view_screen_time_out_expand. No variables are bound, so a rebind only clears the
 * dirty flags.
 */
public class ViewScreenTimeOutExpandBinding extends ViewDataBinding {
    /**
     * The six durations take slots 2 to 7 from shortest to longest, so tv15s is slot 2 and tv10m
     * is slot 7.
     */
    public static final SparseIntArray VIEWS_WITH_IDS;
    public final View hideExpand;
    public final TextView tv10m;
    public final TextView tv15s;
    public final TextView tv1m;
    public final TextView tv2m;
    public final TextView tv30s;
    public final TextView tv5m;
    /** Every bit set counts as a pending rebind until the constructor narrows it to 1. */
    public long dirtyFlags = -1L;

    /** Inflates view_screen_time_out_expand into the parent with the default binding component. */
    public static ViewScreenTimeOutExpandBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // inflateInternal is generic, so its result comes back typed as this class with no cast.
        return ViewDataBinding.inflateInternal(layoutInflater, R.layout.view_screen_time_out_expand, viewGroup, attachToParent, BindingDefaults.defaultComponent);
    }

    public ViewScreenTimeOutExpandBinding(BindingComponent component, View[] viewArr) {
        // Eight slots, 0 to 7; slots 0 and 1 are absent from the id table.
        this(component, viewArr, ViewDataBinding.mapBindings(component, viewArr, 8, VIEWS_WITH_IDS));
    }

    // Takes the views already mapped from the layout, indexed by binding position.
    private ViewScreenTimeOutExpandBinding(BindingComponent component, View[] viewArr, Object[] bindings) {
        super(component, viewArr[0], 0);
        // Slot 0 is cast to a plain View, so any view type placed there in the layout fits.
        this.hideExpand = (View) bindings[0];
        // Assignments do not follow slot order; each field reads the slot its id maps to, for
        // example tv10m from slot 7.
        this.tv10m = (TextView) bindings[7];
        this.tv15s = (TextView) bindings[2];
        this.tv1m = (TextView) bindings[4];
        this.tv2m = (TextView) bindings[5];
        this.tv30s = (TextView) bindings[3];
        this.tv5m = (TextView) bindings[6];
        // The root views are found through their layout tags. Clearing the tags leaves them free
        // for other use.
        for (View view : viewArr) {
            view.setTag(null);
        }
        setRootTag(viewArr);
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        // The scheduled executeBindings only sets dirtyFlags to 0 and changes none of these views.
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
        // Runs at class initialization, before the public constructor can pass the table to
        // mapBindings.
        VIEWS_WITH_IDS = new SparseIntArray();
        VIEWS_WITH_IDS.put(R.id.tv15s, 2);
        VIEWS_WITH_IDS.put(R.id.tv30s, 3);
        VIEWS_WITH_IDS.put(R.id.tv1m, 4);
        VIEWS_WITH_IDS.put(R.id.tv2m, 5);
        VIEWS_WITH_IDS.put(R.id.tv5m, 6);
        VIEWS_WITH_IDS.put(R.id.tv10m, 7);
    }
}
