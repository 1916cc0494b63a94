/*
 * Supplies Build.SUPPORTED_ABIS as the lazy initializer DeviceInfo uses for its ABI list.
 */
package app.device

import android.os.Build

internal object SupportedAbisProvider : Function0<Array<String>> {
    @Suppress("DEPRECATION")
    override fun invoke(): Array<String> {
        return Build.SUPPORTED_ABIS
    }
}
