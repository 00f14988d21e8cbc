/*
 * Pairs a purchase's raw JSON and its signature with the parsed details, which are read once, when
 * the record is built.
 */
package unnamed;

/** A purchase as the store sends it: the signed INAPP_PURCHASE_DATA, its signature, and the data read. */
public class PurchaseRecord {
    public String responseData;
    public String signature;
    /** null when responseData is not purchase JSON. */
    public PurchaseDetails purchaseData;

    public PurchaseRecord(String responseData, String signature) {
        this.responseData = responseData;
        this.signature = signature;
        purchaseData = PurchaseDetails.parse(responseData);
    }
}
