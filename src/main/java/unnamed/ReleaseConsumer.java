/*
 * Shared stateless consumer that releases each item passed to it.
 */
package unnamed;

/**
 * Items that are not Releasable throw ClassCastException.
 */
public final class ReleaseConsumer implements ObjectConsumer {
    public static final ObjectConsumer INSTANCE = new ReleaseConsumer();

    @Override
    public final void accept(Object item) {
        ((Releasable) item).release();
    }
}
