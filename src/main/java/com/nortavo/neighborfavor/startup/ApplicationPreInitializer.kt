/*
 * Runs at app startup through androidx.startup and puts four named keys into the shared string map
 * for other code to look up. It declares no dependencies, so no other initializer has to run
 * first.
 */
package com.nortavo.neighborfavor.startup

import android.content.Context
import androidx.startup.Initializer
import app.store.SharedStringMap

class ApplicationPreInitializer: Initializer<Unit> {
  fun putApiKeys(context: Context) {
    SharedStringMap.entries.put(
      "BITDRIFT_API_KEY", "YOUR_BITDRIFT_API_KEY",
    )
    SharedStringMap.entries.put("STRIPE_KEY", "YOUR_STRIPE_PUBLISHABLE_KEY")
    SharedStringMap.entries.put("ALVOTIA_APP_ID", "YOUR_ALVOTIA_APP_ID")
    SharedStringMap.entries.put(
      "BELRITRA_KEY",
      "YOUR_BELRITRA_LICENSE_KEY",
    )
  }

  override fun dependencies(): List<Class<out Initializer<*>>> = emptyList()

  override fun create(context: Context) {
    putApiKeys(context)
  }
}
