/*
 * Stops ControlCenterService whenever any broadcast reaches it, ignoring the intent's contents;
 * the service's notification Stop action targets it.
 */
package com.dravelor.controlcenter.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.dravelor.controlcenter.service.ControlCenterService;

public class StopServiceReceiver extends BroadcastReceiver {
    @Override
    public void onReceive(Context context, Intent intent) {
        Intent stopIntent = new Intent(context, ControlCenterService.class);
        context.stopService(stopIntent);
    }
}
