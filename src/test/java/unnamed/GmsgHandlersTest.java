package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The bundled ad message handlers: rewards, overlay closing, ad metadata. */
@RunWith(RobolectricTestRunner.class)
public class GmsgHandlersTest {
    private final List<Object> calls = new ArrayList<>();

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
        handler.handle(null, params("action", "grant", "amount", "five", "type", "coins"));
        handler.handle(null, params("action", "grant", "type", "coins"));
        handler.handle(null, params("action", "grant", "amount", "5"));
        handler.handle(null, params("action", "video_start"));
        handler.handle(null, params("action", "video_complete"));
        handler.handle(null, params("action", "other"));
        assertEquals(List.of("coins x5", "no reward", "no reward", "no reward", "started", "completed"), calls);
    }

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
        handler.handle(null, params("info", "{\"campaign\":\"spring\",\"slot\":2}"));
        assertEquals("", calls.get(0));
        Bundle metadata = (Bundle) calls.get(1);
        assertEquals("spring", metadata.getString("campaign"));
        assertEquals(2, metadata.getInt("slot"));
        calls.clear();
        handler.handle(null, params("name", "ad", "info", "{not json"));
        handler.handle(null, params("name", "ad"));
        assertTrue(calls.isEmpty());
    }
}
