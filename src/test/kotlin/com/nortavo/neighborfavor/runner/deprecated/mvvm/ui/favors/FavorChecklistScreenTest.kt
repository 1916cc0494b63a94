package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.app.Dialog
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import backend.Shift
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.OrderItemPickStatus
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models.FavorView
import com.nortavo.neighborfavor.runner.feature.favor.run
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import host.shown
import host.views
import java.time.Instant
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog

/** The order's item checklist the favor screen opens at the store, and the customer's call and text buttons on it. */
@RunWith(DeviceRunner::class)
class FavorChecklistScreenTest {

    private val driver = AppDriver(state)

    /**
     * On a shop favor on its way to the store the favor screen offers the item checklist; it lists the customer's
     * card and the order's items, and checking an item keeps it picked on the favor. The card's text
     * button offers the runner's message templates and the chosen one opens a text to the customer with the
     * customer's name and the store filled in; its call button asks to confirm, then dials the customer. The
     * store's call button on the favor screen does the same for the store.
     */
    @Test
    fun checklistPicksItemsAndContactsCustomer() {
        synchronized(state) {
            state.runners.getValue("501").shift = Shift("sh-check", 11, "car", Instant.now(), 2f)
            state.favors.getValue("7002").apply {
                runnerId = "501"; acceptedAt = Instant.now(); stage = 1f
                seed.add("customer_contact_preference", com.google.gson.JsonParser.parseString(
                    """{"contact_type":"RUNNER_JUDGMENT","message":"Text or call me about substitutions","icon_url":null}"""))
            }
        }
        val home = driver.home()
        addTemplate(home, "On my way", "Hi CUSTOMER_NAME, your STORE_NAME order is on its way")

        val screen = driver.open(Intent(driver.app, DranoTroActivity::class.java).putExtra(DranoTroActivity.KEY_FAVOR_ID, "7002")) as DranoTroActivity
        driver.run(10_000) { checklistEntry(screen)?.visibility == View.VISIBLE }
        checklistEntry(screen)!!.performClick()
        driver.run(8_000) { (checklist(screen)?.recyclerView?.adapter?.itemCount ?: 0) == 5 }
        val checklist = checklist(screen)!!
        val list = laidOut(checklist.recyclerView)
        val texts = views(list).mapNotNull { (it as? TextView)?.text?.toString() }.filter { it.isNotEmpty() }.toList()
        for (text in listOf("Casey N.", "Text or call me about substitutions", "1 x Whole milk, 1 gal", "1 x Lager, 6 pack")) {
            assertTrue("the checklist lacks $text: $texts", text in texts)
        }

        list.layoutManager!!.findViewByPosition(2)!!.findViewById<View>(R.id.checklist_item_click_area)!!.performClick()
        driver.run(2_000) { false }
        val milk = checklist.favorRepository.currentFavors().value.first { it.id == "7002" }.items!!.first()
        assertEquals(OrderItemPickStatus.PICKED, milk.pickStatus)

        val card = list.layoutManager!!.findViewByPosition(0)!!
        card.findViewById<View>(R.id.customer_card_message)!!.performClick()
        val templates = shownDialog(R.id.message_templates_list)
        laidOut(templates.findViewById(R.id.message_templates_list)!!).layoutManager!!.findViewByPosition(0)!!
            .findViewById<View>(R.id.nav_more_icon)!!.performClick()
        val text = driver.nextIntent()
        assertEquals(Intent.ACTION_SENDTO, text.action)
        assertEquals("sms:5125550198", text.dataString)
        assertEquals("Hi Casey, your Groceries from Corner Market order is on its way", text.getStringExtra("sms_body"))

        card.findViewById<View>(R.id.customer_card_phone)!!.performClick()
        shownDialog(R.id.message_text).findViewById<View>(R.id.confirm_button)!!.performClick()
        val call = driver.nextIntent()
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:5125550198", call.dataString)

        // The store's call button on the favor screen, behind the checklist.
        val favorView = views(screen.window.decorView).filterIsInstance<FavorView>().first()
        favorView.findViewById<View>(R.id.section_store_items)!!.findViewById<View>(R.id.section_header_action_icon_2)!!.performClick()
        shownDialog(R.id.message_text).findViewById<View>(R.id.confirm_button)!!.performClick()
        val store = driver.nextIntent()
        assertEquals(Intent.ACTION_CALL, store.action)
        assertEquals("tel:5125550102", store.dataString)
    }

    /** Adds a message template in the runner's template editor, as the runner would from settings. */
    private fun addTemplate(home: NavigationActivity, nickname: String, message: String) {
        home.openMessageTemplates()
        fun list() = (home.shown as? MessageTemplateListFragment)?.view?.findViewById<RecyclerView>(R.id.message_list)
        driver.settle { list()?.adapter?.itemCount == 1 }
        laidOut(list()!!).layoutManager!!.findViewByPosition(0)!!.findViewById<View>(R.id.messages_template_container)!!.performClick()
        driver.settle { (home.shown as? EditMessageTemplateFragment)?.view != null }
        driver.frames(500)
        val editor = (home.shown as EditMessageTemplateFragment).requireView()
        editor.findViewById<EditText>(R.id.nickname)!!.setText(nickname)
        editor.findViewById<EditText>(R.id.message)!!.setText(message)
        assertTrue(editor.findViewById<Toolbar>(R.id.appBar)!!.menu.performIdentifierAction(R.id.save_message_template, 0))
        driver.settle { synchronized(state) { state.runners.getValue("501").templates.size == 1 } && home.shown is MessageTemplateListFragment }
        assertEquals(1, synchronized(state) { state.runners.getValue("501").templates.size })
    }

    /** The favor screen's entry to the item checklist. */
    private fun checklistEntry(screen: DranoTroActivity): View? =
        views(screen.window.decorView).filterIsInstance<FavorView>().firstOrNull()?.findViewById(R.id.item_checklist_group)

    private fun checklist(screen: DranoTroActivity): FavorChecklistFragment? =
        fragments(screen.supportFragmentManager).filterIsInstance<FavorChecklistFragment>().firstOrNull { it.view != null }

    private fun fragments(fm: FragmentManager): List<Fragment> = fm.fragments.flatMap { listOf(it) + fragments(it.childFragmentManager) }

    /** The dialog shown last, once it holds a view with [id]. */
    private fun shownDialog(id: Int): Dialog {
        driver.run(5_000) { ShadowDialog.getLatestDialog()?.let { it.isShowing && it.findViewById<View>(id) != null } == true }
        return ShadowDialog.getLatestDialog()!!.also { assertTrue("no dialog with ${driver.app.resources.getResourceEntryName(id)}", it.findViewById<View>(id) != null) }
    }

    /** Lays [list] out on a phone-sized screen, so its rows exist as views. */
    private fun laidOut(list: RecyclerView): RecyclerView {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list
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
