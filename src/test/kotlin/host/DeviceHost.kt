package host

import org.junit.runner.Description
import org.junit.runner.notification.RunListener

/** What the device hands the app before it starts, set up once for the test run (surefire's listener). */
class DeviceHost : RunListener() {
    override fun testRunStarted(description: Description?) = DeviceKeyStore.install()
}
