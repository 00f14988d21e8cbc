/*
 * Prepares process-wide state at launch: the preferences helper is initialised and the one
 * AdManager is created, so later screens find both ready.
 */
package com.dravelor.controlcenter;

import android.app.Application;

import unnamed.AdManager;
import unnamed.SharedPrefsHelper;

/**
 * Runs at process start, before any screen or the service: sets the shared helpers that every
 * screen and the service read.
 */
public class ControlCenterApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();
        SharedPrefsHelper.init(this);
        // Creating AdManager here also starts loading the first interstitial.
        AdManager.instance = new AdManager(this);
    }
}
