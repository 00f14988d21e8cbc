/*
 * Returns null for both single-view and multi-view lookups, so a caller moves on to another mapper
 * for any layout id.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Mapper of the data-binding library's own layouts. The library brings none, so it knows no
 * layout.
 */
public class BaseDataBinderMapper extends BinderMapper {
    @Override
    public ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId) {
        return null;
    }

    @Override
    public ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId) {
        return null;
    }
}
