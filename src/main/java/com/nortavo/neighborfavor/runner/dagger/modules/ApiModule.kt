/*
 * Builds the app's networking objects: OkHttp clients, Retrofit instances and proxied service
 * interfaces. Construction runs in layers. createHttpCache supplies a disk cache, and one of three
 * client factories combines it with a timeout-override interceptor, an API interceptor and a
 * server-time network interceptor. A createRetrofit variant then wraps that client with Gson and
 * Moshi converters and an RxJava call adapter, and each service factory turns a Retrofit into an
 * interface through RetrofitServiceProxy. The AWS image and generic API services instead build
 * private clients without the shared cache, and every factory uses the same timeout and base URL
 * constants.
 */
package com.nortavo.neighborfavor.runner.dagger.modules

import android.content.Context
import android.os.Build
import android.os.storage.StorageManager
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.coroutines.DispatcherScope
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiExternalInterceptor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV5Interceptor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.ApiV6Interceptor
import com.nortavo.neighborfavor.runner.deprecated.datalayer.api.HttpUrlResolver
import com.nortavo.neighborfavor.runner.feature.inbox.InboxService
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService
import com.nortavo.neighborfavor.runner.mvp.model.network.AwsImageService
import com.nortavo.neighborfavor.runner.mvp.model.network.GenericApiService
import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService
import com.nortavo.neighborfavor.runner.network.ServerTimeInterceptor
import com.nortavo.neighborfavor.runner.network.interactor.UnauthorizedResponseHandler
import com.nortavo.neighborfavor.runner.network.interceptor.GatewayInterceptor
import com.nortavo.neighborfavor.runner.network.service.AssignmentService
import com.nortavo.neighborfavor.runner.network.service.AuthService
import com.nortavo.neighborfavor.runner.network.service.CancelService
import com.nortavo.neighborfavor.runner.network.service.CheckoutFTUEService
import com.nortavo.neighborfavor.runner.network.service.ConsumerService
import com.nortavo.neighborfavor.runner.network.service.CoreService
import com.nortavo.neighborfavor.runner.network.service.CustomerService
import com.nortavo.neighborfavor.runner.network.service.FavorService
import com.nortavo.neighborfavor.runner.network.service.FinancialService
import com.nortavo.neighborfavor.runner.network.service.MarketService
import com.nortavo.neighborfavor.runner.network.service.RunnerService
import com.nortavo.neighborfavor.runner.network.service.TripAssignmentService
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.squareup.moshi.Moshi
import http.config.OkHttpConfigurer
import okhttp3.Cache
import okhttp3.OkHttpClient
import retrofit.proxy.RetrofitServiceProxy
import org.greenrobot.eventbus.EventBus
import retrofit2.Retrofit
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.moshi.MoshiConverterFactory
import rx.schedulers.Schedulers
import timeout.TimeoutOverrideInterceptor
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Holds no state: every method constructs a new object on each call, so whether clients,
 * interceptors or services are shared depends entirely on how callers keep the results.
 */
class ApiModule {

    fun createAwsImageService(
        converterFactory: GsonConverterFactory,
        instrumentation: OkHttpConfigurer
    ): AwsImageService {
        // instrumentation.configure gets a fresh builder first, so the three timeouts set
        // afterwards replace any it chose. No cache and none of the API interceptors are added to
        // this client.
        val okHttpClient = instrumentation.configure(OkHttpClient.Builder())
            .connectTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .build()

        // Only the Gson converter is registered here, and Observable-returning calls are
        // subscribed on Schedulers.io() unless the caller picks another scheduler.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(DUMMY_BAE_URL)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

        // The interface class and Retrofit's implementation both go to RetrofitServiceProxy, and
        // its result is returned instead of the raw Retrofit object.
        return RetrofitServiceProxy
            .createService(AwsImageService::class.java, retrofit.create(AwsImageService::class.java))
    }

    /**
     * Uses whichever Retrofit the caller passes, so its client, interceptors and converters decide
     * how inbox requests are sent and parsed.
     */
    fun createInboxService(retrofit: Retrofit): InboxService {
        return RetrofitServiceProxy
            .createService(InboxService::class.java, retrofit.create(InboxService::class.java))
    }

