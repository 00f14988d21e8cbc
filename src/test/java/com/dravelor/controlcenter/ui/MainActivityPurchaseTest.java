/*
 * Runs MainActivity's remove-ads button against an IInAppBillingService whose static fields decide
 * what the store answers. Each outcome is judged by flags that must move together: the button's
 * visibility, AdManager's adsRemoved, and MainActivity's static adsRemoved. Failures are also
 * checked as "Billing error" lines logged under the "iabv3" tag.
 */
package com.dravelor.controlcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.view.View;

import com.android.vending.billing.IInAppBillingService;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

import unnamed.AdManager;

/** Remove ads: the purchase flow against the billing stand-in. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityPurchaseTest {
    private static final String PURCHASE = "{\"orderId\":\"GPA.1\",\"productId\":\"remove_ads\"}";
    private MainActivity activity;

    @Before
    public void setUp() {
        // The flag is static and outlives each activity, so it is cleared before one is built.
        MainActivity.adsRemoved = false;
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // Drops log lines from setup, so billingErrors sees only what the click logs.
        ShadowLog.clear();
    }

    @After
    public void resetStore() {
        // The store's answers live in static fields. Resetting them after each test keeps one
        // test's buy code or owned items out of the next.
        IInAppBillingService.reset();
    }

    /**
     * Keeps only the error lines from the billing tag. Other log output under that tag is ignored.
     */
    private List<String> billingErrors() {
        List<String> errors = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("iabv3")) {
            if (item.msg.startsWith("Billing error")) {
                errors.add(item.msg);
            }
        }
        return errors;
    }

    private void assertAdsStay() {
        assertEquals(View.VISIBLE, activity.binding.btnRemoveAds.getVisibility());
        assertFalse(AdManager.instance.adsRemoved);
        assertFalse(MainActivity.adsRemoved);
    }

    private void assertAdsRemoved() {
        assertEquals(View.INVISIBLE, activity.binding.btnRemoveAds.getVisibility());
        assertTrue(AdManager.instance.adsRemoved);
        assertTrue(MainActivity.adsRemoved);
    }

    @Test
    public void notPurchasedReportsErrorAndKeepsButton() {
        // The processor must already be connected at this point, or the click would fail for a
        // different reason.
        assertTrue(activity.billingProcessor.isInitialized());
        activity.binding.btnRemoveAds.performClick();
        // With the service's default answers the click logs exactly one error, 101, and ads stay.
        assertEquals(List.of("Billing error 101"), billingErrors());
        assertAdsStay();
    }

    @Test
    public void alreadyOwnedIsLoadedFromStoreAndRemovesAds() {
        // Response 7 means the item is already owned. The processor then loads the owned list,
        // with its data and signature, and treats remove_ads as bought without logging an error.
        IInAppBillingService.buyResponseCode = 7;
        IInAppBillingService.ownedData.add(PURCHASE);
        IInAppBillingService.ownedSignatures.add("sig");
        activity.binding.btnRemoveAds.performClick();
        assertTrue(billingErrors().isEmpty());
        assertAdsRemoved();
        // The owned purchase ends up in the processor's product cache under its product id.
        assertTrue(activity.billingProcessor.cachedProducts.data.containsKey("remove_ads"));
    }

    @Test
    public void boughtThroughBuyIntentRemovesAds() {
        IInAppBillingService.buyResponseCode = 0;
        // Response 0 with a buy intent makes the processor launch that intent for a result.
        IInAppBillingService.buyIntent = PendingIntent.getActivity(activity, 0, new Intent("buy"), PendingIntent.FLAG_IMMUTABLE);
        activity.binding.btnRemoveAds.performClick();
        // 32459 is the request code the result must come back with for onActivityResult to route
        // it to billing.
        assertEquals(32459, shadowOf(activity).getLastIntentSenderRequest().requestCode);
        // Before the store answers, a pending-purchase payload is stored under the preferences
        // base key plus ".purchase.last.v2_6". It begins with the product type and id.
        String payload = activity.billingProcessor.loadString(activity.billingProcessor.getPreferencesBaseKey() + ".purchase.last.v2_6", null);
        assertTrue(payload.startsWith("inapp:remove_ads:"));

        // the store answers: the user cancelled
        activity.onActivityResult(32459, Activity.RESULT_CANCELED, new Intent().putExtra("RESPONSE_CODE", 1));
        assertEquals(List.of("Billing error 1"), billingErrors());
        assertAdsStay();

        // the store answers: bought
        Intent result = new Intent().putExtra("RESPONSE_CODE", 0)
                .putExtra("INAPP_PURCHASE_DATA", PURCHASE).putExtra("INAPP_DATA_SIGNATURE", "sig");
        // Purchase data and signature arrive in the result extras named by the billing protocol.
        activity.onActivityResult(32459, Activity.RESULT_OK, result);
        assertAdsRemoved();
        assertTrue(activity.billingProcessor.cachedProducts.data.containsKey("remove_ads"));
        // A completed purchase is cached and its pending payload is cleared, which is why the
        // lookup falls back to null.
        assertNull(activity.billingProcessor.loadString(activity.billingProcessor.getPreferencesBaseKey() + ".purchase.last.v2_6", null));
    }
}
