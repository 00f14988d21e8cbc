package unnamed;

public enum EnablementState implements NumberedEnum {
    UNKNOWN(0),
    ENABLED(1),
    DISABLED(2);

    public final int code;

    private EnablementState(int i) {
        this.code = i;
    }

    /**
     * Prints e.g. "<unnamed.EnablementState@<hex identity hash> number=1 name=ENABLED>"; appending
     * the empty str adds nothing, and the capacity is only a hint.
     */
    @Override
    public final String toString() {
        String str = "";
        String name = EnablementState.class.getName();
        int identityHashCode = System.identityHashCode(this);
        int i = this.code;
        String name2 = this.name();
        StringBuilder sb = new StringBuilder(str.length() + 65 + name.length() + str.length() + name2.length());
        sb.append("<");
        sb.append(name);
        sb.append(str);
        sb.append('@');
        sb.append(Integer.toHexString(identityHashCode));
        sb.append(str);
        sb.append(" number=");
        sb.append(i);
        sb.append(str);
        sb.append(" name=");
        sb.append(name2);
        sb.append(str);
        sb.append('>');
        return sb.toString();
    }
}
