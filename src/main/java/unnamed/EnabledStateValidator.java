/*
 * Validator that accepts a number exactly when it maps to one of the three EnablementState
 * constants (0, 1 or 2).
 */
package unnamed;

public final class EnabledStateValidator implements NumberValidator {
    public static final NumberValidator INSTANCE;

    @Override
    public final boolean isValid(int number) {
        // The nested conditional picks a constant or null; for example 2 gives DISABLED and so
        // true, while 3 gives null and so false.
        return (number != 0 ? number != 1 ? number != 2 ? null : EnablementState.DISABLED : EnablementState.ENABLED
                : EnablementState.UNKNOWN) != null;
    }

    static {
        INSTANCE = new EnabledStateValidator();
    }
}
