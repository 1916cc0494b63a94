package chat.template

import android.widget.LinearLayout
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import app.notification2.SimpleTemplateData
import app.template.view.CarouselView
import app.template.view.LinearContainerView
import com.sendbird.android.exception.SendbirdException
import com.sendbird.message.template.consts.TemplateTheme
import host.DeviceRunner
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import provider.TemplateInfo
import provider.TemplateProvider
import template.TemplateParser
import template.TemplateViewFactory

/** A message template, filled with its variables, becomes the views it describes. */
@RunWith(DeviceRunner::class)
class MessageTemplateViewTest {
    private val templates = mapOf(
        "offer" to TemplateInfo(
            "offer",
            """{"version":1,"body":{"items":[{"type":"box","layout":"column","viewStyle":{"backgroundColor":"{bg}"},
              "items":[{"type":"text","text":"{title}"},{"type":"divider"},{"type":"carouselView","items":"{items}"}]}]}}""",
            mapOf("bg" to "#FFFFFFFF,#FF101010"),
        ),
        "item" to TemplateInfo(
            "item",
            """{"version":2,"body":{"items":[{"type":"imageButton","imageUrl":"http://127.0.0.1/{sku}.png"}]}}""",
        ),
    )
    private val parser = TemplateParser(object : TemplateProvider {
        override fun getTemplate(key: String) = templates[key]
    })

    @Test
    fun templateBecomesViews() {
        val params = parser.parse(
            "offer", TemplateTheme.Dark, mapOf("title" to "Two \"fresh\" offers"),
            mapOf("items" to listOf(SimpleTemplateData("item", mapOf("sku" to "a")), SimpleTemplateData("item", mapOf("sku" to "b")))),
        )
        val root = TemplateViewFactory.createTemplateView(ApplicationProvider.getApplicationContext(), TemplateTheme.Dark, params)

        val box = (root as LinearLayout).getChildAt(0) as LinearContainerView
        assertEquals(LinearLayout.VERTICAL, box.orientation)
        assertEquals("Two \"fresh\" offers", (box.getChildAt(0) as TextView).text.toString())
        assertEquals(2, (box.getChildAt(2) as CarouselView).getRecyclerView().adapter!!.itemCount)
    }

    @Test
    fun unknownTemplateIsAnError() {
        val error = runCatching { parser.parse("none", TemplateTheme.Light, emptyMap(), emptyMap()) }.exceptionOrNull()

        assertEquals(801000, (error as SendbirdException).code)
    }
}
