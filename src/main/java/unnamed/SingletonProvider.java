package unnamed;

public final class SingletonProvider implements ValueSupplier {
    /**
     * Created when the class loads. The supplier only ever yields the default flag values.
     */
    public static SingletonProvider instance = new SingletonProvider();
    public final ValueSupplier<FeatureFlagValues> supplier;

    public SingletonProvider() {
        DefaultFeatureFlagValues defaults = new DefaultFeatureFlagValues();
        ConstantSupplier constant = new ConstantSupplier<>(defaults);
        // Memoized, so the defaults object is handed out as the same shared instance.
        supplier = Helpers.memoize(constant);
    }

    public static boolean isFeatureEnabled() {
        return ((FeatureFlagValues) instance.get()).isEnabled();
    }

    @Override
    public final Object get() {
        return supplier.get();
    }
}
