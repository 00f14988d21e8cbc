/*
 * Drives the bundled handlers directly with hand-built parameter maps and logs every callback they
 * make, in order, in the shared calls list, so each test asserts the exact sequence of effects.
 * The parcel test instead writes a request by hand and reads it back through RequestParcelCreator.
 * JUnit gives each test a fresh instance, so calls starts empty, and tests covering several cases
 * clear it between them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled ad message handlers (rewards, overlay closing, ad metadata) and request parcels. */
@RunWith(RobolectricTestRunner.class)
public class GmsgHandlersTest {
    private final List<Object> calls = new ArrayList<>();

    /**
     * Pairs alternating arguments as key then value, so params("a", "1") maps a to 1; an odd count
     * reads past the array's end and throws.
     */
    private static Map<String, String> params(String... keysAndValues) {
        Map<String, String> map = new HashMap<>();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            map.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return map;
    }

    @Test
    public void rewardHandlerGrantsOrReportsVideo() {
        RewardGrantHandler handler = new RewardGrantHandler(new RewardListener() {
            @Override
            public void onRewarded(GrantedReward reward) {
                calls.add(reward == null ? "no reward" : reward.type + " x" + reward.amount);
            }

            @Override
            public void onVideoStarted() {
                calls.add("started");
            }

            @Override
            public void onVideoCompleted() {
                calls.add("completed");
            }
        });
        handler.handle(null, params("action", "grant", "amount", "5", "type", "coins"));
        // A non-numeric amount, a missing amount and a missing type each still reach onRewarded,
        // but with null.
        handler.handle(null, params("action", "grant", "amount", "five", "type", "coins"));
        handler.handle(null, params("action", "grant", "type", "coins"));
        handler.handle(null, params("action", "grant", "amount", "5"));
        handler.handle(null, params("action", "video_start"));
        handler.handle(null, params("action", "video_complete"));
        // An unknown action makes no callback, so seven calls yield six entries.
        handler.handle(null, params("action", "other"));
        assertEquals(List.of("coins x5", "no reward", "no reward", "no reward", "started", "completed"), calls);
    }

    /**
     * Each overlay exists only when its flag is set, letting the close test choose which ones the
     * handler can find.
     */
    private AdViewHost host(boolean primary, boolean secondary) {
        return new AdViewHost() {
            @Override
            public AdCloseListener getCloseListener() {
                return () -> calls.add("listener");
            }

            @Override
            public AdOverlay getOverlay() {
                return primary ? () -> calls.add("primary") : null;
            }

            @Override
            public AdOverlay getSecondaryOverlay() {
                return secondary ? () -> calls.add("secondary") : null;
            }
        };
    }

    @Test
    public void closeHandlerClosesListenerThenOneOverlay() {
        CloseOverlayHandler handler = new CloseOverlayHandler();
        handler.handle(host(true, true), params());
        assertEquals(List.of("listener", "primary"), calls);
        calls.clear();
        // Without a primary overlay the handler falls back to the secondary one; with neither,
        // only the close listener is called.
        handler.handle(host(false, true), params());
        assertEquals(List.of("listener", "secondary"), calls);
        calls.clear();
        handler.handle(host(false, false), params());
        assertEquals(List.of("listener"), calls);
    }

    @Test
    public void metadataHandlerPassesNameAndBundle() {
        AdMetadataHandler handler = new AdMetadataHandler((name, metadata) -> {
            calls.add(name);
            calls.add(metadata);
        });
        // With no name parameter the listener gets the empty string, and the JSON values become
        // Bundle entries that keep their types, slot as an int.
        handler.handle(null, params("info", "{\"campaign\":\"spring\",\"slot\":2}"));
        assertEquals("", calls.get(0));
        Bundle metadata = (Bundle) calls.get(1);
        assertEquals("spring", metadata.getString("campaign"));
        assertEquals(2, metadata.getInt("slot"));
        calls.clear();
        // Malformed JSON and a missing info parameter both skip the listener entirely.
        handler.handle(null, params("name", "ad", "info", "{not json"));
        handler.handle(null, params("name", "ad"));
        assertTrue(calls.isEmpty());
    }

    /** Writes a long-form header, the size in its own int after it, around what body writes. */
    private static void longForm(Parcel parcel, int id, Runnable body) {
        // 0xFFFF in the high half marks the long form, and the field id sits in the low half.
        parcel.writeInt(0xFFFF0000 | id);
        // A zero placeholder is backfilled with the body's byte count: the end minus the
        // placeholder's position minus its own 4 bytes; the position then returns to the end so
        // later writes follow the body.
        int sizeAt = parcel.dataPosition();
        parcel.writeInt(0);
        body.run();
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizeAt);
        parcel.writeInt(end - sizeAt - 4);
        parcel.setDataPosition(end);
    }

    @Test
    public void requestParcelSkipsALongFormUnknownField() {
        Parcel parcel = Parcel.obtain();
        longForm(parcel, 20293, () -> {
            // Short-form headers hold the size in the high half and the id in the low half: 4 <<
            // 16 | 1 is field 1 carrying a 4-byte int.
            parcel.writeInt(4 << 16 | 1);
            parcel.writeInt(1);
            longForm(parcel, 2, () -> parcel.writeString("request"));
            parcel.writeInt(4 << 16 | 3);
            parcel.writeInt(7);
            longForm(parcel, 4, () -> parcel.writeByteArray(new byte[] {1, 2}));
            longForm(parcel, 5, () -> parcel.writeStringArray(new String[] {"a"}));
            longForm(parcel, 6, () -> parcel.writeStringArray(new String[] {"b", "c"}));
            // Field 42 is not one RequestParcel reads, so the creator must skip it by its stored
            // size for fields 7 and 8 to parse.
            longForm(parcel, 42, () -> parcel.writeString("an unknown field of 32 chars...."));
            parcel.writeInt(4 << 16 | 7);
            parcel.writeInt(1);
            parcel.writeInt(8 << 16 | 8);
            parcel.writeLong(9L);
        });
        parcel.setDataPosition(0);
        RequestParcel request = (RequestParcel) new RequestParcelCreator().createFromParcel(parcel);
        assertTrue(request.field1);
        assertEquals("request", request.field2);
        assertEquals(7, request.field3);
        assertArrayEquals(new byte[] {1, 2}, request.field4);
        assertArrayEquals(new String[] {"a"}, request.field5);
        assertArrayEquals(new String[] {"b", "c"}, request.field6);
        assertTrue(request.field7);
        assertEquals(9L, request.field8);
        parcel.recycle();
    }
}
