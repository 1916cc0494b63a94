/*
 * OkHttp interceptor that moves each outgoing request onto the selected API environment's base URL
 * and adds a Legacy authorization header (when a token is held) and a user-agent header. It posts
 * an UnauthorizedEvent for 401 responses except logout calls. The environment and token are read
 * at construction, then kept current by a preference subscription and a coroutine collecting the
 * token flow. Both fields are volatile because those callbacks write them while network threads
 * read them.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.api

import android.text.TextUtils
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions
import environment.ApiEnvironment
import org.greenrobot.eventbus.EventBus
import app.flow.CoroutineLauncher
import java.io.IOException
import okhttp3.Interceptor
import okhttp3.Request
import okhttp3.Response
import app.sync.UnauthorizedEvent

class ApiV6Interceptor(
    apiEnvResolver: HttpUrlResolver,
    preferencesManager: PreferenceStore,
    userAgentString: String,
    private val eventBus: EventBus,
    encryptedPreferencesManager: EncryptedPreferencesManager,
    appScope: DispatcherScope
) : Interceptor {
    @Volatile
    private var mApiToken = ""
    private val mUserAgentString: String = userAgentString
    private val mEnvResolver: HttpUrlResolver = apiEnvResolver
    @Volatile
    private var mApiEnv: ApiEnvironment? = null

    init {
        Preconditions.checkNotNull(apiEnvResolver)
        Preconditions.checkNotNull(preferencesManager)
        Preconditions.checkState(
            !TextUtils.isEmpty(userAgentString),
            "Api user agent not set"
        )

        // A saved environment preference wins, and the resolver's factory value is used only when
        // none is stored.
        mApiEnv = (preferencesManager.apiEnvPreference.value ?: mEnvResolver.factory)
        mApiToken = encryptedPreferencesManager.getApiToken() ?: ""

        preferencesManager.apiEnvPreference.observe().subscribe { mApiEnv = it }
        with(CoroutineLauncher) {
            appScope.launch {
                // Collection lasts as long as appScope does, and a null token becomes empty, which
                // drops the Authorization header.
                encryptedPreferencesManager.apiV5TokenFlow.collect { apiToken ->
                    mApiToken = apiToken ?: ""
                }
            }
        }
    }

    @Throws(IOException::class)
    override fun intercept(chain: Interceptor.Chain): Response {
        val original: Request = chain.request()
        val builder: Request.Builder = original.newBuilder()
        Preconditions.checkState(mApiEnv != null, "API environment not set in preferences")
        builder.url(mEnvResolver.resolveUrl(mApiEnv!!.baseUrl, original.url))
        // The volatile field is read once so the emptiness check and the header use the same token
        // even if the flow updates it meanwhile.
        val apiToken = mApiToken
        if (!TextUtils.isEmpty(apiToken)) {
            builder.addHeader("Authorization", "Legacy $apiToken")
        }
        builder.addHeader(HEADER_USER_AGENT, mUserAgentString)
        val resp: Response = chain.proceed(builder.build())

        //Unauthorized http status should be global
        when (resp.code) {
            // Skipping URLs containing auth/logout means a 401 from the logout call itself never
            // posts an unauthorized event.
            401 -> if (resp.request.url.toString().contains("auth/logout").not()) {
                eventBus.post(UnauthorizedEvent())
            }
        }
        return resp
    }

    companion object {
        private const val HEADER_USER_AGENT = "X-Favor-User-Agent"
    }
}
