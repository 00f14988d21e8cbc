/*
 * Holds one DefaultFeatureFlags behind a memoizing supplier and answers isEnabled from it through
 * the shared INSTANCE.
 */
package unnamed;

public final class SingletonSupplier implements ValueSupplier {
    public static SingletonSupplier INSTANCE = new SingletonSupplier();

    public SingletonSupplier() {
        // The wrapped constant supplier always returns the same DefaultFeatureFlags object.
        supplier = CoreUtils.memoize(new ConstantSupplier<>(new DefaultFeatureFlags()));
    }

    @Override
    public final Object get() {
        return supplier.get();
    }

    public static boolean isEnabled() {
        // The value is cast to FeatureFlags; INSTANCE is a non-final static, so reassigning it
        // changes what this reads.
        return ((FeatureFlags) SingletonSupplier.INSTANCE.get()).isEnabled();
    }

    public final ValueSupplier<FeatureFlags> supplier;
}
