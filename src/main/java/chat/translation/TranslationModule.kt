/*
 * Supplies the translation flag and the TranslationService, and exposes ChatTranslationInitializer
 * as an Initializer so it runs with the other startup tasks.
 */
package chat.translation

import com.brivodor.delivery.shared.chat.translation.TranslationService
import feature.flags.Flag
import retrofit.proxy.RetrofitServiceProxy
import retrofit2.Retrofit
import startup.Initializer

class TranslationModule {
  fun getFeatureFlag(): Flag {
    return TranslationFeatureFlag
  }

  /**
   * The Retrofit implementation is passed through RetrofitServiceProxy.createService, and callers
   * get that result.
   */
  fun createTranslationService(retrofit: Retrofit): TranslationService =
    RetrofitServiceProxy.createService(TranslationService::class.java, retrofit.create(TranslationService::class.java))

  fun provideInitializer(impl: ChatTranslationInitializer): Initializer = impl
}
