package host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/**
 * What the device hands the app before it starts, set up once for the test run (surefire's listener): the
 * keystore, and a runtime that logs an uncaught exception with its stack (else Crashlytics' handler, finding no
 * default one, ends the whole test JVM).
 */
class DeviceHost : RunListener() {
    override fun testRunStarted(description: Description?) {
        DeviceKeyStore.install()
        Thread.setDefaultUncaughtExceptionHandler { thread, error ->
            System.err.println("FATAL EXCEPTION in ${thread.name}")
            error.printStackTrace()
        }
    }
}
