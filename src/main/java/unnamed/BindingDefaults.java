/*
 * Single shared component that every binding's static inflate passes to inflateInternal.
 */
package unnamed;

/**
 * The component that bindings inflated without an explicit one receive. Nothing sets it, so it is
 * null.
 */
public class BindingDefaults {
    public static BindingComponent defaultComponent;
}
