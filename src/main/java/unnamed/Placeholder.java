/*
 * Marker interface with no methods, plus one shared do-nothing instance, EMPTY.
 */
package unnamed;

public interface Placeholder {
    public static final Placeholder EMPTY =
            new Placeholder() {
            };
}
