/*
 * Sends a single event out to a set of listeners while itself being a SimpleEventListener, so it
 * can be registered wherever one listener is expected.
 */
package unnamed;

import java.util.Set;

public final class ListenerBroadcaster extends ListenerSet<SimpleEventListener> implements SimpleEventListener {
    public ListenerBroadcaster(Set<ListenerEntry<SimpleEventListener>> set) {
        super(set);
    }

    // Forwards the event to every registered listener.
    @Override
    public final void dispatchEvent() {
        forEachListener(SimpleEventListener::dispatchEvent);
    }
}
