/*
 * Joins three strings into a builder the caller supplies; the builder keeps the appended text and
 * any text it already held.
 */
package unnamed;

/**
 * Text helper of the bundled map entries.
 */
public final class StringUtils {
    private StringUtils() {
    }

    /** Appends the three parts to builder in order and returns the builder's text. */
    public static String concat(StringBuilder builder, String first, String second, String third) {
        builder.append(first);
        builder.append(second);
        builder.append(third);
        return builder.toString();
    }
}
