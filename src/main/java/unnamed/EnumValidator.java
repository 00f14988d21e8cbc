/*
 * Validator that accepts exactly the four numbers 0, 1, 2 and 1000, the codes of the ResultFlag
 * constants it maps them to.
 */
package unnamed;

public final class EnumValidator implements NumberValidator {
    public static final NumberValidator INSTANCE;

    static {
        INSTANCE = new EnumValidator();
    }

    @Override
    public final boolean isValid(int number) {
        // Mapping: 0 to ENUM_FALSE, 1 to ENUM_TRUE, 2 to ENUM_FAILURE, 1000 to ENUM_UNKNOWN; any
        // other number, such as 3, gives null and so false.
        return (number != 0 ? number != 1 ? number != 2 ? number != 1000 ? null : ResultFlag.ENUM_UNKNOWN : ResultFlag.ENUM_FAILURE
                : ResultFlag.ENUM_TRUE : ResultFlag.ENUM_FALSE) != null;
    }
}
