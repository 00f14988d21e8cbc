/*
 * Main settings screen. It has switches for the control-center service, the notification listener
 * and vibration, and buttons that open the other setup screens through AdManager.showAd, send
 * feedback, show the policy, ask for a rating, and buy an in-app product that removes ads. The
 * purchase starts in onViewClicked through billingProcessor and returns in onActivityResult under
 * request code 32459. There, and in purchaseHandler, a match on the remove-ad product id hides the
 * button and sets the adsRemoved flags. onResume refreshes the switches from the real system state
 * after a delay, and the switch listeners act only on user presses, so that refresh does not feed
 * back into them. onDestroy drops the refresh post and unbinds the billing service.
 */
package com.dravelor.controlcenter.ui;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.CompoundButton;

import androidx.core.os.HandlerCompat;

import com.dravelor.controlcenter.R;
import com.dravelor.controlcenter.base.BaseActivity;
import com.dravelor.controlcenter.service.ControlCenterService;

import java.util.UUID;

import org.json.JSONObject;

import unnamed.AdManager;
import unnamed.AppUtils;
import unnamed.BackgroundNavigation;
import unnamed.BillingManager;
import unnamed.ControlBarNavigation;
import unnamed.CustomizeNavigation;
import unnamed.MainBinding;
import unnamed.OverlayPermissionDialog;
import unnamed.PurchaseCache;
import unnamed.PurchaseDetails;
import unnamed.PurchaseRecord;
import unnamed.PurchaseVerifier;
import unnamed.RateManager;
import unnamed.RecordSetupNavigation;
import unnamed.SharedPrefsHelper;

public class MainActivity extends BaseActivity<MainBinding> implements OverlayPermissionDialog.OverlayPermissionListener{
    public OverlayPermissionDialog overlayDialog;
    public RateManager rateManager;
    public BillingManager billingProcessor;
    /**
     * Static, so a value set here is kept across instances of this screen within the process.
     */
    public static boolean adsRemoved;
    public Handler handler;

    @Override
    public int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    public void initViews() {
        // Billing is set up before anything else, because purchaseHandler is handed to it and the
        // remove-ads click needs isInitialized to be true.
        billingProcessor = new BillingManager(this,"",purchaseHandler);
        billingProcessor.initialize();

        rateManager = new RateManager(this);
        // Bound to the looper of the thread running initViews; it carries the delayed service
        // start and the onResume refresh.
        handler = new Handler();
        overlayDialog = new OverlayPermissionDialog(this);
        binding.swService.setOnCheckedChangeListener(serviceSwitchListener);
        binding.swNotification.setOnCheckedChangeListener(notificationSwitchListener);
        binding.swVibration.setOnCheckedChangeListener(vibrationSwitchListener);

        binding.btnBackground.setOnClickListener(this);
        binding.btnControlBar.setOnClickListener(this);
        binding.btnCustomizeControls.setOnClickListener(this);
        binding.btnFeedback.setOnClickListener(this);
        binding.btnPolicy.setOnClickListener(this);
        binding.btnRate.setOnClickListener(this);
        binding.btnRecordSetup.setOnClickListener(this);
        binding.btnRemoveAds.setOnClickListener(this);

    }

