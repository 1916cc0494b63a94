/*
 * Adds RetrofitPathInterceptor and a b_2 event listener factory to the supplied OkHttp builder,
 * then returns that same builder for further chaining.
 */
package app.observability

import http.config.OkHttpConfigurer
import okhttp3.OkHttpClient
import rg.b_2

class OkHttpClientConfigurer : OkHttpConfigurer {
    override fun configure(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder {
        return okHttpClientBuilder
            .addInterceptor(RetrofitPathInterceptor())
            .eventListenerFactory(b_2())
    }
}
