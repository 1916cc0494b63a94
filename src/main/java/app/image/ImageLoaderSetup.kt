/*
 * Passes the context and the null logger field through the a_2 and e_2 calls each time
 * setupImageLoader runs.
 */
package app.image

import M2.a_2
import M2.e_2
import android.content.Context
import app.chat.log.Logger

object ImageLoaderSetup {
    private val logger: Logger? = null

    fun setupImageLoader(
        context: Context,
    ) {
        a_2.c(
            e_2.a_2(context)
                .f(logger)
                .b()
        )
    }
}
