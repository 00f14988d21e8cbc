/*
 * Interface for a flag that reports only whether it is enabled.
 */
package unnamed;

public interface FeatureFlag {
    boolean isEnabled();
}
