package unnamed;

public interface ResultCallback {
    /**
     * A single callback carrying the owner, the lifecycle event, a flag and a logger.
     */
    void onResult(ComponentOwner control, ComponentLifecycle.Event trigger,
                  boolean hostNonce, CallLogger error);
}
