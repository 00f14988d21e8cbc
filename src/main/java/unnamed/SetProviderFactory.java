package unnamed;

import java.util.Set;

public final class SetProviderFactory implements BindingFactory {
    public final InstanceProvider<Set<ListenerEntry<AdEventListener>>> setProvider;

    @Override
    public final Object get() {
        // Each call builds a new dispatcher; setProvider must be a SetObjectProvider, or the cast fails.
        return new AdEventDispatcher(((SetObjectProvider) this.setProvider).get());
    }

    public SetProviderFactory(InstanceProvider<Set<ListenerEntry<AdEventListener>>> setProvider) {
        this.setProvider = setProvider;
    }

}
