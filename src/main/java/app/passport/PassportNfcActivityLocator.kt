package app.passport

/**
 * Looks up the passport NFC reader activity class by name; yields null when that class is not
 * on the classpath.
 */
internal object PassportNfcActivityLocator {

    /**
     * The class is looked up by name on every call; nothing is cached.
     */
    fun activityClass(): Class<*>? = try {
        Class.forName("com.jalrador.sdk2.inquiry.nfc.impl.PassportNfcReaderActivity")
    } catch (e: ClassNotFoundException) {
        null
    }
}
