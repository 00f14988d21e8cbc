/*
 * Offers only inflate and setContentView of the runtime's DataBindingUtil; the runtime's bind,
 * getBinding, findBinding and setDefaultComponent are not here.
 */
package androidx.databinding;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import unnamed.BinderMapper;
import unnamed.BindingComponent;
import unnamed.BindingDefaults;
import unnamed.ControlCenterDataBinderMapper;

/**
 * Stand-in for androidx.databinding.DataBindingUtil from the data-binding runtime
 * (androidx.databinding:databinding-runtime), which is not served here. It inflates a layout and
 * asks the app's ControlCenterDataBinderMapper, then the mappers that one collects, for the
 * binding of the views the layout added.
 */
public class DataBindingUtil {
    private static final List<BinderMapper> MAPPERS = collectMappers(new ControlCenterDataBinderMapper());

    /** Inflates a layout and binds it with the default component. */
    public static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, layoutId, parent, attachToParent, BindingDefaults.defaultComponent);
    }

    /**
     * Attached to a parent, the views the layout added to it are bound (several for a merge
     * layout); otherwise the inflated root is.
     */
    static <T extends ViewDataBinding> T inflate(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        boolean useChildren = parent != null && attachToParent;
        int startChildren = useChildren ? parent.getChildCount() : 0;
        View view = inflater.inflate(layoutId, parent, attachToParent);
        if (useChildren) {
            return bindToAddedViews(bindingComponent, parent, startChildren, layoutId);
        }
        return bind(bindingComponent, new View[]{view}, layoutId);
    }

    /** Sets the activity's content view and binds the views it put into the content frame. */
    public static <T extends ViewDataBinding> T setContentView(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup contentView = activity.getWindow().getDecorView().findViewById(android.R.id.content);
        return bindToAddedViews(BindingDefaults.defaultComponent, contentView, 0, layoutId);
    }

    private static <T extends ViewDataBinding> T bindToAddedViews(Object bindingComponent,
            ViewGroup parent, int startChildren, int layoutId) {
        View[] added = new View[parent.getChildCount() - startChildren];
        for (int i = 0; i < added.length; i++) {
            added[i] = parent.getChildAt(startChildren + i);
        }
        return bind(bindingComponent, added, layoutId);
    }

    /** The first binding a mapper makes; null if no mapper knows the layout. */
    @SuppressWarnings("unchecked")
    private static <T extends ViewDataBinding> T bind(Object bindingComponent, View[] roots, int layoutId) {
        BindingComponent component = (BindingComponent) bindingComponent;
        for (BinderMapper mapper : MAPPERS) {
            ViewDataBinding binding = roots.length == 1
                    ? mapper.getDataBinder(component, roots[0], layoutId)
                    : mapper.getDataBinderForViews(component, roots, layoutId);
            if (binding != null) {
                return (T) binding;
            }
        }
        return null;
    }

    /** The app's mapper, then every mapper reachable through collectMappers, each class once. */
    private static List<BinderMapper> collectMappers(BinderMapper appMapper) {
        List<BinderMapper> mappers = new ArrayList<>();
        Set<Class<?>> seen = new HashSet<>();
        mappers.add(appMapper);
        seen.add(appMapper.getClass());
        for (int i = 0; i < mappers.size(); i++) {
            for (BinderMapper mapper : mappers.get(i).collectMappers()) {
                if (seen.add(mapper.getClass())) {
                    mappers.add(mapper);
                }
            }
        }
        return mappers;
    }
}
