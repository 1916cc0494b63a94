/*
 * Does nothing on Firebase app deletion: onDeleted ignores the app name and options.
 */
package firebase.lifecycle;

import com.google.firebase.FirebaseAppLifecycleListener;
import com.google.firebase.FirebaseOptions;

public final class AppLifecycleListener implements FirebaseAppLifecycleListener {
    @Override
    public void onDeleted(String name, FirebaseOptions options) {
    }
}
