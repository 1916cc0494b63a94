/*
 * Pairs an alert notification payload with its body text, and both final fields are set once by
 * the constructor.
 */
package com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels;

import app.notifications.model.AlertNotification;

public class NotificationData {

    public final AlertNotification payload;
    public final String notificationBody;

    public NotificationData(AlertNotification payload, String notificationBody) {
        this.payload = payload;
        this.notificationBody = notificationBody;
    }

}
