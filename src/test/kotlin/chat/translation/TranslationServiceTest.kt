package chat.translation

import backend.AppClient
import com.brivodor.delivery.shared.chat.translation.SetLanguageDto
import com.brivodor.delivery.shared.chat.translation.TranslationService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Job 75: the runner's chat language reaches the backend. */
@RunWith(DeviceRunner::class)
class TranslationServiceTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun userLanguageIsStored() = runBlocking {
        app.service<TranslationService>().setUserLanguage(SetLanguageDto("es-US"))

        assertEquals("es-US", app.runner.devices.last().get("language").asString)
    }
}
