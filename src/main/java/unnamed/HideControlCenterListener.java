package unnamed;

/**
 * Asks the control center to hide. Implementers define onRequestHide; tiles call either name.
 */
public interface HideControlCenterListener {
    void onRequestHide();

    default void hideControlCenter() {
        onRequestHide();
    }
}
