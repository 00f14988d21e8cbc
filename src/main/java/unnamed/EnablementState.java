/*
 * Three-valued state (unknown, enabled, disabled), each constant carrying a fixed numeric code and
 * a debug string built from the class name, identity hash, code and name.
 */
package unnamed;

public enum EnablementState implements NumberedEnum {
    UNKNOWN(0),
    ENABLED(1),
    DISABLED(2);

    /**
     * The numeric code used for this state; EnabledStateValidator accepts exactly 0, 1 and 2, the
     * codes declared here.
     */
    public final int code;

    private EnablementState(int code) {
        this.code = code;
    }

    /**
     * Prints e.g. "<unnamed.EnablementState@<hex identity hash> number=1 name=ENABLED>"; appending
     * the empty string adds nothing, and the capacity is only a hint.
     */
    @Override
    public final String toString() {
        String empty = "";
        String className = EnablementState.class.getName();
        int identityHashCode = System.identityHashCode(this);
        int number = this.code;
        String constantName = this.name();
        StringBuilder sb = new StringBuilder(empty.length() + 65 + className.length() + empty.length() + constantName.length());
        sb.append("<");
        sb.append(className);
        sb.append(empty);
        sb.append('@');
        sb.append(Integer.toHexString(identityHashCode));
        sb.append(empty);
        sb.append(" number=");
        sb.append(number);
        sb.append(empty);
        sb.append(" name=");
        sb.append(constantName);
        sb.append(empty);
        sb.append('>');
        return sb.toString();
    }
}
