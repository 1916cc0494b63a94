/*
 * Each function returns its argument as is, typed as the interface it is bound to; no wrapping
 * happens, and two different implementations both come back as Initializer.
 */
package adapters

import http.config.OkHttpConfigurer
import app.observability.LifecycleInitializer
import app.observability.OkHttpClientConfigurer
import app.observability.UserSessionLogger
import startup.Initializer

/**
 * Exposes implementations as the interfaces they are bound to.
 */
internal object ImplAdapters {
  fun asSessionImpl(impl: LifecycleInitializer): Initializer {
    return impl
  }

  fun asTransportImpl(impl: OkHttpClientConfigurer): OkHttpConfigurer {
    return impl
  }

  fun asTrackerImpl(impl: UserSessionLogger): Initializer {
    return impl
  }
}
