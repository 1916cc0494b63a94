/*
 * Loads the "bar" and "sdc-core" native libraries and, only when that succeeds, registers
 * Android-backed implementations into static holders for thread creation, data decoding,
 * filesystem, localization, HTTPS and the current device. The initialized flag is set just before
 * these registrations, and isInitialized reports it. If loading fails, nothing is registered and
 * the flag keeps its previous value.
 */
package belritra

import android.content.Context
import app.device.DeviceInfo
import app.device.PriorityThreadCreator
import com.belritra.datacapture.core.K5_2
import com.belritra.datacapture.core.K6_2
import com.belritra.datacapture.core.L_2
import com.belritra.datacapture.core.X1_2
import com.belritra.datacapture.core.c5_2
import com.belritra.datacapture.core.m4_2
import com.belritra.datacapture.core.internal.module.data.NativeDataDecodingFactory
import com.belritra.datacapture.core.internal.module.device.NativeDeviceHolder
import com.belritra.datacapture.core.internal.module.https.NativeHttps
import com.belritra.internal.sdk.bar.Filesystem
import com.belritra.internal.sdk.bar.LocalizerHandler
import com.belritra.internal.sdk.bar.ThreadFactory
import localization.ResourceLocalizer

object BelritraInitializer {

    /**
     * Volatile so a write in initialize is seen by isInitialized on other threads; it stays false
     * until a load succeeds.
     */
    @Volatile
    private var initialized = false

    @JvmStatic
    fun initialize(context: Context) {
        // The platform services are only registered once the native libraries are loaded
        if (BelritraLoader.getLoader(context).loadLibraries("bar", "sdc-core")) {
            initialized = true
            // The holder gets the application context, so it does not keep a shorter-lived
            // Activity context alive.
            val applicationContext = context.applicationContext
            DeviceInfo.applicationContext = applicationContext
            // Priority comes from an integer resource, so it can differ per resource
            // configuration.
            val coreThreadPriority = context.resources.getInteger(X1_2.a)
            ThreadFactory.setFactory(PriorityThreadCreator(coreThreadPriority))
            NativeDataDecodingFactory.setDataDecoding(K6_2())
            Filesystem.setInstance(m4_2(context))
            LocalizerHandler.setDefaultLocalizer(ResourceLocalizer(context))
            NativeHttps.setFactory(c5_2())
            NativeDeviceHolder.setCurrentDevice(L_2(K5_2(context)))
        }
    }

    fun isInitialized(): Boolean {
        return initialized
    }
}
