/*
 * Handles a close message for an ad host by notifying the host's close listener first and then
 * closing at most one overlay, preferring the primary one.
 */
package unnamed;

import java.util.Map;

public final class CloseOverlayHandler implements GmsgHandler {
    @Override
    public final void handle(Object obj, Map map) {
        // The object must be an AdViewHost, or the cast throws ClassCastException.
        AdViewHost host = (AdViewHost) obj;
        if (host.getCloseListener() != null) {
            host.getCloseListener().onClose();
        }
        AdOverlay overlay = host.getOverlay();
        if (overlay != null) {
            overlay.close();
            return;
        }
        // Reached only when there is no primary overlay, so one message never closes both
        // overlays.
        AdOverlay secondaryOverlay = host.getSecondaryOverlay();
        if (secondaryOverlay != null) {
            secondaryOverlay.close();
        } else {
            AdUtils.logWarning("A GMSG tried to close something that wasn't an overlay.");
        }
    }
}
