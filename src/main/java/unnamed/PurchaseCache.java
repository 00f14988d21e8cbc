/*
 * Keeps purchases of one kind in memory, keyed by product id, and mirrors them into one preference
 * string. That string is a JSON object of {data, signature} entries. Every put first reloads, then
 * changes the map and saves. loaded remembers the last text read or written, so a reload parses
 * only when the stored text has changed, for example after something else wrote to the same key.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * Purchases of one type (products or subscriptions) by product id, saved in the preferences as
 * JSON so they outlive the process.
 */
public class PurchaseCache {
    public BillingManager owner;
    public String key;
    public HashMap<String, PurchaseRecord> data = new HashMap<>();
    /** The saved text that data was last read from or written to. */
    private String loaded;

    public PurchaseCache(BillingManager owner, String cacheKey) {
        this.owner = owner;
        // The key is prefixed with the owner's base key, so two caches with different cacheKey
        // values on the same owner never share a string.
        key = owner.getPreferencesBaseKey() + cacheKey;
        reloadDataIfNeeded();
    }

    /** Reads the saved purchases again when they changed since they were last read or written. */
    public void reloadDataIfNeeded() {
        String saved = owner.loadString(key, "{}");
        // The first call always parses, since loaded starts out null.
        if (saved.equals(loaded)) {
            return;
        }
        loaded = saved;
        data.clear();
        try {
            JSONObject all = new JSONObject(saved);
            for (Iterator<String> ids = all.keys(); ids.hasNext(); ) {
                String productId = ids.next();
                JSONObject purchase = all.getJSONObject(productId);
                data.put(productId, new PurchaseRecord(purchase.getString("data"), purchase.optString("signature", null)));
            }
        } catch (JSONException e) {
            // Malformed text leaves the map empty rather than half filled.
            data.clear();
        }
    }

    public void put(String productId, String purchaseData, String signature) {
        reloadDataIfNeeded();
        data.put(productId, new PurchaseRecord(purchaseData, signature));
        save();
    }

    public void clear() {
        data.clear();
        save();
    }

    private void save() {
        JSONObject all = new JSONObject();
        try {
            for (Map.Entry<String, PurchaseRecord> entry : data.entrySet()) {
                all.put(entry.getKey(), new JSONObject().put("data", entry.getValue().responseData)
                        .putOpt("signature", entry.getValue().signature));
            }
        } catch (JSONException e) {
            throw new IllegalStateException(e);
        }
        loaded = all.toString();
        owner.saveString(key, loaded);
    }
}
