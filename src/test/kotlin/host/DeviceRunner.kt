package host

import org.junit.runners.model.FrameworkMethod
import org.robolectric.RobolectricTestRunner
import org.robolectric.internal.AndroidSandbox
import org.robolectric.internal.bytecode.Sandbox

/**
 * Robolectric as the app's device: like a device, it creates the manifest's content providers (Firebase's
 * init provider, androidx.startup's initializers) before the application's onCreate, and its global settings
 * hold what every device's do (do-not-disturb off); its compositions stop endless animations (DeviceScreen).
 * Binds reach the real services of the manifest, as on a device: surefire's argLine sets robolectric.bindRealServices.
 */
class DeviceRunner(testClass: Class<*>) : RobolectricTestRunner(testClass) {
    override fun configureSandbox(sandbox: Sandbox, method: FrameworkMethod) {
        super.configureSandbox(sandbox, method)
        val environment = (sandbox as AndroidSandbox).testEnvironment
        environment.javaClass.getMethod("setInstallContentProviders", Boolean::class.javaPrimitiveType)
            .invoke(environment, true)
        val loader = sandbox.robolectricClassLoader
        loader.loadClass("android.provider.Settings\$Global")
            .getMethod("putInt", loader.loadClass("android.content.ContentResolver"), String::class.java,
                Int::class.javaPrimitiveType)
            .invoke(null, null, "zen_mode", 0)
        loader.loadClass("host.DeviceScreen").getMethod("install").invoke(null)
    }

}
