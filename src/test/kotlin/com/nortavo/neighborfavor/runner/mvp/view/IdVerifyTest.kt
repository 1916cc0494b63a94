package com.nortavo.neighborfavor.runner.mvp.view

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** An alcohol order handed over in person: the runner checks the customer's ID and enters its dates. */
@RunWith(DeviceRunner::class)
class IdVerifyTest {

    private val driver = AppDriver(state)

    /**
     * At the door, the ID check opens straight on the dates; the customer's birth date and the ID's expiry
     * are sent as the favor's age check, the post-scan warning follows, and its first button ends the check.
     */
    @Test
    fun datesSendTheAgeCheckAndThePostScanWarningEndsIt() {
        val (favor, check) = driver.idCheckAtDoor(contactless = false)
        val host = check.findViewById<View>(R.id.in_person_id_verify_nav_host_fragment)!!
        assertEquals(View.VISIBLE, host.visibility)
        assertEquals(View.GONE, check.findViewById<View>(R.id.id_verify_host_fragment)!!.visibility)
        driver.run(5_000) { host.findViewById<View>(R.id.dob_edit_text) != null }
        host.findViewById<EditText>(R.id.dob_edit_text)!!.setText("04021990") // typed as digits; the screen adds the slashes
        host.findViewById<EditText>(R.id.exp_edit_text)!!.setText("05312035")
        assertEquals("04/02/1990", host.findViewById<EditText>(R.id.dob_edit_text)!!.text.toString())
        host.findViewById<View>(R.id.accept_button)!!.performClick()

        driver.run(10_000) { synchronized(state) { "age_only_verify" in favor.requirementsMet } }
        synchronized(state) { assertTrue("age check not sent", "age_only_verify" in favor.requirementsMet) }
        driver.run(10_000) { (ShadowDialog.getLatestDialog() as? SimpleFavorDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as SimpleFavorDialog
        assertTrue("no post-scan warning", dialog.isShowing)
        assertEquals("ID checked", dialog.findViewById<TextView>(R.id.dialog_layout_title)!!.text.toString())
        dialog.findViewById<View>(R.id.dialog_layout_action_button_primary)!!.performClick()
        driver.run(3_000) { check.isFinishing }
        assertTrue(check.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(check).resultCode)
    }

    companion object {
        private val state = BackendState.load()
        private lateinit var backend: BackendServer

        @BeforeClass
        @JvmStatic
        fun startBackend() {
            backend = AppDriver.startBackend(state)
        }

        @AfterClass
        @JvmStatic
        fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
