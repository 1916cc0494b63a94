package com.nortavo.neighborfavor.runner.profile

import android.app.Activity
import android.graphics.BitmapFactory
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.compose.ui.text.AnnotatedString
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import host.AppDriver
import host.DeviceRunner
import host.composeNodes
import host.composeTexts
import host.frames
import host.home
import host.photoApps
import host.takePicture
import host.shown
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf

/** Editing the runner's profile, opened from the profile's edit action. */
@RunWith(DeviceRunner::class)
class EditProfileScreenTest {

    /** The profile's edit action opens the editor; a new first name, saved, reaches the backend. */
    @Test
    fun editedFirstNameIsSaved() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.getHeaderView(0).performClick()
        val root = home.window.decorView
        driver.frames(10_000) { "runner@example.com" in composeTexts(root) }
        topRightButton(root).config[SemanticsActions.OnClick].action!!.invoke()
        driver.frames(10_000) { home.shown is EditProfileFragment && field(root, "Sam") != null }
        assertTrue("editor not shown: ${home.shown}", home.shown is EditProfileFragment)

        field(root, "Sam")!!.config[SemanticsActions.SetText].action!!.invoke(AnnotatedString("Alex"))
        driver.frames(2_000) { field(root, "Alex") != null }
        topRightButton(root).config[SemanticsActions.OnClick].action!!.invoke()
        driver.frames(10_000) { runner.forename == "Alex" }
        assertEquals("Alex", runner.forename)
        assertEquals("Rivera", runner.surname)
    }

    /**
     * The editor's photo button offers the gallery and the camera; the camera's picture is sent as the
     * runner's new profile photo, and the editor shows no error.
     */
    @Test
    fun cameraPhotoBecomesTheProfileImage() {
        val driver = AppDriver(state)
        val home = driver.home()
        photoApps(driver.app)
        val (before, name) = runner.image to runner.forename!!
        home.findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.getHeaderView(0).performClick()
        val root = home.window.decorView
        driver.frames(10_000) { "runner@example.com" in composeTexts(root) }
        topRightButton(root).config[SemanticsActions.OnClick].action!!.invoke()
        driver.frames(10_000) { home.shown is EditProfileFragment && field(root, name) != null }

        unlabelled(root)[1].config[SemanticsActions.OnClick].action!!.invoke() // the photo (after the app bar's action)
        val chooser = shadowOf(home).nextStartedActivityForResult.intent
        shadowOf(home).receiveResult(chooser, Activity.RESULT_OK, takePicture(driver.app, chooser))
        driver.frames(10_000) { runner.image != before && field(root, name) != null }
        assertNotEquals(before, runner.image)
        val sent = state.images.getValue(runner.image!!).let { BitmapFactory.decodeByteArray(it, 0, it.size) }
        assertEquals(listOf(64, 48), listOf(sent.width, sent.height)) // the camera's picture
        assertFalse(home.getString(R.string.upload_file_failed) in composeTexts(root))
        assertTrue(field(root, name) != null)
    }

    /** The text field that shows [text]. */
    private fun field(root: android.view.View, text: String): SemanticsNode? = composeNodes(root).firstOrNull {
        it.config.getOrNull(SemanticsProperties.EditableText)?.text == text && it.config.getOrNull(SemanticsActions.SetText) != null
    }

    /**
     * The app bar's action: the first clickable element that shows neither text nor a description (the navigation
     * icon before it is described; the screen's content comes after it).
     */
    private fun topRightButton(root: android.view.View): SemanticsNode =
        unlabelled(root).firstOrNull() ?: throw AssertionError("no app bar action among ${composeNodes(root).map { it.config }}")

    /** The clickable elements that show neither text nor a description, in the screen's order. */
    private fun unlabelled(root: android.view.View): List<SemanticsNode> {
        fun SemanticsNode.labelled(): Boolean = config.getOrNull(SemanticsProperties.Text) != null ||
            config.getOrNull(SemanticsProperties.ContentDescription) != null ||
            config.getOrNull(SemanticsProperties.EditableText) != null || children.any { it.labelled() }
        return composeNodes(root).filter { it.config.getOrNull(SemanticsActions.OnClick) != null && !it.labelled() }
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
