/*
 * Empty notification listener service that overrides nothing and keeps
 * NotificationListenerService's default behaviour.
 */
package com.dravelor.controlcenter.service;

import android.annotation.SuppressLint;
import android.service.notification.NotificationListenerService;

@SuppressLint("OverrideAbstract")
public class NotificationListener extends NotificationListenerService {
}
