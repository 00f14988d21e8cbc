/*
 * Callback interface whose single run method takes no arguments and returns nothing.
 */
package unnamed;

public interface ActionHandler {
    public void run();
}
