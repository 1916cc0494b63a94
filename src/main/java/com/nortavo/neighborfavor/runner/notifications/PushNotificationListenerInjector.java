/*
 * Contract the service's generated component is cast to for injection.
 */
package com.nortavo.neighborfavor.runner.notifications;

public interface PushNotificationListenerInjector {
    void inject(PushNotificationListenerService instance);
}
