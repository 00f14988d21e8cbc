/*
 * Stateless shared action that destroys each item passed to it. Items must be DestroyableComponent
 * instances, or the cast throws ClassCastException.
 */
package unnamed;

public final class DestroyCallback implements ItemAction {
    public static final ItemAction INSTANCE = new DestroyCallback();

    @Override // unnamed.ItemAction
    public final void accept(Object item) {
        ((DestroyableComponent) item).destroy();
    }
}
