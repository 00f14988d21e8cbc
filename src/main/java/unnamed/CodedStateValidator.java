package unnamed;

public final class CodedStateValidator implements NumberValidator {
    public static final NumberValidator INSTANCE;

    static {
        INSTANCE = new CodedStateValidator();
    }

    @Override
    public final boolean isValid(int number) {
        // Valid exactly when EncryptionMethod has a constant for the number.
        return EncryptionMethod.fromNumber(number) != null;
    }
}
