/*
 * UTF-8 helpers built around one shared processor chosen at class load. Validation and decoding go
 * to that processor. encodedLength works out the byte count of a UTF-16 sequence itself and checks
 * it for int overflow. The partial methods pack an incomplete multi-byte sequence into an int
 * state, with -1 for malformed input.
 */
package unnamed;

public final class Utf8 {
    /**
     * The unsafe processor is used only when both unsafe features are available and the platform
     * is not Android; otherwise the safe one.
     */
    public static final Utf8Processor UTF8 = (UnsafeSupport.byteBufferSupported && UnsafeSupport.arraySupported && !PlatformCheck.isAndroid()) ? new UnsafeUtf8Processor() : new SafeUtf8Processor();

    public static boolean isWellFormed(byte[] bytes, int offset, int size) {
        // A result of 0 from partialIsValid means the range ends on a complete, well-formed
        // sequence.
        return UTF8.partialIsValid(0, bytes, offset, size) == 0;
    }

    /**
     * Counts 1 byte per ASCII char, 2 below U+0800, 3 for other BMP chars and 4 per surrogate
     * pair. For example "é€" gives 2 + 3 = 5. An unpaired surrogate throws
     * UnpairedSurrogateException.
     */
    public static int encodedLength(CharSequence sequence) {
        int last;
        int i = 0;
        int utf16Length = sequence.length();
        int utf8Length = utf16Length;
        // The ASCII prefix adds nothing, since utf8Length already counts one byte per char.
        while (i < utf16Length && sequence.charAt(i) < '\u0080') {
            i++;
        }
        while (i < utf16Length) {
            char c = sequence.charAt(i);
            if (c < 2048) {
                // (127 - c) is negative exactly when c is 128 or more, so the shift adds 1 for a
                // two-byte char and 0 for ASCII.
                utf8Length += ((127 - c) >>> 31);
                i++;
            } else {
                // Once a char of U+0800 or above appears, this inner loop finishes the rest of the
                // sequence, starting from that same char.
                int utf16Length2 = sequence.length();
                int j = i;
                while (j < utf16Length2) {
                    char c2 = sequence.charAt(j);
                    if (c2 < 2048) {
                        utf8Length += ((127 - c2) >>> 31);
                        last = j;
                    } else {
                        utf8Length += 2;
                        // A high surrogate adds 2 here and its low half adds the base 1 of each
                        // unit, totalling 4 for the pair.
                        if ('\ud800' <= c2 && c2 <= '\udfff') {
                            int cp = Character.codePointAt(sequence, j);
                            // A lone surrogate comes back from codePointAt unchanged and below the
                            // supplementary range, so it is rejected.
                            if (cp < Character.MIN_SUPPLEMENTARY_CODE_POINT) {
                                throw new UnpairedSurrogateException(j, utf16Length2);
                            }
                            // Skips the low surrogate, which is already counted.
                            last = j + 1;
                        } else {
                            last = j;
                        }
                    }
                    j = last + 1;
                }
                // Past Integer.MAX_VALUE the sum wraps negative and drops below utf16Length;
                // adding 2^32 shows the true count in the message.
                if (utf8Length < utf16Length) {
                    StringBuilder sb = new StringBuilder(54);
                    sb.append("UTF-8 length does not fit in int: ");
                    sb.append(utf8Length + 4294967296L);
                    throw new IllegalArgumentException(sb.toString());
                }
                return utf8Length;
            }
        }
        if (utf8Length < utf16Length) {
            StringBuilder sb = new StringBuilder(54);
            sb.append("UTF-8 length does not fit in int: ");
            sb.append(utf8Length + 4294967296L);
            throw new IllegalArgumentException(sb.toString());
        }
        return utf8Length;
    }

    public static String decode(byte[] bytes, int offset, int size) {
        return UTF8.decodeUtf8(bytes, offset, size);
    }

    public static int partialOneByte(int byte1) {
        // As a signed byte, a lead byte above -12 cannot start a valid sequence, so the state is
        // -1.
        if (byte1 > -12) {
            return -1;
        }
        return byte1;
    }

    public static int partialTwoBytes(int byte1, int byte2) {
        // Continuation bytes run from -128 to -65 as signed bytes; anything higher is malformed.
        if (byte1 > -12 || byte2 > -65) {
            return -1;
        }
        // The lead byte sits in the low bits and the next byte is shifted up by 8, giving one int
        // state.
        return byte1 ^ (byte2 << 8);
    }

    public static int partialThreeBytes(int byte1, int byte2, int byte3) {
        if (byte1 > -12 || byte2 > -65 || byte3 > -65) {
            return -1;
        }
        return (byte1 ^ (byte2 << 8)) ^ (byte3 << 16);
    }

    /**
     * bytes[initial - 1] is the lead byte, and limit - initial counts how many bytes follow it (0
     * to 2). For example initial 5 and limit 7 pack bytes 4, 5 and 6.
     */
    public static int partialState(byte[] bytes, int initial, int limit) {
        byte byte1 = bytes[initial - 1];
        switch (limit - initial) {
            case 0:
                return partialOneByte(byte1);
            case 1:
                return partialTwoBytes(byte1, bytes[initial]);
            case 2:
                return partialThreeBytes(byte1, bytes[initial], bytes[initial + 1]);
            default:
                // Callers must pass at most two bytes after the lead byte; more means the sequence
                // was not incomplete.
                throw new AssertionError();
        }
    }
}
