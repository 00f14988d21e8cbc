/*
 * Status view that shows either a Wi-Fi strength icon or a mobile network generation label. It
 * listens for connectivity and Wi-Fi state broadcasts, with the receiver registered on attach and
 * unregistered on detach. On each broadcast, enabled Wi-Fi shows the icon chosen from the current
 * RSSI and hides the label. Otherwise the icon is hidden and the label shows 2G, 3G, 4G or
 * nothing, from the telephony network type.
 */
package com.dravelor.controlcenter.view.status;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.dravelor.controlcenter.R;

import unnamed.SignalWifiBinding;

@SuppressLint("AppCompatCustomView")
public class SignalWifiView extends FrameLayout {

    public SignalWifiView(Context context) {
        super(context);
        initView();
    }

    public SignalWifiView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignalWifiView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public WifiManager wifiManager;

    public IntentFilter intentFilter;
    public SignalWifiBinding binding;

    public final void initView() {
        binding = SignalWifiBinding.inflate(LayoutInflater.from(getContext()), this, true);
        // Both actions share one receiver, so any connectivity or Wi-Fi state change triggers a
        // full redraw.
        intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        intentFilter.addAction(WifiManager.WIFI_STATE_CHANGED_ACTION);

        // Taken from the application context; the receiver fetches it again if it is ever null.
        wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);


    }

    public BroadcastReceiver wifiReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            if (wifiManager == null) {
                wifiManager = (WifiManager) getContext().getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            }
            if (wifiManager != null && wifiManager.isWifiEnabled()) {
                binding.wifiIcon.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps both views' space in the layout, so swapping
                // between them does not shift anything.
                binding.networkType.setVisibility(View.INVISIBLE);
                // The RSSI is mapped to a level from 0 to 99. For example, 80 gives signal_4, 40
                // gives signal_3, 10 gives signal_2, and 0 clears the image while the view stays
                // visible.
                int levelSignal = WifiManager.calculateSignalLevel(wifiManager.getConnectionInfo().getRssi(), 100);
                if (levelSignal >= 75) {
                    binding.wifiIcon.setImageResource(R.drawable.signal_4);
                } else if (levelSignal >= 25) {
                    binding.wifiIcon.setImageResource(R.drawable.signal_3);
                } else if (levelSignal > 0) {
                    binding.wifiIcon.setImageResource(R.drawable.signal_2);
                } else {
                    binding.wifiIcon.setImageResource(0);
                }
            } else {
                binding.wifiIcon.setVisibility(View.INVISIBLE);
                binding.networkType.setVisibility(View.VISIBLE);
                TelephonyManager telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
                String typeNetwork;
                // Maps each network type to a generation label; any type not listed, including
                // unknown, gives an empty label.
                switch (telephonyManager.getNetworkType()) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT:
                    case TelephonyManager.NETWORK_TYPE_IDEN:
                    case TelephonyManager.NETWORK_TYPE_CDMA:
                    case TelephonyManager.NETWORK_TYPE_GPRS:
                    case TelephonyManager.NETWORK_TYPE_EDGE:
                        typeNetwork = "2G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_UMTS:
                    case TelephonyManager.NETWORK_TYPE_HSDPA:
                    case TelephonyManager.NETWORK_TYPE_HSPA:
                    case TelephonyManager.NETWORK_TYPE_HSPAP:
                    case TelephonyManager.NETWORK_TYPE_HSUPA:
                    case TelephonyManager.NETWORK_TYPE_EVDO_0:
                    case TelephonyManager.NETWORK_TYPE_EVDO_A:
                    case TelephonyManager.NETWORK_TYPE_EVDO_B:
                    case TelephonyManager.NETWORK_TYPE_EHRPD:
                        typeNetwork = "3G";
                        break;
                    case TelephonyManager.NETWORK_TYPE_LTE:
                        typeNetwork = "4G";
                        break;
                    default:
                        typeNetwork = "";
                        break;
                }
                binding.networkType.setText(typeNetwork);
            }

        }
    };

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached; the first matching broadcast fills in the icon or label.
        getContext().registerReceiver(wifiReceiver, intentFilter);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Unregistering pairs with onAttachedToWindow and uses the same receiver instance.
        getContext().unregisterReceiver(wifiReceiver);
    }
}
