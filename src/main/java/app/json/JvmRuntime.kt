package app.json

/**
 * Runtime check used by the chat logger: true when running off-device (a JVM), where the
 * layer formats stack traces itself instead of through android.util.Log.
 */
object JvmRuntime {
    @JvmStatic
    fun isOffDevice(): Boolean = !"Dalvik".equals(System.getProperty("java.vm.name"), ignoreCase = true)
}
