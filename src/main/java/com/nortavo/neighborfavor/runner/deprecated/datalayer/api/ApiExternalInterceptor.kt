package com.nortavo.neighborfavor.runner.deprecated.datalayer.api

import android.text.TextUtils
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions
import java.io.IOException
import app.flow.CoroutineLauncher
import okhttp3.Interceptor
import okhttp3.Response

/**
 * Adds the legacy authorization header and the user agent header to outgoing requests.
 */
class ApiExternalInterceptor(
  /** user agent string for use in the header */
  private val userAgentString: String,
  encryptedPreferencesManager: EncryptedPreferencesManager,
  appScope: DispatcherScope,
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {

    // Prepare new request
    val requestBuilder = chain.request().newBuilder()
    // With no token, the request carries only the user agent header.
    val token = apiToken
    if (!TextUtils.isEmpty(token)) {
      requestBuilder.addHeader("Authorization", "Legacy $token")
    }
    requestBuilder.addHeader(HEADER_USER_AGENT, userAgentString)
    return chain.proceed(requestBuilder.build())
  }

  /**
   * These initialisers must stay above init. Kotlin runs initialisers and init blocks in textual
   * order, so moving them below would reset what init assigns.
   */
  @Volatile
  private var apiToken = ""

  companion object {
    private const val HEADER_USER_AGENT = "X-Favor-User-Agent"
  }

  init {
    Preconditions.checkNotNull(encryptedPreferencesManager)
    // Construction fails at once on an empty user agent, since every request sends it.
    Preconditions.checkState(!TextUtils.isEmpty(userAgentString), "Api user agent not set")
    apiToken = encryptedPreferencesManager.getApiToken() ?: ""

    // Keep the cached token in sync with the stored token
    with(CoroutineLauncher) {
      // The collector lives as long as appScope, so token changes reach every request made after
      // them.
      appScope.launch {
        encryptedPreferencesManager.apiV5TokenFlow.collect { value ->
          apiToken = value ?: ""
        }
      }
    }
  }
}
