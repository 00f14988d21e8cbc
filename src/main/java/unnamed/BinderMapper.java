/*
 * Base for factories that turn a layout id and its inflated view, or views, into a typed binding.
 * getDataBinderForViews serves layouts whose root is a merge with several top-level views, and
 * collectMappers lets one mapper pull in others.
 */
package unnamed;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import java.util.Collections;
import java.util.List;

/**
 * Makes the binding for an inflated layout. Each returns null for a layout it does not know, so
 * DataBindingUtil can ask the next mapper.
 */
public abstract class BinderMapper {
    public abstract ViewDataBinding getDataBinder(BindingComponent component, View view, int layoutId);

    public abstract ViewDataBinding getDataBinderForViews(BindingComponent component, View[] views, int layoutId);

    /** Further mappers to ask after this one; none unless a subclass names some. */
    public List<BinderMapper> collectMappers() {
        return Collections.emptyList();
    }
}
