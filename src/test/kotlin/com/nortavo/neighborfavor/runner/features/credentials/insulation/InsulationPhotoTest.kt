package com.nortavo.neighborfavor.runner.features.credentials.insulation

import androidx.compose.ui.semantics.SemanticsProperties.ContentDescription
import backend.BackendServer
import backend.BackendState
import com.brivodor.delivery.shared.favor.cell.FavorCellView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.settings.user.UserSettingsFragment
import com.nortavo.neighborfavor.runner.feature.shopping.ComposeScreen
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub.BatchingOverviewFragment
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureFragment
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationVerificationStatusFragment
import host.AppDriver
import host.DeviceCameraProvider
import host.DeviceRunner
import host.clickCompose
import host.composeTexts
import host.drawer
import host.frames
import host.home
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The insulated-bag photo, from the batching hub of settings. */
@RunWith(DeviceRunner::class)
class InsulationPhotoTest {

    /**
     * The hub's bag cell opens the bag status; the photo taken there and submitted reaches the backend, and
     * back on the status the refreshed credential shows the bag in review, under the success dialog.
     */
    @Test
    fun bagPhotoIsTakenAndSent() {
        synchronized(state) { state.runners.getValue("501").credentials["batching"] = "NOT_YET_APPROVED" }
        val driver = AppDriver(state)
        val home = driver.home()
        val root = home.window.decorView
        home.drawer(R.id.nav_settings)
        driver.settle { home.shown is UserSettingsFragment }
        (home.shown as UserSettingsFragment).requireView().findViewById<FavorCellView>(R.id.batching_eligibility_button)!!.binding.root.performClick()
        val bags = home.getString(R.string.insulation_verification)
        driver.frames(5_000) { home.shown is BatchingOverviewFragment && bags in composeTexts(root) }
        clickCompose(root, bags)
        val takePhoto = home.getString(R.string.take_photo_button)
        driver.frames(10_000) { home.shown is InsulationVerificationStatusFragment && takePhoto in composeTexts(root) }
        val bound = DeviceCameraProvider.bindings
        clickCompose(root, takePhoto)

        // The shutter shows before the camera is bound, and a picture asked for before that is dropped.
        val shutter = home.getString(R.string.camera_shutter)
        driver.frames(10_000) { home.shown is InsulationImageCaptureFragment && shutter in composeTexts(root) && DeviceCameraProvider.bindings > bound }
        driver.frames(500) // the capture's collector restarts on the bound use case
        ComposeScreen.click(ComposeScreen.nodes().first { shutter in it.config.getOrElseNullable(ContentDescription) { null }.orEmpty() })
        val submit = home.getString(R.string.button_submit)
        driver.frames(10_000) { submit in composeTexts(root) }
        clickCompose(root, submit)

        val success = home.getString(R.string.dialog_title_insulation_verification_success)
        val inReview = home.getString(R.string.status_insulation_in_review)
        driver.frames(10_000) { home.shown is InsulationVerificationStatusFragment && success in ComposeScreen.texts() }
        assertEquals("REVIEW_IN_PROCESS", synchronized(state) { state.runners.getValue("501").credentials["batching"] })
        assertTrue("no success dialog over the status: ${ComposeScreen.texts()}", success in ComposeScreen.texts())
        assertTrue("status not refreshed: ${composeTexts(root)}", inReview in composeTexts(root) && takePhoto !in composeTexts(root))
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
