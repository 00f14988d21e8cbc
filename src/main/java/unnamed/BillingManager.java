/*
 * Keeps this app's view of what the user owns in the store. initialize binds asynchronously, and
 * billingService stays null until onServiceConnected. A purchase load before that ends in the
 * catch and is reported as error 100. Two PurchaseCaches, built with this manager and a key
 * suffix, keep products and subscriptions apart, and failures are logged rather than thrown.
 */
package unnamed;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.IBinder;
import android.preference.PreferenceManager;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import java.util.ArrayList;

/**
 * In-app billing (version 3) with the Play Store's billing service: binds to it, keeps the owned
 * products and subscriptions in caches saved in the preferences and reports errors. The purchase
 * flow itself runs in MainActivity through these members.
 */
public class BillingManager {
    /** Told about a product that is owned. */
    public interface PurchaseHandler {
        void handlePurchase(String productId, PurchaseDetails details);
    }

    public Context context;
    public String contextPackageName;
    /** Public key that purchase signatures are checked with; empty: no check. */
    public String licenseKey;
    /** Merchant id that order ids must start with; this constructor sets none, so none is checked. */
    public String developerMerchantId;
    public PurchaseHandler eventHandler;
    public IInAppBillingService billingService;
    public PurchaseCache cachedProducts;
    public PurchaseCache cachedSubscriptions;

    /**
     * Connection callbacks run on the main thread. A disconnect clears billingService, so
     * isInitialized turns false until the system reconnects the binding.
     */
    public ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            billingService = IInAppBillingService.Stub.asInterface(service);
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            billingService = null;
        }
    };

    public BillingManager(Context context, String licenseKey, PurchaseHandler handler) {
        this.context = context;
        this.licenseKey = licenseKey;
        eventHandler = handler;
        contextPackageName = context.getPackageName();
        // The suffixes keep the product and subscription caches apart in storage.
        cachedProducts = new PurchaseCache(this, ".products.cache.v2_6");
        cachedSubscriptions = new PurchaseCache(this, ".subscriptions.cache.v2_6");
    }

    /** Binds to the store's billing service; isInitialized() is true once it is connected. */
    public void initialize() {
        // setPackage makes the intent explicit, which bindService needs, and limits binding to the
        // Play Store package. Binding is asynchronous, so this returns before billingService is
        // set.
        Intent intent = new Intent("com.android.vending.billing.InAppBillingService.BIND");
        intent.setPackage("com.android.vending");
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    public boolean isInitialized() {
        return billingService != null;
    }

    public String getPreferencesBaseKey() {
        // Example: package pkg gives pkg_preferences, and savePurchasePayload appends
        // .purchase.last.v2_6 to that.
        return contextPackageName + "_preferences";
    }

    public String loadString(String key, String defaultValue) {
        return PreferenceManager.getDefaultSharedPreferences(context).getString(key, defaultValue);
    }

    public void saveString(String key, String value) {
        PreferenceManager.getDefaultSharedPreferences(context).edit().putString(key, value).apply();
    }

    /** Keeps the payload of the purchase under way (null when it is over). */
    public void savePurchasePayload(String payload) {
        saveString(getPreferencesBaseKey() + ".purchase.last.v2_6", payload);
    }

    public void reportBillingError(int errorCode, Throwable error) {
        Log.e("iabv3", "Billing error " + errorCode, error);
    }

    /** Asks the store which products and subscriptions are owned and refills both caches. */
    public void loadOwnedPurchasesFromGoogle() {
        loadPurchasesByType("inapp", cachedProducts);
        loadPurchasesByType("subs", cachedSubscriptions);
    }

    private void loadPurchasesByType(String type, PurchaseCache cache) {
        try {
            // 3 is the billing API version passed to getPurchases; the null argument is the
            // continuation token for the first page.
            Bundle owned = billingService.getPurchases(3, contextPackageName, type, null);
            // Only a zero response code replaces the cache; on any other code the old entries
            // stay.
            if (owned.getInt("RESPONSE_CODE") == 0) {
                // Clearing first means a product missing from the reply is dropped from the cache.
                cache.clear();
                ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
                ArrayList<String> signatures = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
                for (int i = 0; i < dataList.size(); i++) {
                    String data = dataList.get(i);
                    // The product id comes from the PurchaseRecord built from the data and its
                    // signature. The raw data and signature are stored under that id, paired by
                    // index across the two lists.
                    cache.put(new PurchaseRecord(data, signatures.get(i)).purchaseData.productId, data, signatures.get(i));
                }
            }
        } catch (Exception e) {
            // Any failure, including a null service before connection or a malformed reply, is
            // reported as code 100. It leaves this type's cache as it was, or partly refilled if
            // the failure came during the loop.
            reportBillingError(100, e);
        }
    }

    /** The cached purchase of productId, or null when the cache has none. */
    public PurchaseDetails getPurchaseTransactionDetails(String productId, PurchaseCache cache) {
        // cache.data is keyed by product id, as filled in loadPurchasesByType.
        PurchaseRecord record = cache.data.get(productId);
        return record != null ? record.purchaseData : null;
    }

    /** True when no merchant id is set, or the order id is "<merchant id>.<number>". */
    public boolean checkMerchant(PurchaseDetails details) {
        if (developerMerchantId == null) {
            return true;
        }
        if (details == null || details.orderId == null) {
            return false;
        }
        // Example: merchant id 1234 and order id 1234.5678 give the dot at 4 and prefix 1234, a
        // match. An order id with no dot, or one starting with a dot, fails because dot is then -1
        // or 0.
        int dot = details.orderId.indexOf('.');
        return dot > 0 && details.orderId.substring(0, dot).equals(developerMerchantId);
    }
}
