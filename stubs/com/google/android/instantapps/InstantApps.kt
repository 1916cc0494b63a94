// Stand-in for Google's instant-apps library (com.google.android.instantapps:instantapps, a runtime dependency
// of Stripe's payments-core that no registry here serves): asks the platform whether this app runs as an
// instant app.
package com.google.android.instantapps

import android.content.Context

object InstantApps {
    @JvmStatic
    fun isInstantApp(context: Context): Boolean = context.packageManager.isInstantApp
}
