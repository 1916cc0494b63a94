/*
 * Wraps FirebaseAnalytics.getInstance so callers get the analytics instance for a context.
 */
package app.analytics2

import android.content.Context
import com.google.firebase.analytics.FirebaseAnalytics

class AnalyticsProvider {
    fun provideFirebaseAnalytics(context: Context): FirebaseAnalytics {
        return FirebaseAnalytics.getInstance(context)
    }
}
