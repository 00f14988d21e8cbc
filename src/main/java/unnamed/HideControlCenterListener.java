/*
 * Single no-argument callback; the implementer decides how hiding happens.
 */
package unnamed;

/**
 * Asks the control center to hide.
 */
public interface HideControlCenterListener {
    void onRequestHide();
}
