/*
 * Casts each item to AdEventHolder and passes its listener, with onAdEvent as the action, to
 * AdUtil.callWith; INSTANCE is one shared consumer.
 */
package unnamed;

public final class AdEventConsumer implements ItemConsumer {
    public static final ItemConsumer INSTANCE = new AdEventConsumer();

    @Override // unnamed.ItemConsumer
    public final void accept(Object item) {
        AdUtil.callWith(((AdEventHolder) item).listener, AdEventListener::onAdEvent);
    }
}
