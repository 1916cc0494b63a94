/*
 * Implements FirebaseAppLifecycleListener with an empty class body.
 */
package firebase.lifecycle;

import com.google.firebase.FirebaseAppLifecycleListener;

public final class AppLifecycleListener implements FirebaseAppLifecycleListener {
}
