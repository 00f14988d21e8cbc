package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.nio.charset.StandardCharsets;

import org.junit.Test;

/** Rules of the bundled protobuf pieces: enum validators and printing, Utf8, RawMessageInfo. */
public class ProtoPiecesTest {

    @Test
    public void validatorsAcceptExactlyTheEnumNumbers() {
        for (int number : new int[] {0, 1, 2, 1000}) {
            assertTrue(number + "", EnumValidator.INSTANCE.isValid(number));
        }
        for (int number : new int[] {-1, 3, 999}) {
            assertFalse(number + "", EnumValidator.INSTANCE.isValid(number));
        }
        for (int number : new int[] {0, 1, 2}) {
            assertTrue(number + "", EnabledStateValidator.INSTANCE.isValid(number));
        }
        assertFalse(EnabledStateValidator.INSTANCE.isValid(3));
        assertFalse(EnabledStateValidator.INSTANCE.isValid(1000));
        for (int number = 0; number <= 5; number++) {
            assertTrue(number + "", CodedStateValidator.INSTANCE.isValid(number));
        }
        assertFalse(CodedStateValidator.INSTANCE.isValid(6));
    }

    @Test
    public void enumsPrintIdentityNumberAndName() {
        EncryptionMethod method = EncryptionMethod.TINK_HYBRID;
        assertEquals("<unnamed.EncryptionMethod@" + Integer.toHexString(System.identityHashCode(method))
                + " number=2 name=TINK_HYBRID>", method.toString());
        EnablementState state = EnablementState.ENABLED;
        assertEquals("<unnamed.EnablementState@" + Integer.toHexString(System.identityHashCode(state))
                + " number=1 name=ENABLED>", state.toString());
    }

    @Test
    public void utf8CountsBytesAndRejectsUnpairedSurrogates() {
        assertEquals(6, Utf8.encodedLength("a\u00e9\u20ac"));
        assertEquals(5, Utf8.encodedLength("a\ud83d\ude00"));
        UnpairedSurrogateException e = assertThrows(UnpairedSurrogateException.class,
                () -> Utf8.encodedLength("ab\u20ac\ud800"));
        assertEquals("Unpaired surrogate at index 3 of 4", e.getMessage());
    }

    @Test
    public void utf8ChecksWellFormedness() {
        byte[] good = "a\u00e9\u20ac\ud83d\ude00".getBytes(StandardCharsets.UTF_8);
        assertTrue(Utf8.isWellFormed(good, 0, good.length));
        assertEquals("a\u00e9\u20ac\ud83d\ude00", Utf8.decode(good, 0, good.length));
        // A range that starts past 0: "\u00e9\u20ac", bytes 1 to 5.
        assertTrue(Utf8.isWellFormed(good, 1, 5));
        // Overlong form, a lone continuation byte, an encoded surrogate, a cut-off sequence.
        byte[][] bad = {{(byte) 0xC0, (byte) 0x80}, {(byte) 0x80}, {(byte) 0xED, (byte) 0xA0, (byte) 0x80},
                {(byte) 0xE2, (byte) 0x82}};
        for (byte[] bytes : bad) {
            assertFalse(Utf8.isWellFormed(bytes, 0, bytes.length));
        }
        assertThrows(IllegalArgumentException.class, () -> Utf8.decode(bad[0], 0, 2));
    }

    @Test
    public void rawMessageInfoReadsFlags() {
        RawMessageInfo single = new RawMessageInfo(null, "\u0003", null);
        assertEquals(1, single.getSyntax());
        assertTrue(single.isMessageSetWireFormat());
        // Two chars: 13 low bits from the first, then the terminating char above them.
        RawMessageInfo wide = new RawMessageInfo(null, "\ue001\u0005", null);
        assertEquals(40961, wide.flags);
        assertEquals(1, wide.getSyntax());
        assertFalse(wide.isMessageSetWireFormat());
        assertEquals(2, new RawMessageInfo(null, "\u0000", null).getSyntax());
        IllegalStateException e = assertThrows(IllegalStateException.class, () -> new RawMessageInfo(null, "", null));
        assertEquals("Failed parsing '' with charArray.length of 0", e.getMessage());
    }
}
