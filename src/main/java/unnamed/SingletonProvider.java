/*
 * Supplies feature flag values through a static instance whose supplier is built from a
 * DefaultFeatureFlagValues when the class loads.
 */
package unnamed;

public final class SingletonProvider implements ValueSupplier {
    public static SingletonProvider instance = new SingletonProvider();
    public final ValueSupplier<FeatureFlagValues> supplier;

    public SingletonProvider() {
        supplier = Helpers.memoize(new ConstantSupplier<>(new DefaultFeatureFlagValues()));
    }

    public static boolean isFeatureEnabled() {
        // The cast expects get to return a FeatureFlagValues from the supplier.
        return ((FeatureFlagValues) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