    fun createRetrofit(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory,
        moshi: Moshi
    ): Retrofit {
        // Retrofit asks converter factories in the order they were added and uses the first that
        // accepts a type, so reordering these two lines changes which library handles a body.
        return Retrofit.Builder()
            .client(client)
            .baseUrl(DUMMY_BAE_URL)
            .addConverterFactory(converterFactory)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Configured exactly like createRetrofit; the resulting instances differ only through the
     * client, converter factory and Moshi the caller supplies.
     */
    fun createRetrofitWithMoshi(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(DUMMY_BAE_URL)
            .addConverterFactory(converterFactory)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    /**
     * Same configuration again, so any change to converters or the call adapter has to be made in
     * all three Retrofit factories to keep them consistent.
     */
    fun createRetrofitWithMoshiCopy(
        client: OkHttpClient,
        converterFactory: GsonConverterFactory,
        moshi: Moshi
    ): Retrofit {
        return Retrofit.Builder()
            .client(client)
            .baseUrl(DUMMY_BAE_URL)
            .addConverterFactory(converterFactory)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()
    }

    fun createFavorService(
        retrofit: Retrofit
    ): FavorService {
        // Like the other service factories, the interface's relative endpoint paths resolve
        // against the given Retrofit's base URL and go through its client.
        return RetrofitServiceProxy
            .createService(FavorService::class.java, retrofit.create(FavorService::class.java))
    }

    fun createRunnerService(
        retrofit: Retrofit
    ): RunnerService {
        return RetrofitServiceProxy
            .createService(RunnerService::class.java, retrofit.create(RunnerService::class.java))
    }

    fun createTripAssignmentService(
        retrofit: Retrofit
    ): TripAssignmentService {
        return RetrofitServiceProxy
            .createService(TripAssignmentService::class.java, retrofit.create(TripAssignmentService::class.java))
    }

    fun createAuthService(
        retrofit: Retrofit
    ): AuthService {
        return RetrofitServiceProxy
            .createService(AuthService::class.java, retrofit.create(AuthService::class.java))
    }

    fun createAssignmentService(
        retrofit: Retrofit
    ): AssignmentService {
        return RetrofitServiceProxy
            .createService(AssignmentService::class.java, retrofit.create(AssignmentService::class.java))
    }

    fun createCustomerService(
        retrofit: Retrofit
    ): CustomerService {
        return RetrofitServiceProxy
            .createService(CustomerService::class.java, retrofit.create(CustomerService::class.java))
    }

    fun createCheckoutFtueService(
        retrofit: Retrofit
    ): CheckoutFTUEService {
        return RetrofitServiceProxy
            .createService(CheckoutFTUEService::class.java, retrofit.create(CheckoutFTUEService::class.java))
    }

    fun createFinancialService(
        retrofit: Retrofit
    ): FinancialService {
        return RetrofitServiceProxy
            .createService(FinancialService::class.java, retrofit.create(FinancialService::class.java))
    }

    fun createCancelService(
        retrofit: Retrofit
    ): CancelService {
        return RetrofitServiceProxy
            .createService(CancelService::class.java, retrofit.create(CancelService::class.java))
    }

    fun createMarketService(
        retrofit: Retrofit
    ): MarketService {
        return RetrofitServiceProxy
            .createService(MarketService::class.java, retrofit.create(MarketService::class.java))
    }

    /**
     * Takes the parameter named v6GsonRetrofit; which Retrofit instance that is depends on the
     * caller, not on this method.
     */
    fun createCoreService(
        v6GsonRetrofit: Retrofit
    ): CoreService {
        return RetrofitServiceProxy
            .createService(CoreService::class.java, v6GsonRetrofit.create(CoreService::class.java))
    }

    fun createConsumerService(
        retrofit: Retrofit
    ): ConsumerService {
        return RetrofitServiceProxy
            .createService(ConsumerService::class.java, retrofit.create(ConsumerService::class.java))
    }

    fun createRequestOkHttpClient(
        interceptor: GatewayInterceptor,
        timeoutOverrideInterceptor: TimeoutOverrideInterceptor,
        serverTimeInterceptor: ServerTimeInterceptor,
        instrumentation: OkHttpConfigurer,
        cache: Cache
    ): OkHttpClient {
        // Application interceptors run in the order added: timeoutOverrideInterceptor sees each
        // call before the GatewayInterceptor, and the gateway sees only what it passes on.
        // serverTimeInterceptor is a network interceptor, so it runs only for requests that reach
        // the network; responses served from the cache skip it.
        return instrumentation.configure(OkHttpClient.Builder())
            .cache(cache)
            .connectTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(timeoutOverrideInterceptor)
            .addInterceptor(interceptor)
            .addNetworkInterceptor(serverTimeInterceptor)
            .build()
    }

    fun createEnvOkHttpClient(
        interceptor: ApiV5Interceptor,
        timeoutOverrideInterceptor: TimeoutOverrideInterceptor,
        serverTimeInterceptor: ServerTimeInterceptor,
        instrumentation: OkHttpConfigurer,
        cache: Cache
    ): OkHttpClient {
        // Same chain and cache as the request client, with ApiV5Interceptor in the middle slot.
        return instrumentation.configure(OkHttpClient.Builder())
            .cache(cache)
            .connectTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(timeoutOverrideInterceptor)
            .addInterceptor(interceptor)
            .addNetworkInterceptor(serverTimeInterceptor)
            .build()
    }

    fun createFallbackOkHttpClient(
        interceptor: ApiV6Interceptor,
        timeoutOverrideInterceptor: TimeoutOverrideInterceptor,
        serverTimeInterceptor: ServerTimeInterceptor,
        instrumentation: OkHttpConfigurer,
        cache: Cache
    ): OkHttpClient {
        // Same chain again, with ApiV6Interceptor in the middle slot.
        return instrumentation.configure(OkHttpClient.Builder())
            .cache(cache)
            .connectTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(timeoutOverrideInterceptor)
            .addInterceptor(interceptor)
            .addNetworkInterceptor(serverTimeInterceptor)
            .build()
    }

    /**
     * Returns a new instance per call, so a client built with it shares interceptor state with
     * another only if the caller passes the same instance to both.
     */
    fun createTimeoutOverrideInterceptor(): TimeoutOverrideInterceptor {
        return TimeoutOverrideInterceptor()
    }

    fun createEnvApiInterceptor(
        apiEnvResolver: HttpUrlResolver,
        preferencesManager: PreferenceStore,
        userAgentString: String,
        eventBus: EventBus,
        encryptedPreferencesManager: EncryptedPreferencesManager,
        appScope: DispatcherScope
    ): ApiV5Interceptor {
        // Arguments are forwarded in the order they are received, the same order the V6 factory
        // below uses.
        return ApiV5Interceptor(
            apiEnvResolver, preferencesManager, userAgentString, eventBus,
            encryptedPreferencesManager, appScope
        )
    }

    fun createApiAuthInterceptor(
        encryptedPreferencesManager: EncryptedPreferencesManager,
        userAgentString: String,
        appScope: DispatcherScope
    ): ApiExternalInterceptor {
        // The constructor's argument order differs from this method's parameters: userAgentString
        // goes first and encryptedPreferencesManager second.
        return ApiExternalInterceptor(userAgentString, encryptedPreferencesManager, appScope)
    }

    fun createFallbackApiInterceptor(
        apiEnvResolver: HttpUrlResolver,
        preferencesManager: PreferenceStore,
        userAgentString: String,
        eventBus: EventBus,
        encryptedPreferencesManager: EncryptedPreferencesManager,
        appScope: DispatcherScope
    ): ApiV6Interceptor {
        // Mirrors createEnvApiInterceptor, with the same arguments in the same order, but builds
        // an ApiV6Interceptor.
        return ApiV6Interceptor(
            apiEnvResolver, preferencesManager, userAgentString,
            eventBus, encryptedPreferencesManager, appScope
        )
    }

    /**
     * The SDK level is appended after a space; on a device running API 34 this returns "Favor
     * runner android 7.1.0 34".
     */
    fun userAgent(): String {
        return "Favor runner android 7.1.0 " + Build.VERSION.SDK_INT
    }

    fun createHttpCache(context: Context): Cache {
        return try {
            // getCacheQuotaBytes can throw IOException, which is the only exception the catch
            // below handles; any other failure propagates to the caller.
            val storageManager = context.getSystemService(Context.STORAGE_SERVICE) as StorageManager
            // The quota reported for the default storage volume becomes the maximum cache size in
            // bytes, and entries are stored under context.cacheDir.
            Cache(context.cacheDir, storageManager.getCacheQuotaBytes(StorageManager.UUID_DEFAULT))
        } catch (e: IOException) {
            // The exception is logged under TAG before the cache is built again with a fixed size.
            LogHelper.logThrowable(TAG, e)
            // Fall back to a fixed-size cache when the storage quota cannot be read
            Cache(context.cacheDir, HTTP_CACHE_SIZE.toLong())
        }
    }

    fun createEventBusInteractor(eventBus: EventBus): UnauthorizedResponseHandler {
        // The handler receives the same EventBus passed in, so its events reach whatever
        // subscribers are registered on that bus.
        return UnauthorizedResponseHandler(eventBus)
    }

    fun createUploadProfileImageService(retrofit: Retrofit): UploadProfileImageService {
        // The profile image upload interface is bound to the given Retrofit, so its client and
        // interceptors apply to uploads.
        return RetrofitServiceProxy
            .createService(
                UploadProfileImageService::class.java,
                retrofit.create(UploadProfileImageService::class.java)
            )
    }

    fun createGsonConverterFactory(gson: Gson): GsonConverterFactory {
        // The same Gson instance configures parsing for every Retrofit that receives this factory,
        // including the private AWS and generic clients.
        return GsonConverterFactory.create(gson)
    }

    fun createGenericApiService(
        interceptor: ApiExternalInterceptor,
        converterFactory: GsonConverterFactory,
        instrumentation: OkHttpConfigurer
    ): GenericApiService {
        // This client carries only ApiExternalInterceptor: no cache, no timeout-override
        // interceptor and no server-time network interceptor, unlike the three shared clients.
        val okHttpClient = instrumentation.configure(OkHttpClient.Builder())
            .connectTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .readTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .writeTimeout(API_TIMEOUT_IN_SECONDS, TimeUnit.SECONDS)
            .addInterceptor(interceptor)
            .build()

        // Uses the Gson converter alone, so Moshi is never consulted for GenericApiService bodies.
        val retrofit = Retrofit.Builder()
            .client(okHttpClient)
            .baseUrl(DUMMY_BAE_URL)
            .addConverterFactory(converterFactory)
            .addCallAdapterFactory(RxJavaCallAdapterFactory.createWithScheduler(Schedulers.io()))
            .build()

        return RetrofitServiceProxy.createService(
            GenericApiService::class.java,
            retrofit.create(GenericApiService::class.java)
        )
    }

    fun createApiV5GsonService(retrofit: Retrofit): ApiV5GsonService {
        // Bound to the Retrofit passed in, so its requests go through whichever client and
        // interceptors that Retrofit was built with.
        return RetrofitServiceProxy
            .createService(ApiV5GsonService::class.java, retrofit.create(ApiV5GsonService::class.java))
    }

    companion object {
        /**
         * Applied to connect, read and write timeouts of every client built here, each measured in
         * seconds.
         */
        private const val API_TIMEOUT_IN_SECONDS = 30L
        /**
         * The fallback size in bytes: 5 × 1024 × 1024 = 5,242,880, used only when the storage
         * quota cannot be read.
         */
        private const val HTTP_CACHE_SIZE = 5 * 1024 * 1024
        private const val TAG = "ApiModule"
        /**
         * Retrofit's build() requires a base URL, and relative endpoint paths resolve against this
         * value; any other host must come from absolute URLs or from the client's interceptors.
         */
        private const val DUMMY_BAE_URL = "https://www.example.com"
    }
}
