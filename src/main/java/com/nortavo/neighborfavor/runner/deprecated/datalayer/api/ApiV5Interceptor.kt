/*
 * Rewrites every outgoing request onto the current API environment's base URL, adds the favorToken
 * header when a token is cached and always adds the user agent header, then posts an
 * UnauthorizedEvent when the response is a 401. The environment and token live in volatile fields:
 * init sets them once, then a preference subscription and a coroutine collecting the token flow
 * keep replacing them, so intercept only reads cached values.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.api

import environment.ApiEnvironment
import androidx.annotation.Keep
import android.text.TextUtils
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions
import java.io.IOException
import app.sync.UnauthorizedEvent
import app.flow.CoroutineLauncher
import okhttp3.Interceptor
import okhttp3.Response
import org.greenrobot.eventbus.EventBus
@Keep
class ApiV5Interceptor(
  apiEnvResolver: HttpUrlResolver,
  preferencesManager: PreferenceStore,
  /** user agent string for use in the header */
  private val mUserAgentString: String,
  private val eventBus: EventBus,
  encryptedPreferencesManager: EncryptedPreferencesManager,
  appScope: DispatcherScope,
) : Interceptor {

  @Throws(IOException::class)
  override fun intercept(chain: Interceptor.Chain): Response {

    // Modify URL of the request
    val originalRequest = chain.request()
    val requestBuilder = originalRequest.newBuilder()
    Preconditions.checkState(mApiEnv != null, "API environment not set in preferences")
    val newUrl =
        mEnvResolver.resolveUrl(
            mApiEnv!!.baseUrl,
            originalRequest.url,
        )

    requestBuilder.url(newUrl)

    // Add headers
    if (!TextUtils.isEmpty(mApiToken)) {
      requestBuilder.addHeader(HEADER_FAVOR_TOKEN, mApiToken)
    }
    requestBuilder.addHeader(HEADER_USER_AGENT, mUserAgentString)
    val response = chain.proceed(requestBuilder.build())
    // The 401 response is still returned to the caller unchanged; the event only tells subscribers
    // on the bus.
    if (response.code == 401) {
      eventBus.post(UnauthorizedEvent())
    }

    return response
  }

  @Volatile
  private var mApiEnv: ApiEnvironment? = null

  @Volatile
  private var mApiToken = ""
  private val mEnvResolver: HttpUrlResolver

  companion object {
    private const val HEADER_FAVOR_TOKEN = "favorToken"
    private const val HEADER_USER_AGENT = "X-Favor-User-Agent"
  }

  init {
    Preconditions.checkNotNull(apiEnvResolver)
    Preconditions.checkNotNull(preferencesManager)
    Preconditions.checkState(!TextUtils.isEmpty(mUserAgentString), "Api user agent not set")
    mEnvResolver = apiEnvResolver
    mApiEnv = preferencesManager.apiEnvPreference.get()

    // With no stored environment, the resolver's factory value is used so the null check in
    // intercept passes from the first request.
    if (mApiEnv == null) {
      mApiEnv = apiEnvResolver.factory
    }
    // Each later change to the stored environment replaces the cached one, so the base URL used by
    // requests follows it.
    preferencesManager
        .apiEnvPreference
        .observe()
        .subscribe { apiEnv -> mApiEnv = apiEnv }

    // The token is read up front so requests sent before the flow first emits still carry it; a
    // null token becomes empty, which suppresses the header.
    mApiToken = encryptedPreferencesManager.getApiToken() ?: ""

    // Keep the cached token in sync with the stored token
    with(CoroutineLauncher) {
      appScope.launch {
        encryptedPreferencesManager.apiV5TokenFlow.collect { value ->
          mApiToken = value ?: ""
        }
      }
    }
  }
}
