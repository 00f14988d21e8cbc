/*
 * Holds a message lazily as a parsed ProtoMessage, as its serialized ProtoBytes, or as both, and
 * converts between them on demand. Both fields are volatile and are filled under the object's
 * lock, so toBytes and ensureInitialized do not fill a field twice when several threads call them.
 * equals compares whichever form both sides share, and when only one side is parsed it first
 * initializes the other side.
 */
package unnamed;

public class LazyField {
    public volatile ProtoMessage value;
    public volatile ProtoBytes bytes;

    static {
        ProtoExtensions.getEmptyRegistry();
    }

    public final int getSerializedSize() {
        if (bytes != null) {
            // Bytes take priority over the message, and the cast expects the stored bytes to be a
            // LiteralProtoBytes. With neither field set, the size is 0.
            return ((LiteralProtoBytes) bytes).bytes.length;
        }
        if (value != null) {
            return value.getSerializedSize();
        }
        return 0;
    }

    public final ProtoBytes toBytes() {
        if (this.bytes != null) {
            return this.bytes;
        }
        ProtoBytes current;
        // The second check runs under the lock because another thread may have set bytes after the
        // unlocked read. In that case its value is returned instead of serializing again.
        synchronized (this) {
            if (this.bytes == null) {
                this.bytes = value == null ? ProtoBytes.EMPTY : value.toBytes();
                return this.bytes;
            }
            current = this.bytes;
        }
        return current;
    }

    public final void ensureInitialized(ProtoMessage defaultInstance) {
        if (this.value != null) {
            return;
        }
        synchronized (this) {
            if (this.value == null) {
                try {
                    if (false) {
                        throw (InvalidProtoException) null;
                    }
                    // Installs only the default instance, paired with empty bytes; nothing is
                    // parsed here.
                    this.value = defaultInstance;
                    this.bytes = ProtoBytes.EMPTY;
                } catch (InvalidProtoException unused) {
                    this.value = defaultInstance;
                    this.bytes = ProtoBytes.EMPTY;
                }
            }
        }
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof LazyField)) {
            return false;
        }
        LazyField lazyField = (LazyField) obj;
        ProtoMessageOrBuilder own = value;
        ProtoMessageOrBuilder other = lazyField.value;
        if (own == null && other == null) {
            return toBytes().equals(lazyField.toBytes());
        }
        if (own != null && other != null) {
            return own.equals(other);
        }
        if (own != null) {
            // This changes the other field, whose message becomes own's default instance before
            // the comparison.
            lazyField.ensureInitialized(own.getDefaultInstance());
            return own.equals(lazyField.value);
        }
        ensureInitialized(other.getDefaultInstance());
        return value.equals(other);
    }

    @Override
    public int hashCode() {
        // A constant hash keeps equal fields hashing alike, even though equals compares bytes for
        // one pair and messages for another.
        return 1;
    }
}
