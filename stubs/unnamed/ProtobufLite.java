package unnamed;

import java.nio.charset.StandardCharsets;
import java.util.Arrays;

/*
 * Stand-in for the protobuf-lite runtime types used by the bundled protobuf pieces (LazyField,
 * MapEntry, MapFieldSchemas, RawMessageInfo, Utf8, ProtoBuilder and the enum validators).
 */

interface ProtoMessageOrBuilder {
    ProtoMessage getDefaultInstance();
}

interface ProtoMessage extends ProtoMessageOrBuilder {
    int getSerializedSize();

    ProtoBytes toBytes();
}

interface ProtoSchemaInfo {
    ProtoMessage getDefaultInstance();

    int getSyntax();

    boolean isMessageSetWireFormat();
}

/** An immutable byte string; every one made here is a LiteralProtoBytes. */
abstract class ProtoBytes {
    static final ProtoBytes EMPTY = new LiteralProtoBytes(new byte[0]);
}

final class LiteralProtoBytes extends ProtoBytes {
    final byte[] bytes;

    LiteralProtoBytes(byte[] bytes) {
        this.bytes = bytes;
    }

    @Override
    public boolean equals(Object other) {
        return other instanceof LiteralProtoBytes && Arrays.equals(bytes, ((LiteralProtoBytes) other).bytes);
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(bytes);
    }
}

final class ProtoExtensions {
    private static final ProtoExtensions EMPTY = new ProtoExtensions();

    static ProtoExtensions getEmptyRegistry() {
        return EMPTY;
    }
}

final class InvalidProtoException extends Exception {
}

abstract class MessageBuilderBase<M extends ProtoMessage, B> {
    private final M defaultInstance;

    MessageBuilderBase(M defaultInstance) {
        this.defaultInstance = defaultInstance;
    }

    public ProtoMessage getDefaultInstance() {
        return defaultInstance;
    }
}

/** A message with no fields: it serializes to no bytes. */
final class ConfigMessage implements ProtoMessage {
    static final ConfigMessage DEFAULT_INSTANCE = new ConfigMessage();

    @Override
    public ProtoMessage getDefaultInstance() {
        return DEFAULT_INSTANCE;
    }

    @Override
    public int getSerializedSize() {
        return 0;
    }

    @Override
    public ProtoBytes toBytes() {
        return ProtoBytes.EMPTY;
    }
}

class SortedArrayMap {
    boolean immutable;

    static void checkMutable(SortedArrayMap map) {
        if (map.immutable) {
            throw new UnsupportedOperationException();
        }
    }
}

class MapSchema {
}

interface NumberValidator {
    boolean isValid(int number);
}

interface NumberedEnum {
}

enum ResultFlag {
    ENUM_FALSE, ENUM_TRUE, ENUM_FAILURE, ENUM_UNKNOWN
}

final class UnpairedSurrogateException extends IllegalArgumentException {
    UnpairedSurrogateException(int index, int length) {
        super("Unpaired surrogate at index " + index + " of " + length);
    }
}

/** The stand-in offers no sun.misc.Unsafe access. */
final class UnsafeSupport {
    static final boolean byteBufferSupported = false;
    static final boolean arraySupported = false;
}

final class PlatformCheck {
    static boolean isAndroid() {
        // Protobuf's own Android check tests for the libcore.io.Memory class and excludes
        // Robolectric. This stub instead compares the VM name, so the two can disagree, for
        // example under Robolectric.
        return "Dalvik".equals(System.getProperty("java.vm.name"));
    }
}

/**
 * Checks and decodes UTF-8. A partial state is 0 when complete, -1 when malformed, or else the
 * lead bytes of an unfinished sequence as Utf8.partialState folds them.
 */
abstract class Utf8Processor {
    abstract int partialIsValid(int state, byte[] bytes, int index, int size);

    abstract String decodeUtf8(byte[] bytes, int index, int size);
}

class SafeUtf8Processor extends Utf8Processor {
    @Override
    int partialIsValid(int state, byte[] bytes, int index, int size) {
        // The incoming state is ignored, and scanning always starts as if no sequence were
        // pending. Protobuf's SafeProcessor first completes the unfinished sequence that a nonzero
        // state describes, so bytes that continue an earlier chunk are rejected here as malformed.
        int limit = index + size;
        while (index < limit) {
            int byte1 = bytes[index++];
            if (byte1 >= 0) {
                continue;
            }
            if (byte1 < (byte) 0xE0) {
                if (index >= limit) {
                    return byte1;
                }
                // Rejects a continuation byte in lead position and the overlong forms C0 and C1.
                if (byte1 < (byte) 0xC2 || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else if (byte1 < (byte) 0xF0) {
                if (index >= limit - 1) {
                    return Utf8.partialState(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                // Rejects overlong forms (E0 80..9F) and surrogates (ED A0..BF).
                if (byte2 > (byte) 0xBF || (byte1 == (byte) 0xE0 && byte2 < (byte) 0xA0)
                        || (byte1 == (byte) 0xED && byte2 >= (byte) 0xA0) || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            } else {
                if (index >= limit - 2) {
                    return Utf8.partialState(bytes, index, limit);
                }
                int byte2 = bytes[index++];
                // Rejects leads above F4, overlong forms (F0 80..8F) and code points above 10FFFF.
                if (byte2 > (byte) 0xBF || (((byte1 << 28) + (byte2 - (byte) 0x90)) >> 30) != 0
                        || bytes[index++] > (byte) 0xBF || bytes[index++] > (byte) 0xBF) {
                    return -1;
                }
            }
        }
        return 0;
    }

    @Override
    String decodeUtf8(byte[] bytes, int index, int size) {
        if ((index | size | (bytes.length - index - size)) < 0) {
            throw new ArrayIndexOutOfBoundsException("buffer length=" + bytes.length + ", index=" + index + ", size=" + size);
        }
        if (partialIsValid(0, bytes, index, size) != 0) {
            // Protobuf's decodeUtf8 reports malformed input as InvalidProtocolBufferException, a
            // checked IOException. This stub throws an unchecked IllegalArgumentException with the
            // same message, so callers that catch IOException will not catch it.
            throw new IllegalArgumentException("Protocol message had invalid UTF-8.");
        }
        return new String(bytes, index, size, StandardCharsets.UTF_8);
    }
}

/** Reads arrays the same way as the safe processor; Utf8 picks it only where UnsafeSupport allows. */
final class UnsafeUtf8Processor extends SafeUtf8Processor {
}
