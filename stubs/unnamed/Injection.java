package unnamed;

import java.util.Collection;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/*
 * Stand-in for the dependency-injection runtime (provider and factory interfaces, the set factory)
 * that the bundled ad pieces are wired with.
 */

interface ObjectFactory {
    Object get();
}

interface BindingFactory {
    Object get();
}

interface ObjectProvider<T> {
    T get();
}

interface InstanceProvider<T> {
    T get();
}

/** Builds, on each get(), the unmodifiable set of every single and every collection provider's values. */
class SetObjectProvider<T> implements ObjectProvider<Set<T>>, InstanceProvider<Set<T>> {
    private final List<InstanceProvider<T>> providers;
    private final List<InstanceProvider<Collection<T>>> collectionProviders;

    SetObjectProvider(List<InstanceProvider<T>> providers, List<InstanceProvider<Collection<T>>> collectionProviders) {
        this.providers = providers;
        this.collectionProviders = collectionProviders;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (InstanceProvider<T> provider : providers) {
            // A null from a provider, or a null element in a collection, goes into the set here.
            // Dagger's SetFactory throws NullPointerException on a null set contribution.
            set.add(provider.get());
        }
        for (InstanceProvider<Collection<T>> provider : collectionProviders) {
            set.addAll(provider.get());
        }
        return Collections.unmodifiableSet(set);
    }
}
