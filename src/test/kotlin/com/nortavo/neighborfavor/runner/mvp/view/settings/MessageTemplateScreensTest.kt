package com.nortavo.neighborfavor.runner.mvp.view.settings

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.BackendState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver
import host.DeviceRunner
import host.frames
import host.home
import host.shown
import host.views
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith

/** The runner's message templates: the list the navigation activity opens, the editor and the options sheet. */
@RunWith(DeviceRunner::class)
class MessageTemplateScreensTest {

    /** A template added in the editor is synced to the backend; editing it from its options sheet updates it there, and deleting it removes it. */
    @Test
    fun addEditAndDeleteTemplate() {
        val driver = AppDriver(state)
        val home = driver.home()
        home.openMessageTemplates()
        driver.settle { list(home)?.adapter?.itemCount == 1 }
        // The list's last row adds a template.
        row(home, 0).findViewById<View>(R.id.messages_template_container)!!.performClick()
        editor(driver, home).apply {
            findViewById<EditText>(R.id.nickname)!!.setText("Running late")
            findViewById<EditText>(R.id.message)!!.setText("Traffic here, 5 more minutes")
            save(this)
        }
        driver.settle { runner.templates.size == 1 && home.shown is MessageTemplateListFragment }
        assertEquals("Running late", runner.templates.single().get("nickname").asString)
        assertEquals("Traffic here, 5 more minutes", runner.templates.single().get("message").asString)
        driver.settle { list(home)?.adapter?.itemCount == 2 }
        assertEquals("Running late", row(home, 0).findViewById<TextView>(R.id.item_message_template_name)!!.text.toString())

        // The template's "more" icon offers to edit or delete it.
        row(home, 0).findViewById<View>(R.id.nav_more_icon)!!.performClick()
        sheet(driver, home).requireView().findViewById<View>(R.id.edit_cell)!!.performClick()
        editor(driver, home).apply {
            assertEquals("Running late", findViewById<EditText>(R.id.nickname)!!.text.toString())
            findViewById<EditText>(R.id.message)!!.setText("Stuck in traffic, 10 more minutes")
            save(this)
        }
        driver.settle { runner.templates.singleOrNull()?.get("message")?.asString == "Stuck in traffic, 10 more minutes" }
        assertEquals("Stuck in traffic, 10 more minutes", runner.templates.single().get("message").asString)

        driver.settle { home.shown is MessageTemplateListFragment && list(home)?.adapter?.itemCount == 2 }
        row(home, 0).findViewById<View>(R.id.nav_more_icon)!!.performClick()
        sheet(driver, home).requireView().findViewById<View>(R.id.delete_cell)!!.performClick()
        driver.settle { runner.templates.isEmpty() }
        assertTrue("template not deleted: ${runner.templates}", runner.templates.isEmpty())
    }

    private fun list(home: NavigationActivity) = (home.shown as? MessageTemplateListFragment)?.view?.findViewById<RecyclerView>(R.id.message_list)

    private fun row(home: NavigationActivity, index: Int): View {
        val list = list(home)!!
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 1080, list.measuredHeight)
        return list.layoutManager!!.findViewByPosition(index) ?: throw AssertionError("no row $index of ${list.adapter?.itemCount}")
    }

    /** The editor the app opened, once its view is up. */
    private fun editor(driver: AppDriver, home: NavigationActivity): View {
        driver.settle { (home.shown as? EditMessageTemplateFragment)?.view != null }
        // The editor focuses the nickname a moment after it starts, as a user would wait for it to.
        driver.frames(500)
        return (home.shown as? EditMessageTemplateFragment)?.requireView() ?: throw AssertionError("editor not shown: ${home.shown}")
    }

    /** Picks the editor toolbar's save item, as a tap on it would. */
    private fun save(editor: View) {
        assertTrue(editor.findViewById<Toolbar>(R.id.appBar)!!.menu.performIdentifierAction(R.id.save_message_template, 0))
    }

    private fun sheet(driver: AppDriver, home: NavigationActivity): MessageTemplateOptionsBottomSheet {
        fun find() = home.shown?.parentFragmentManager?.fragments?.filterIsInstance<MessageTemplateOptionsBottomSheet>()?.firstOrNull { it.view != null }
            ?: home.supportFragmentManager.fragments.filterIsInstance<MessageTemplateOptionsBottomSheet>().firstOrNull { it.view != null }
        driver.settle { find() != null }
        fun all(fm: androidx.fragment.app.FragmentManager): List<String> = fm.fragments.flatMap { listOf("$it view=${it.view}") + all(it.childFragmentManager) }
        return find() ?: throw AssertionError("options sheet not shown: ${all(home.supportFragmentManager)} dialog=${org.robolectric.shadows.ShadowDialog.getLatestDialog()}")
    }

    private val runner get() = state.runners.getValue("501")

    companion object {
        lateinit var state: BackendState
        private lateinit var backend: BackendServer
        @BeforeClass @JvmStatic fun startBackend() { state = BackendState.load(); backend = AppDriver.startBackend(state) }
        @AfterClass @JvmStatic fun stopBackend() = AppDriver.stopBackend(backend)
    }
}
