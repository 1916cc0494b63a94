/*
 * Sends a form-encoded POST with the socket id and channel name to the auth endpoint, then blocks
 * the calling thread until the first result arrives. The request runs inside a cold flow so that
 * the network retry policy can re-run it, with up to 2 retries. On a successful status the
 * response body text is returned. Any failure left after the retries is rethrown as
 * AuthorizationFailureException.
 */
package app.connection2

import app.flow.FlowHelpers
import com.google.firebase.perf.network.FirebasePerfOkHttpClient
import com.pusher.client.AuthorizationFailureException
import com.pusher.client.ChannelAuthorizer
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.runBlocking
import okhttp.retry.withNetworkRequestRetryPolicy
import okhttp3.FormBody
import okhttp3.HttpUrl
import okhttp3.OkHttpClient
import okhttp3.Request
import retrofit2.HttpException

class PusherChannelAuthorizer(
    private val httpClient: OkHttpClient,
    private val authEndpoint: HttpUrl
) : ChannelAuthorizer {

    override fun authorize(channelName: String, socketId: String): String {
        val formBody = FormBody
            .Builder()
            .add("socket_id", socketId)
            .add("channel_name", channelName)
            .build()

        val request = Request
            .Builder()
            .url(url = authEndpoint)
            .method(method = "POST", body = formBody)
            .build()

        // Blocks the caller until the auth response is received, retried or failed.
        return runBlocking {
            flow {
                val execute = httpClient.newCall(request)
                // Runs the call through the Firebase Performance wrapper, synchronously on the
                // runBlocking thread.
                val response = FirebasePerfOkHttpClient.execute(execute)
                emit(value = response)
            }
                .map { response ->
                    val body = response.body
                        ?: throw AuthorizationFailureException("auth response is null")

                    val result = body.string()

                    // Only 2xx statuses count as success; other statuses are wrapped with their
                    // body in a retrofit HttpException.
                    if (response.isSuccessful)
                        result ?: throw AuthorizationFailureException("auth response is null")
                    else
                        throw HttpException(retrofit2.Response.error<String>(body, response))
                }
                .withNetworkRequestRetryPolicy(
                    maxRetries = 2
                )
                .catch { cause ->
                    if (cause is Exception)
                        // An Exception is kept as the cause, while any other Throwable passes on
                        // only its message.
                        throw AuthorizationFailureException(cause)
                    else
                        throw AuthorizationFailureException(cause.message)
                }
                .let { FlowHelpers.first(it) }
        }
    }
}
