package app.moshi

import com.squareup.moshi.Moshi

/**
 * Adds a feature's JSON adapters (enum fallbacks, polymorphic types) to the app's Moshi builder.
 */
interface MoshiConfigurator {
    fun configure(builder: Moshi.Builder)
}