    @SuppressLint("NonConstantResourceId")
    @Override
    public void onViewClicked(int viewId) {
        int id = viewId;
        switch (id){
            case R.id.btnBackground:
                // The other screens are not started here; each is wrapped in a navigation object
                // and handed to AdManager.showAd.
                AdManager.instance.showAd(this,true
                        ,new BackgroundNavigation(this));
                break;

            case R.id.btnControlBar:
                AdManager.instance.showAd(this,true
                ,new ControlBarNavigation(this));
                break;

            case R.id.btnCustomizeControls:
                AdManager.instance.showAd(this,true
                ,new CustomizeNavigation(this));
                break;

            case R.id.btnFeedback:
                String app_name = getString(R.string.app_name);
                String mail = getString(R.string.mail_support);
                // Stays empty if the package lookup fails, so the subject then ends with "version:
                // )".
                String versionName = "";
                try {
                    String pgName = getPackageName();
                    versionName = getPackageManager().getPackageInfo(pgName, 0).versionName;
                } catch (PackageManager.NameNotFoundException e) {
                    e.printStackTrace();
                }
                // ACTION_SENDTO with a bare mailto: URI offers only email apps in the chooser; the
                // support address goes in EXTRA_EMAIL.
                Intent emailIntent = new Intent(Intent.ACTION_SENDTO);
                String uriText = "mailto:";
                Uri data = Uri.parse(uriText);
                emailIntent.setData(data);
                emailIntent.putExtra(Intent.EXTRA_EMAIL, new String[]{mail});
                emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Feedback App: " + app_name + "(" + getPackageName() + ", version: " + versionName + ")");
                emailIntent.putExtra(Intent.EXTRA_TEXT, "");

                startActivity(Intent.createChooser(emailIntent, "Send mail Report App !"));
                break;

            case R.id.btnPolicy:
                Uri uri = Uri.parse(getString(R.string.link_policy));
                Intent intentR = new Intent(Intent.ACTION_VIEW, uri);
                startActivity(intentR);
                break;

            case R.id.btnRate:
                rateManager.showRateDialog(false);
                break;

            case R.id.btnRecordSetup:
                AdManager.instance.showAd(this,true
                ,new RecordSetupNavigation(this));
                break;

            case R.id.btnRemoveAds:
                String productId = getString(R.string.remove_ad_id);
                // Nothing happens when billing is not initialized or the product id resource is
                // empty.
                if (billingProcessor.isInitialized() && !TextUtils.isEmpty(productId) && !TextUtils.isEmpty("inapp")) {
                    try {
                        // The payload has the form "inapp:<productId>:<random UUID>" and is saved
                        // before the buy intent is requested; onActivityResult clears it with null
                        // after a result with RESULT_OK and response 0.
                        String purchasePayload = "inapp:" + productId + ":" + UUID.randomUUID().toString();
                        billingProcessor.savePurchasePayload(purchasePayload);
                        // A null bundle ends the click without any report.
                        Bundle buyBundle = billingProcessor.billingService.getBuyIntent(3, billingProcessor.contextPackageName, productId, "inapp", purchasePayload);
                        if (buyBundle != null) {
                            int responseCode = buyBundle.getInt("RESPONSE_CODE");
                            // Response 0 means the purchase flow can start; its result comes back
                            // to onActivityResult with request code 32459, which is the only code
                            // handled there.
                            if (responseCode == 0) {
                                PendingIntent buyIntent = buyBundle.getParcelable("BUY_INTENT");
                                if (buyIntent != null) {
                                    startIntentSenderForResult(buyIntent.getIntentSender(), 32459, new Intent(), 0, 0, 0);
                                } else {
                                    billingProcessor.reportBillingError(103, null);
                                }
                            } else if (responseCode == 7) {
                                // item already owned: refresh the caches and deliver the existing purchase
                                PurchaseCache cachedProducts = billingProcessor.cachedProducts;
                                cachedProducts.reloadDataIfNeeded();
                                // Looks in the product cache first, then the subscription cache,
                                // and loads owned purchases only when neither holds the id.
                                if (!cachedProducts.data.containsKey(productId)) {
                                    PurchaseCache cachedSubscriptions = billingProcessor.cachedSubscriptions;
                                    cachedSubscriptions.reloadDataIfNeeded();
                                    if (!cachedSubscriptions.data.containsKey(productId)) {
                                        billingProcessor.loadOwnedPurchasesFromGoogle();
                                    }
                                }
                                // Details are read from the product cache. If the merchant check
                                // passes and they are null, the subscription cache is tried before
                                // the details are handed to the event handler.
                                PurchaseDetails details = billingProcessor.getPurchaseTransactionDetails(productId, billingProcessor.cachedProducts);
                                if (!billingProcessor.checkMerchant(details)) {
                                    Log.i("iabv3", "Invalid or tampered merchant id!");
                                    billingProcessor.reportBillingError(104, null);
                                } else if (billingProcessor.eventHandler != null) {
                                    if (details == null) {
                                        details = billingProcessor.getPurchaseTransactionDetails(productId, billingProcessor.cachedSubscriptions);
                                    }
                                    billingProcessor.eventHandler.handlePurchase(productId, details);
                                }
                            } else {
                                billingProcessor.reportBillingError(101, null);
                            }
                        }
                    } catch (Exception e) {
                        // Any exception in the flow is logged and reported as error 110.
                        Log.e("iabv3", "Error in purchase", e);
                        billingProcessor.reportBillingError(110, e);
                    }
                }
                break;
        }
    }


    @Override
    public void initData() {

    }

