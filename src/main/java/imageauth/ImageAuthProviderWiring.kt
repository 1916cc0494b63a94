package imageauth

import android.content.Context
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager
import environment.ApiEnvironment

/**
 * Supplies the [ImageAuthProvider] that authenticated image loads use: the backend of the
 * environment current at each call, and the API token kept in secure storage.
 */
class ImageAuthProviderWiring {

    fun provideImageAuthProvider(
        context: Context,
        encryptedPreferencesManager: EncryptedPreferencesManager,
    ): ImageAuthProvider = object : ImageAuthProvider {
        override fun baseUrl(): String =
            ApiEnvironment.current(context).baseUrl().let { if (it.endsWith("/")) it else "$it/" }

        override fun authToken(): String? = encryptedPreferencesManager.getApiToken()
    }
}
