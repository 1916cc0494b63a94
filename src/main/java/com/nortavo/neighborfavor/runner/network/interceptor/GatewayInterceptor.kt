/*
 * Rewrites each outgoing OkHttp request so it targets the selected API environment and carries the
 * stored token and user-agent headers. The environment and token are seeded at construction, then
 * two coroutines on the app scope overwrite them as stored preferences emit. intercept reads those
 * fields on each call and passes the sent request and its response to the unauthorized-response
 * handler before returning.
 */
package com.nortavo.neighborfavor.runner.network.interceptor

import environment.ApiEnvironment
import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler
import kotlinx.coroutines.flow.filter
import okhttp3.HttpUrl
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import kotlinx.coroutines.flow.merge
import java.io.IOException

/**
 * Facilitates injecting the base URL and adding the favorToken header.
 */
class GatewayInterceptor(
  appScope: DispatcherScope,
  preferencesManager: PreferenceStore,
  encryptedPreferencesManager: EncryptedPreferencesManager,
  private val userAgentString: String?,
  private val unauthorizedResponseHandler: UnauthorizedResponseHandler,
  private val apiEnvResolver: HttpUrlResolver,
) : Interceptor {

  /**
   * Volatile because collector coroutines write these fields while OkHttp threads read them in
   * intercept.
   */
  @Volatile
  private var apiEnv: ApiEnvironment? = null
  @Volatile
  private var apiToken: String? = null

  /**
   * Each header is added only when its value is non-null and not blank.
   */
  private fun addAuthHeaders(builder: Request.Builder, apiToken: String?, userAgentString: String?): Request.Builder {
    if (!apiToken.isNullOrBlank()) {
      builder.addHeader("favorToken", apiToken)
    }

    if (!userAgentString.isNullOrBlank()) {
      builder.addHeader("X-Favor-User-Agent", userAgentString)
    }

    return builder
  }

  private fun applyEnvironmentUrl(builder: Request.Builder, originalUrl: HttpUrl): Request.Builder {
    // Relies on intercept having already rejected a missing environment.
    val env = apiEnv!!
    val envUrl = apiEnvResolver.resolveUrl(env.baseUrl(), originalUrl)
    return builder.url(envUrl)
  }

  init {
    this.apiEnv = apiEnvResolver.getFactory()
    this.apiToken = encryptedPreferencesManager.getApiToken()

    // Keep the environment and token in sync with the stored preferences.
    with(CoroutineLauncher) {
      appScope.launch {
        // Only active environments replace the current one; inactive emissions are ignored.
        merge(
          preferencesManager.getApiEnvPreference()
            .observe()
            .asFlow()
        )
          .filter { it.isActive() }
          .collect { apiEnv = it }
      }

      appScope.launch {
        // Null or blank tokens are skipped, so the last non-blank token stays in use.
        encryptedPreferencesManager.apiV5TokenFlow
          .filter { !it.isNullOrBlank() }
          .collect { apiToken = it }
      }
    }
  }

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {
    val gatewayBaseUrl = this.apiEnv?.baseUrl()
    // A missing or blank base URL fails the request before it reaches the network.
    if (gatewayBaseUrl.isNullOrBlank()) {
      throw IllegalArgumentException("Gateway Base URL is not set")
    }
    val originalRequest = chain.request()
    val requestBuilder = originalRequest.newBuilder()
    applyEnvironmentUrl(requestBuilder, originalRequest.url)
    addAuthHeaders(requestBuilder, apiToken, userAgentString)
    val modifiedRequest = requestBuilder.build()
    val response = chain.proceed(modifiedRequest)
    // The handler gets the request with the rewritten URL and added headers.
    unauthorizedResponseHandler.onResponse(modifiedRequest, response)
    return response
  }
}
