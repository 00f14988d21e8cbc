/*
 * Exposes the current session's info and a way to close it.
 */
package unnamed;

public interface SessionHandler {
    SessionInfo getSession();

    void close();
}
