package unnamed;

public interface ResultCallback {
    /**
     * A single callback carrying the owner, the lifecycle event, a flag and a logger.
     */
    void onResult(ComponentOwner owner, ComponentLifecycle.Event event,
                  boolean hostNonce, CallLogger logger);
}
