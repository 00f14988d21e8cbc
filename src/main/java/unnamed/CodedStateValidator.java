package unnamed;

public final class CodedStateValidator implements NumberValidator {
    public static final NumberValidator INSTANCE;

    static {
        NumberValidator validator = new CodedStateValidator();

        INSTANCE = validator;
    }

    @Override
    public final boolean isValid(int i) {
        // Valid exactly when CodedState has a constant for the number.
        return CodedState.fromNumber(i) != null;
    }
}
