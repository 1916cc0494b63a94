/*
 * Body-less abstract class combining the push-notification listener, geofence service and location
 * injector interfaces with Hilt's ServiceComponent and the GeneratedComponent marker.
 */
package com.nortavo.neighborfavor.runner.base;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.internal.GeneratedComponent;
import com.nortavo.neighborfavor.runner.notifications.PushNotificationListenerInjector;
import com.nortavo.neighborfavor.runner.services.geofence.GeofenceServiceInjector;
import com.nortavo.neighborfavor.runner.services.location.FavorLocationInjector;

public abstract class BaseService implements
    PushNotificationListenerInjector,
    GeofenceServiceInjector,
    FavorLocationInjector,
    ServiceComponent,
    GeneratedComponent {
}
