/*
 * Adds the Retrofit endpoint's path template to each outgoing OkHttp request as an
 * x-capture-path-template header, then passes the request down the chain.
 */
package app.observability

import okhttp3.Interceptor
import okhttp3.Response
import retrofit2.Invocation

class RetrofitPathInterceptor : Interceptor {
    override fun intercept(chain: Interceptor.Chain): Response {
        // Retrofit attaches an Invocation tag to the requests it builds; other requests have no
        // tag and go out unchanged.
        val invocation = chain.request().tag(Invocation::class.java)
        // Path template of the first Retrofit HTTP method annotation on the called method.
        val pathTemplate = invocation
            ?.method()
            ?.annotations
            ?.firstNotNullOfOrNull(::pathTemplate)

        val request = if (pathTemplate != null) {
            chain.request()
                .newBuilder()
                .header("x-capture-path-template", pathTemplate)
                .build()
        } else {
            chain.request()
        }

        return chain.proceed(request)
    }
}
