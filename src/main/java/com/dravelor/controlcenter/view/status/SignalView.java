/*
 * Status view showing the carrier name and a mobile signal icon. initView inflates the binding,
 * creates a signal listener, obtains TelephonyManager and subscribes to signal strength updates.
 * The carrier name comes from the SIM operator, or a no-SIM string when that name is empty. The
 * listener picks one of four icons from the GSM signal strength and hides the icon when the SIM is
 * absent.
 */
package com.dravelor.controlcenter.view.status;

import android.content.Context;
import android.telephony.PhoneStateListener;
import android.telephony.SignalStrength;
import android.telephony.TelephonyManager;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.dravelor.controlcenter.R;

import unnamed.SignalBinding;

public class SignalView extends ConstraintLayout {

    public SignalView(Context context) {
        super(context);
        initView();
    }

    public SignalView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public SignalView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    public SignalBinding binding;
    public TelephonyManager telephonyManager;
    public SignalStrengthListener signalListener;

    public final void initView() {
        binding = SignalBinding.inflate(LayoutInflater.from(getContext()), this, true);
        signalListener = new SignalStrengthListener();

        // On the first call from a constructor the field is still null, so the service is fetched
        // and the listener subscribed here.
        if (telephonyManager == null) {
            telephonyManager = (TelephonyManager) getContext().getSystemService(Context.TELEPHONY_SERVICE);
            telephonyManager.listen(signalListener, PhoneStateListener.LISTEN_SIGNAL_STRENGTHS);
        }

        String simName;
        // An empty operator name is treated the same as no SIM and shows the no_sim string.
        if (telephonyManager != null && !telephonyManager.getSimOperatorName().equals("")) {
            simName = telephonyManager.getSimOperatorName();
        } else {
            simName = getContext().getString(R.string.no_sim);
        }

        binding.carrierName.setText(simName);

    }

    public class SignalStrengthListener extends PhoneStateListener {


        @Override
        public void onSignalStrengthsChanged(SignalStrength signalStrength) {
            super.onSignalStrengthsChanged(signalStrength);

            // Any SIM state other than absent shows the icon, including states that are not ready.
            if (telephonyManager != null && telephonyManager.getSimState() != TelephonyManager.SIM_STATE_ABSENT) {
                binding.signalIcon.setVisibility(View.VISIBLE);
                // Thresholds on the GSM value: 0–5 gives icon 1, 6–10 icon 2, 11–14 icon 3, and 15
                // or more icon 4; for example, 12 gives mobile_network_icon_3.
                if (signalStrength.getGsmSignalStrength() <= 5) {
                    binding.signalIcon.setImageResource(R.drawable.mobile_network_icon_1);
                } else if (signalStrength.getGsmSignalStrength() <= 10) {
                    binding.signalIcon.setImageResource(R.drawable.mobile_network_icon_2);
                } else if (signalStrength.getGsmSignalStrength() < 15) {
                    binding.signalIcon.setImageResource(R.drawable.mobile_network_icon_3);
                } else {
                    binding.signalIcon.setImageResource(R.drawable.mobile_network_icon_4);
                }
            } else {
                binding.signalIcon.setVisibility(View.GONE);
            }
        }
    }
}
