package timeout

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation
import java.util.concurrent.TimeUnit

/**
 * Gives a call the timeouts of the [Timeouts] annotation on its Retrofit method; calls without one
 * keep the client's timeouts.
 */
class TimeoutOverrideInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        val timeouts = chain.request().tag(Invocation::class.java)?.method()?.getAnnotation(Timeouts::class.java)
            ?: return chain.proceed(chain.request())
        return chain
            .withConnectTimeout(timeouts.connectTimeout, TimeUnit.SECONDS)
            .withReadTimeout(timeouts.readTimeout, TimeUnit.SECONDS)
            .withWriteTimeout(timeouts.writeTimeout, TimeUnit.SECONDS)
            .proceed(chain.request())
    }
}
