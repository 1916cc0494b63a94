package com.nortavo.neighborfavor.runner.profile

import backend.AppClient
import com.nortavo.neighborfavor.runner.mvp.model.network.UploadProfileImageService
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Test
import org.junit.runner.RunWith
import host.DeviceRunner

/** Job 93: a new profile photo replaces the runner's image. */
@RunWith(DeviceRunner::class)
class UploadProfileImageServiceTest {
    private val app = AppClient()

    @After
    fun stop() = app.close()

    @Test
    fun uploadedPhotoBecomesTheProfileImage() = runBlocking {
        val before = app.send("GET", "runners/${app.runnerId}")!!.get("image")

        app.service<UploadProfileImageService>().updateProfileImage(app.runnerId, AppClient.photo("file"))

        val after = app.send("GET", "runners/${app.runnerId}")!!.get("image").asString
        assertNotEquals(before, after)
        assertEquals(app.runner.image, after)
    }
}
