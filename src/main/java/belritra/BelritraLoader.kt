/*
 * Declares the library-loading contract and hands out one lazily built m_2 per process. Only the
 * first caller's context is used to create it.
 */
package belritra

import android.content.Context
import com.belritra.datacapture.core.m_2

interface BelritraLoader {

    fun loadLibraries(vararg soLibNames: String): Boolean

    companion object LoaderHolder {
        private var loader: m_2? = null

        /**
         * Synchronized so that concurrent first calls create a single instance.
         */
        @Synchronized
        fun getLoader(context: Context): BelritraLoader {
            var belritraLoader = loader
            if (belritraLoader == null) {
                belritraLoader = m_2(context)
                loader = belritraLoader
            }
            return belritraLoader
        }
    }
}
