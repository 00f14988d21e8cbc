/*
 * Creates a new EventCallbackSet on each get, from the set of listener entries that the injected
 * provider supplies.
 */
package unnamed;

import java.util.Set;

public final class SetProvider implements ObjectFactory {
    public final ObjectProvider<Set<ListenerEntry<EventCallback>>> listenerSetProvider;

    public SetProvider(ObjectProvider<Set<ListenerEntry<EventCallback>>> listenerSetProvider) {
        this.listenerSetProvider = listenerSetProvider;
    }

    @Override
    public final Object get() {
        // The provider must be a SetObjectProvider, or this cast throws ClassCastException.
        return new EventCallbackSet(((SetObjectProvider) listenerSetProvider).get());
    }
}
