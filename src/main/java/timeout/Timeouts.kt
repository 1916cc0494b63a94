package timeout

/**
 * Per-call OkHttp timeouts, in seconds, for a Retrofit service method; applied by
 * [TimeoutOverrideInterceptor].
 */
@Target(AnnotationTarget.FUNCTION)
@Retention(AnnotationRetention.RUNTIME)
annotation class Timeouts(
    val connectTimeout: Int,
    val readTimeout: Int,
    val writeTimeout: Int,
)
