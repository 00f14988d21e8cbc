/*
 * Numbered encryption methods, looked up by number with fromNumber and printed with identity hash,
 * number and name. CodedStateValidator treats a number as valid exactly when fromNumber finds a
 * constant for it.
 */
package unnamed;

public enum EncryptionMethod implements NumberedEnum {
    UNKNOWN_ENCRYPTION_METHOD(0),
    BITSLICER(1),
    TINK_HYBRID(2),
    UNENCRYPTED(3),
    DG(4),
    DG_XTEA(5);

    public final int number;

    private EncryptionMethod(int number) {
        this.number = number;
    }

    /** The constant with this number, or null. */
    public static EncryptionMethod fromNumber(int number) {
        // Linear scan over values(), which returns a new array on each call; for example 5 returns
        // DG_XTEA, while 6 or -1 returns null.
        for (EncryptionMethod method : values()) {
            if (method.number == number) {
                return method;
            }
        }
        return null;
    }

    /**
     * Same layout as EnablementState's debug string, such as "<...EncryptionMethod@1a2b number=2
     * name=TINK_HYBRID>".
     */
    @Override
    public final String toString() {
        String name = EncryptionMethod.class.getName();
        int hashCode = System.identityHashCode(this);
        // The capacity is only a sizing hint; the builder grows if the text is longer.
        StringBuilder sb = new StringBuilder(name.length() + 77 + name.length());
        sb.append("<");
        sb.append(name);
        sb.append('@');
        sb.append(Integer.toHexString(hashCode));
        sb.append(" number=");
        sb.append(this.number);
        sb.append(" name=");
        sb.append(name());
        sb.append('>');
        return sb.toString();
    }
}
