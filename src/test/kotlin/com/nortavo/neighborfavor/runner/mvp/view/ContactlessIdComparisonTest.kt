package com.nortavo.neighborfavor.runner.mvp.view

import android.graphics.drawable.BitmapDrawable
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import androidx.navigation.fragment.NavHostFragment
import androidx.viewpager2.widget.ViewPager2
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.run
import host.AppDriver
import host.DeviceRunner
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** A contactless alcohol delivery: the runner compares the customer's ID and selfie with the customer, then sends the ID's dates. */
@RunWith(DeviceRunner::class)
class ContactlessIdComparisonTest {

    private val driver = AppDriver(state)

    /**
     * At the door, the ID check opens on its warning; confirming it downloads the customer's ID photo and
     * selfie, which the comparison screen shows side by side (and full screen, from either's zoom); "looks good" leads to the dates, shown with the ID,
     * and they are sent on the customer's ID verification.
     */
    @Test
    fun comparisonShowsCustomerPhotosAndLooksGoodSendsTheDates() {
        val (favor, check) = driver.idCheckAtDoor(contactless = true)
        val host = check.findViewById<View>(R.id.id_verify_host_fragment)!!
        assertEquals(View.VISIBLE, host.visibility)
        assertEquals(View.GONE, check.findViewById<View>(R.id.in_person_id_verify_nav_host_fragment)!!.visibility)
        host.findViewById<View>(R.id.contactless_id_required_warning_confirm_button)!!.performClick()

        driver.run(10_000) { host.findViewById<ImageView>(R.id.contactless_id_comparison_image)?.drawable != null }
        val id = host.findViewById<ImageView>(R.id.contactless_id_comparison_id_image)!!.drawable as BitmapDrawable
        val selfie = host.findViewById<ImageView>(R.id.contactless_id_comparison_image)!!.drawable as BitmapDrawable
        // The ID photo is the landscape one the server holds, the selfie the portrait one.
        assertEquals(120 to 76, id.bitmap.width to id.bitmap.height)
        assertEquals(60 to 80, selfie.bitmap.width to selfie.bitmap.height)

        // The selfie's zoom opens both photos full screen at the selfie; Back returns to the comparison.
        val nav = (check.supportFragmentManager.findFragmentById(R.id.id_verify_host_fragment) as NavHostFragment).navController
        host.findViewById<View>(R.id.contactless_id_comparison_zoom_in)!!.performClick()
        driver.run(5_000) { host.findViewById<ViewPager2>(R.id.pager)?.currentItem == 1 }
        assertEquals(R.id.imageInspection, nav.currentDestination?.id)
        assertEquals(2, host.findViewById<ViewPager2>(R.id.pager)!!.adapter!!.itemCount)
        assertEquals(1, host.findViewById<ViewPager2>(R.id.pager)!!.currentItem)
        check.onBackPressedDispatcher.onBackPressed()
        driver.run(5_000) { host.findViewById<View>(R.id.contactless_id_comparison_looks_good) != null }
        assertEquals(R.id.contactlessIdComparison, nav.currentDestination?.id)

        host.findViewById<View>(R.id.contactless_id_comparison_looks_good)!!.performClick()
        driver.run(5_000) { host.findViewById<View>(R.id.dob_edit_text) != null }
        assertNotNull("ID photo not shown with the dates", host.findViewById<ImageView>(R.id.id_image_view)!!.drawable)
        host.findViewById<EditText>(R.id.dob_edit_text)!!.setText("04/02/1990")
        host.findViewById<EditText>(R.id.exp_edit_text)!!.setText("05/31/2035")
        host.findViewById<View>(R.id.accept_button)!!.performClick()
        driver.run(10_000) { synchronized(state) { "customer_age_verify" in favor.requirementsMet } }
        synchronized(state) { assertTrue("the dates were not sent", "customer_age_verify" in favor.requirementsMet) }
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