    public CompoundButton.OnCheckedChangeListener serviceSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            // isPressed is true only for user taps, so setChecked calls from the onResume refresh
            // neither start nor stop the service.
            if(buttonView.isPressed()){
                if(isChecked){
                    // The start waits 500 ms, and the preference is written only when the runnable
                    // runs. This post has no token, so removing onDestroy's token callbacks does
                    // not drop it.
                    handler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            startServiceIfNeeded(MainActivity.this);
                            SharedPrefsHelper.instance.setBoolean("enable_service",true);
                        }
                    },500);
                }else{
                    // Stopping happens immediately, and the preference is set to false in the same
                    // step.
                    Intent intent = new Intent(MainActivity.this, ControlCenterService.class);
                    stopService(intent);
                    SharedPrefsHelper.instance.setBoolean("enable_service",false);
                }
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener notificationSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(buttonView.isPressed()){
                // Opens the system notification-listener settings instead of changing any state
                // here; the switch is later set from the real access state by the onResume
                // refresh. Below M a press only toggles the switch itself.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    Intent intent = new Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS);
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    startActivity(intent);
                }
            }
        }
    };

    public CompoundButton.OnCheckedChangeListener vibrationSwitchListener = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if(buttonView.isPressed()){
                // Only the preference is written; the onResume refresh treats a missing value as
                // true.
                SharedPrefsHelper.instance.setBoolean("vibration",isChecked);
            }
        }
    };

    public BillingManager.PurchaseHandler purchaseHandler = new BillingManager.PurchaseHandler(){

        @Override
        public void handlePurchase(String productId, PurchaseDetails details) {
            // Compares against the remove-ad product id resource; any other product shows the
            // button again and loads an ad.
            if(productId.equals(getString(R.string.remove_ad_id))) {
                adsRemoved = true;
                AdManager.instance.adsRemoved = true;
                binding.btnRemoveAds.setVisibility(View.INVISIBLE);
            }else
                {
                binding.btnRemoveAds.setVisibility(View.VISIBLE);
                AdManager.instance.loadAd();
            }
        }

    };

    public static void startServiceIfNeeded(MainActivity activity) {
        // The guard keeps repeated switch-ons from sending extra start intents to a service that
        // is already running.
        if (!AppUtils.isServiceRunning(activity, ControlCenterService.class)) {
            activity.startService(new Intent(activity, ControlCenterService.class));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        boolean handled = true;
        // Only the purchase request code is handled here; other codes, including 100 from the
        // overlay settings, go to super, as does a purchase result without data.
        if (requestCode == 32459) {
            if (data != null) {
                int responseCode = data.getIntExtra("RESPONSE_CODE", 0);
                Log.d("iabv3", String.format("resultCode = %d, responseCode = %d", resultCode, responseCode));
                // resultCode -1 is Activity.RESULT_OK. Any other resultCode, or a non-zero
                // RESPONSE_CODE, is passed to reportBillingError as the response code;
                // RESPONSE_CODE defaults to 0 when absent.
                if (resultCode == -1 && responseCode == 0) {
                    String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
                    String dataSignature = data.getStringExtra("INAPP_DATA_SIGNATURE");
                    try {
                        JSONObject purchase = new JSONObject(purchaseData);
                        String productId = purchase.getString("productId");
                        boolean signatureValid;
                        try {
                            // An exception during verification counts as an invalid signature.
                            signatureValid = TextUtils.isEmpty(billingProcessor.licenseKey)
                                    || PurchaseVerifier.verifyPurchase(productId, billingProcessor.licenseKey, purchaseData, dataSignature);
                        } catch (Exception e) {
                            signatureValid = false;
                        }
                        if (!signatureValid) {
                            Log.e("iabv3", "Public key signature doesn't match!");
                            billingProcessor.reportBillingError(102, null);
                        } else {
                            String lastPurchase = billingProcessor.loadString(billingProcessor.getPreferencesBaseKey() + ".purchase.last.v2_6", null);
                            // The test groups as (stored value starts with "subs") || (JSON has
                            // "autoRenewing"). Example: a stored "inapp:p:…" and no autoRenewing
                            // field give "inapp", so the data goes to cachedProducts.
                            String purchaseType = (!TextUtils.isEmpty(lastPurchase) && lastPurchase.startsWith("subs") || purchase.has("autoRenewing"))
                                    ? "subs" : "inapp";
                            PurchaseCache purchaseCache = purchaseType.equals("subs") ? billingProcessor.cachedSubscriptions : billingProcessor.cachedProducts;
                            purchaseCache.put(productId, purchaseData, dataSignature);
                            // The button and ad flags change only when an event handler is set;
                            // the product check mirrors purchaseHandler.handlePurchase.
                            if (billingProcessor.eventHandler != null) {
                                String purchasedProductId = new PurchaseRecord(purchaseData, dataSignature).purchaseData.productId;
                                if (productId.equals(getString(R.string.remove_ad_id))) {
                                    adsRemoved = true;
                                    AdManager.instance.adsRemoved = true;
                                    binding.btnRemoveAds.setVisibility(View.INVISIBLE);
                                } else {
                                    binding.btnRemoveAds.setVisibility(View.VISIBLE);
                                    AdManager.instance.loadAd();
                                }
                            }
                        }
                    } catch (Exception e) {
                        Log.e("iabv3", "Error in handleActivityResult", e);
                        billingProcessor.reportBillingError(110, e);
                    }
                    // Reached after every RESULT_OK result with response 0, including one that
                    // failed the signature check or JSON parsing.
                    billingProcessor.savePurchasePayload(null);
                } else {
                    billingProcessor.reportBillingError(responseCode, null);
                }
            } else {
                Log.e("iabv3", "handleActivityResult: data is null!");
                handled = false;
            }
        } else {
            handled = false;
        }
        if (!handled)
            super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onBackPressed() {
        // Until the "key_is_rate" preference is true, back shows the rate dialog (passing true)
        // instead of leaving the screen.
        if(!rateManager.preferences.getBoolean("key_is_rate", false)) {
            rateManager.showRateDialog(true);
        }else {
            // The dispatcher runs any registered back callbacks, or its default back handling when
            // there are none.
            getOnBackPressedDispatcher().onBackPressed();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted with this screen as its token, so that onDestroy drops it alone.
        HandlerCompat.postDelayed(handler, new Runnable() {
            @Override
            public void run() {
                // Re-reads overlay permission, notification-listener access and service state,
                // since each can change in system settings while this screen is paused.
                updateOverlayPermission(MainActivity.this);
                boolean isNotificationServiceRunning = AppUtils.isNotificationListenerEnabled(MainActivity.this);
                binding.swNotification.setChecked(isNotificationServiceRunning);
                boolean isServiceRunning = AppUtils.isServiceRunning(MainActivity.this, ControlCenterService.class);
                binding.swService.setChecked(isServiceRunning);
                // A missing preference counts as enabled.
                boolean showVibration = SharedPrefsHelper.instance.preferences.getBoolean("vibration",true);
                if(showVibration){
                    binding.swVibration.setChecked(true);
                }else {
                    binding.swVibration.setChecked(false);
                }
            }
        }, this, 500);
    }

    public static void updateOverlayPermission(MainActivity mainActivity) {
        // Below M, or once the permission is granted, the dialog is dismissed if it is showing.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(mainActivity)) {
            mainActivity.overlayDialog.show(mainActivity.getString(R.string.display_content_on_top),mainActivity);
        }else if(mainActivity.overlayDialog.isShowing()){
            mainActivity.overlayDialog.dismiss();
        }
    }

    @Override
    public void onOverlayPermissionRequired(OverlayPermissionDialog overlayPermissionDialog) {
        // Shows the same dialog again with the same message.
        overlayDialog.show(getString(R.string.display_content_on_top),this);
    }

    @Override
    public void onOverlayPermissionRequest(OverlayPermissionDialog overlayPermissionDialog) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M){
            // Opens the overlay settings for this package. Request code 100 is not handled in
            // onActivityResult; the permission state is checked again by the onResume refresh on
            // return.
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION
                    , Uri.parse(new StringBuilder("package:").append(getPackageName()).toString()));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivityForResult(intent, 100);
        }
    }

    @Override
    public void onDestroy() {
        // Removes only messages posted with this activity as token, which here is the delayed
        // refresh from onResume.
        handler.removeCallbacksAndMessages(this);
        if(billingProcessor!=null && billingProcessor.isInitialized()){
            ServiceConnection connection = billingProcessor.serviceConnection;
            if (connection != null) {
                try {
                    // Unbind errors are only logged, and billingService is set to null after the
                    // attempt either way.
                    billingProcessor.context.unbindService(connection);
                } catch (Exception e) {
                    Log.e("iabv3", "Error in release", e);
                }
                billingProcessor.billingService = null;
            }
        }
        super.onDestroy();
    }
}
