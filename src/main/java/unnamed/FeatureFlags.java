/*
 * Four boolean state queries that an implementation answers, none of which take arguments.
 */
package unnamed;

public interface FeatureFlags {
    boolean isEnabled();

    boolean isReady();

    boolean isExpired();

    boolean isLocked();
}
