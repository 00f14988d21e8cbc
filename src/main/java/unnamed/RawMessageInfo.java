/*
 * Describes a message schema from an info string whose first chars encode an integer of flags. The
 * low bits of those flags select the syntax and whether the message-set wire format is used.
 */
package unnamed;

public final class RawMessageInfo implements ProtoSchemaInfo {
    public final ProtoMessage defaultInstance;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public RawMessageInfo(ProtoMessage defaultInstance, String info, Object[] objects) {
        this.defaultInstance = defaultInstance;
        this.info = info;
        this.objects = objects;
        // Index of the next char to read once the first char has been consumed.
        int position = 1;
        char first;
        // An empty info string makes charAt fail, and each copy made below fails the same way,
        // ending in an IllegalStateException that reports the char count.
        try {
            first = info.charAt(0);
        } catch (IndexOutOfBoundsException e) {
            char[] chars = info.toCharArray();
            String copy = new String(chars);
            try {
                first = copy.charAt(0);
                info = copy;
            } catch (IndexOutOfBoundsException e1) {
                try {
                    char[] copiedChars = new char[copy.length()];
                    copy.getChars(0, copy.length(), copiedChars, 0);
                    copy = new String(copiedChars);
                    first = copy.charAt(0);
                    info = copy;
                } catch (IndexOutOfBoundsException e2) {
                    throw new IllegalStateException(String.format("Failed parsing '%s' with charArray.length of %d", copy,
                            Integer.valueOf(chars.length)), e2);
                }
            }
        }
        // A first char below 0xD800 is the whole flags value, so for example 'A' gives flags 65.
        if (first < '\ud800') {
            this.flags = first;
            return;
        }
        // The flags span several chars, 13 bits each, ending at the first char below the surrogate range.
        int value = first & 0x1fff;
        int shift = 13;
        char c;
        while (true) {
            int next = position + 1;
            // If the string ends before a char below 0xD800 appears, charAt throws
            // StringIndexOutOfBoundsException.
            c = info.charAt(position);
            if (c < '\ud800') {
                break;
            }
            // Example: the chars 0xE001 then 0x0005 give value = 1, the loop stops at 5, and the
            // flags become 5 << 13 | 1 = 40961.
            value |= (c & 0x1fff) << shift;
            shift += 13;
            position = next;
        }
        // The final char supplies the highest bits, placed above everything gathered so far.
        this.flags = c << shift | value;
    }

    @Override // unnamed.ProtoSchemaInfo
    public final ProtoMessage getDefaultInstance() {
        return this.defaultInstance;
    }

    @Override // unnamed.ProtoSchemaInfo
    public final int getSyntax() {
        // Bit 0 set means syntax 1, and bit 0 clear means syntax 2.
        return (this.flags & 1) == 1 ? 1 : 2;
    }

    @Override // unnamed.ProtoSchemaInfo
    public final boolean isMessageSetWireFormat() {
        // Bit 1 of the flags marks the message-set wire format.
        return (this.flags & 2) == 2;
    }
}
