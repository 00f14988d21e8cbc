package androidx.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.LifecycleOwner;

import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Stand-in for androidx.databinding.ViewDataBinding from the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served here. It holds only what the
 * app's binding classes call: finding the views of an inflated layout by their binding tags and
 * ids, linking a binding to its root views, and rebinding. No layout of the app binds variables.
 */
public abstract class ViewDataBinding {
    /**
     * Root views of every binding made so far. Both sides are weak, so a dropped view tree and its
     * binding can be collected; a view stays known as a root even after its binding is gone.
     */
    private static final Map<View, WeakReference<ViewDataBinding>> ROOTS = new WeakHashMap<>();

    /** The root of the layout; the first root view of a merge layout. */
    private final View root;

    /**
     * The component and the count of observed fields are part of the runtime's contract; with no
     * variables in any layout there is nothing to keep from them.
     */
    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // Both bindingComponent and localFieldCount are dropped, unlike the runtime, which keeps
        // the component and makes one field-observer slot per local field.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /** Inflates a layout and binds it with the given component, as DataBindingUtil.inflate does. */
    protected static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        return DataBindingUtil.inflate(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    /** Maps the views of a single-root layout; see the array form. */
    protected static Object[] mapBindings(Object bindingComponent, View root, int numBindings,
            SparseIntArray viewsWithIds) {
        return mapBindings(bindingComponent, new View[]{root}, numBindings, viewsWithIds);
    }

    /**
     * Collects the views of an inflated layout into slots: a root tagged "layout.../name_N" goes
     * to slot N, any view tagged "binding_N" to slot N, and any other view whose id is a key of
     * viewsWithIds to that key's slot. The first view found for a slot keeps it.
     */
    protected static Object[] mapBindings(Object bindingComponent, View[] roots, int numBindings,
            SparseIntArray viewsWithIds) {
        // There is no IncludedLayouts argument, unlike the runtime, so a non-root view tagged
        // "layout/..." is never bound as an included layout of its own; it can still fill a slot
        // through viewsWithIds by its id.
        Object[] bindings = new Object[numBindings];
        for (View root : roots) {
            mapBindings(root, bindings, viewsWithIds, true);
        }
        return bindings;
    }

    private static void mapBindings(View view, Object[] bindings, SparseIntArray viewsWithIds,
            boolean isRoot) {
        // A view that is the root of another binding (a custom view's own merge layout, bound
        // while it was built) belongs to that binding, with everything below it.
        if (ROOTS.containsKey(view)) {
            return;
        }
        Object tag = view.getTag();
        int index = -1;
        if (tag instanceof String && (isRoot && ((String) tag).startsWith("layout")
                || ((String) tag).startsWith("binding_"))) {
            index = slotOf((String) tag);
        } else if (viewsWithIds != null && view.getId() > 0) {
            index = viewsWithIds.get(view.getId(), -1);
        }
        if (index >= 0 && bindings[index] == null) {
            bindings[index] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapBindings(group.getChildAt(i), bindings, viewsWithIds, false);
            }
        }
    }

    /** The number after the last underscore of a tag, or -1 if there is none. */
    private static int slotOf(String tag) {
        int start = tag.lastIndexOf('_') + 1;
        if (start == 0 || start == tag.length()) {
            return -1;
        }
        for (int i = start; i < tag.length(); i++) {
            if (!Character.isDigit(tag.charAt(i))) {
                return -1;
            }
        }
        return Integer.parseInt(tag.substring(start));
    }

    /** Links this binding to the root of a single-root layout. */
    protected void setRootTag(View view) {
        // No view tag is set, unlike the runtime, which stores the binding in the root view's tag
        // under its dataBinding id; the weak ROOTS map is the only link here.
        ROOTS.put(view, new WeakReference<>(this));
    }

    /** Links this binding to every root of a merge layout. */
    protected void setRootTag(View[] views) {
        for (View view : views) {
            setRootTag(view);
        }
    }

    /** No layout has variables, so a rebind can run at once instead of on the next frame. */
    protected void requestRebind() {
        executeBindings();
    }

    protected abstract void executeBindings();

    public abstract boolean hasPendingBindings();

    /** The owner would bound observed LiveData; no layout observes any, so nothing is kept. */
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
    }
}
