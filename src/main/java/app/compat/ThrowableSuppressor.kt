/*
 * Attaches a secondary throwable to a primary one. It uses addSuppressed when the runtime SDK
 * level is 19 or higher, or unknown, and otherwise defers to the superclass.
 */
package app.compat

open class ThrowableSuppressor : ch.a_2() {

    override fun a(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(19)) {
            cause.addSuppressed(exception)
        } else {
            super.a(cause, exception)
        }
    }

    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkLevel = SdkVersionHolder.sdkLevel
        // A null level, such as when reflection fails off Android, counts as new enough.
        return sdkLevel == null || sdkLevel >= version
    }

    // Build.VERSION.SDK_INT read by reflection; null when unavailable or not positive.
    private object SdkVersionHolder {
        val sdkLevel: Int? = runCatching {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null) as? Int
        }.getOrNull().takeIf { it != null && it > 0 }
    }
}
