/*
 * Reports two separate boolean conditions: whether something is available and whether it is
 * active.
 */
package unnamed;

public interface StatusProvider {

    boolean isAvailable();

    boolean isActive();
}
