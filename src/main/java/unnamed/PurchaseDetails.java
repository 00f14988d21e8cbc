/*
 * Pulls the product id and the order id out of a purchase's JSON text.
 */
package unnamed;

import org.json.JSONException;
import org.json.JSONObject;

/** What a purchase's data says: the product and the order. */
public class PurchaseDetails {
    public String productId;
    public String orderId;

    /** Reads the store's INAPP_PURCHASE_DATA; null when it is not purchase JSON. */
    public static PurchaseDetails parse(String json) {
        try {
            JSONObject purchase = new JSONObject(json);
            PurchaseDetails details = new PurchaseDetails();
            details.productId = purchase.getString("productId");
            // orderId is optional and stays null when it is absent. A missing productId makes
            // getString throw, and parse then returns null.
            details.orderId = purchase.optString("orderId", null);
            return details;
        } catch (JSONException e) {
            return null;
        }
    }
}
