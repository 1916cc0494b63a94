/*
 * Applies settings to an OkHttpClient.Builder and returns a builder.
 */
package http.config

import okhttp3.OkHttpClient

interface OkHttpConfigurer {
    fun configure(okHttpClientBuilder: OkHttpClient.Builder): OkHttpClient.Builder
}
