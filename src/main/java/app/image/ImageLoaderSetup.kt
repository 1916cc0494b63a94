package app.image

import coil.Coil
import coil.ImageLoader
import android.content.Context
import coil.util.Logger

object ImageLoaderSetup {
    private val logger: Logger? = null

    fun setupImageLoader(
        context: Context,
    ) {
        // logger is never assigned, so logger always receives null here.
        Coil.setImageLoader(
            ImageLoader.Builder(context)
                .logger(logger)
                .build()
        )
    }
}
