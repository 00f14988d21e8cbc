/*
 * Turns a message's parameter map into an ad metadata callback. The name parameter becomes the
 * metadata name, and the JSON text under info is parsed and converted to a Bundle. Both go to the
 * listener only when a Bundle results. With no listener, every message is ignored.
 */
package unnamed;

import android.os.Bundle;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public final class AdMetadataHandler implements GmsgHandler<Object> {
    public final AdMetadataListener listener;

    public AdMetadataHandler(AdMetadataListener listener) {
        this.listener = listener;
    }

    @Override
    public final void handle(Object obj, Map<String, String> map) {
        String name;
        if (this.listener == null) {
            return;
        }
        String nameParam = map.get("name");
        if (nameParam == null) {
            AdUtil.warn("Ad metadata with no name parameter.");
            // A missing name is logged and replaced by an empty name, so the metadata is still
            // delivered.
            name = "";
        } else {
            name = nameParam;
        }
        Bundle metadata = null;
        if (map.containsKey("info")) {
            try {
                metadata = JsonUtil.toBundle(new JSONObject(map.get("info")));
            } catch (JSONException e) {
                AdUtil.errorWithCause("Failed to convert ad metadata to JSON.", e);
            }
        }
        // metadata stays null when info is absent or its JSON fails to parse, so both cases log
        // this error and skip the listener.
        if (metadata == null) {
            AdUtil.error("Failed to convert ad metadata to Bundle.");
            return;
        }
        this.listener.onAdMetadata(name, metadata);
    }
}
