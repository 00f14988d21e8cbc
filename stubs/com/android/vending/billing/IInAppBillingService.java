package com.android.vending.billing;

import android.app.PendingIntent;
import android.os.Bundle;
import android.os.IBinder;
import android.os.RemoteException;

import java.util.ArrayList;

/**
 * Stand-in for the Play Store's in-app billing service, version 3 (the AIDL interface
 * com.android.vending.billing.IInAppBillingService that the store app serves; there is no store
 * on this host). It answers as a store where nothing was bought: a buy request gets response 3
 * (billing unavailable) and no buy intent, and the lists of owned purchases are empty. It never
 * answers 7 (already owned) and never reports a purchase unless a test sets the fields below.
 */
public class IInAppBillingService {
    /** RESPONSE_CODE of getBuyIntent. */
    public static int buyResponseCode = 3;
    /** BUY_INTENT of getBuyIntent (none by default). */
    public static PendingIntent buyIntent;
    /** Owned in-app purchases: INAPP_PURCHASE_DATA texts and their signatures, in one order. */
    public static ArrayList<String> ownedData = new ArrayList<>();
    public static ArrayList<String> ownedSignatures = new ArrayList<>();

    /** Back to the store where nothing was bought. */
    public static void reset() {
        buyResponseCode = 3;
        buyIntent = null;
        ownedData = new ArrayList<>();
        ownedSignatures = new ArrayList<>();
    }

    /** The AIDL's Stub: turns the binder handed to onServiceConnected into the service. */
    public static class Stub {
        /**
         * The binder is ignored and a new service is returned even for null, whereas an AIDL
         * Stub.asInterface gives null for a null binder and otherwise wraps it in a proxy.
         */
        public static IInAppBillingService asInterface(IBinder binder) {
            return new IInAppBillingService();
        }
    }

    public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type, String developerPayload) throws RemoteException {
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", buyResponseCode);
        answer.putParcelable("BUY_INTENT", buyIntent);
        return answer;
    }

    /** Owned purchases of one type ("inapp" or "subs"); no subscriptions are ever owned. */
    public Bundle getPurchases(int apiVersion, String packageName, String type, String continuationToken) throws RemoteException {
        boolean inapp = "inapp".equals(type);
        Bundle answer = new Bundle();
        answer.putInt("RESPONSE_CODE", 0);
        answer.putStringArrayList("INAPP_PURCHASE_DATA_LIST", inapp ? new ArrayList<>(ownedData) : new ArrayList<String>());
        answer.putStringArrayList("INAPP_DATA_SIGNATURE_LIST", inapp ? new ArrayList<>(ownedSignatures) : new ArrayList<String>());
        return answer;
    }
}
