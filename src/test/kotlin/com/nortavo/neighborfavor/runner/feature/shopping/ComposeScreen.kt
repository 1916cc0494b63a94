package com.nortavo.neighborfavor.runner.feature.shopping

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.node.RootForTest
import androidx.compose.ui.platform.ViewRootForTest
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import java.time.Duration
import org.junit.Assert.fail
import org.robolectric.Shadows.shadowOf

/**
 * Reads and taps what Compose shows in every window of the app (activities, dialogs, sheets), through the
 * semantics tree, as an accessibility service would; [frames] lets the frames the screens ask for be drawn.
 */
object ComposeScreen {

    /** Every window's root view, as the window manager holds them. */
    @Suppress("UNCHECKED_CAST")
    private fun windows(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null)
        val field = global.javaClass.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(global) as List<View>).toList()
    }

    private fun composeRoots(view: View): List<ViewRootForTest> =
        (if (view is ViewRootForTest) listOf(view) else emptyList()) +
            ((view as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeRoots(g.getChildAt(it)) } } ?: emptyList())

    /** Lays every Compose root out, as a device's draw pass does. */
    fun layOut() = windows().flatMap(::composeRoots).forEach { it.measureAndLayoutForTest() }

    fun nodes(): List<SemanticsNode> = windows().filter { it.isShown }.flatMap(::composeRoots)
        .flatMap { (it as RootForTest).semanticsOwner.getAllSemanticsNodes(mergingEnabled = false) }

    private fun SemanticsNode.texts(): List<String> =
        config.getOrNull(SemanticsProperties.Text).orEmpty().map { it.text } +
            listOfNotNull(config.getOrNull(SemanticsProperties.EditableText)?.text)

    /** All texts shown, in tree order. */
    fun texts(): List<String> = nodes().flatMap { it.texts() }

    private fun SemanticsNode.tag() = config.getOrNull(SemanticsProperties.TestTag)

    fun byTag(tag: String) = nodes().filter { it.tag() == tag }

    fun byText(text: String) = nodes().filter { n -> n.texts().any { it == text } }

    /** Taps the node, or the nearest ancestor that takes a tap. */
    fun click(node: SemanticsNode) {
        var n: SemanticsNode? = node
        while (n != null) {
            n.config.getOrNull(SemanticsActions.OnClick)?.action?.let { it(); frames(); return }
            n = n.parent
        }
        fail("nothing to tap at ${node.texts()} ${node.tag()}")
    }

    fun clickText(text: String) = click(byText(text).firstOrNull() ?: fail("no \"$text\" among ${texts()}") as Nothing)

    fun clickTag(tag: String) = click(byTag(tag).firstOrNull() ?: fail("no tag $tag among ${texts()}") as Nothing)

    /** Types into a text field by its semantics action. */
    fun type(node: SemanticsNode, text: String) {
        node.config.getOrNull(SemanticsActions.SetText)?.action?.invoke(androidx.compose.ui.text.AnnotatedString(text))
            ?: fail("node ${node.texts()} takes no text")
        frames()
    }

    /** Presses the keyboard's action key (search, done) in a text field. */
    fun imeAction(node: SemanticsNode) {
        node.config.getOrNull(SemanticsActions.OnImeAction)?.action?.invoke() ?: fail("node ${node.texts()} has no keyboard action")
        frames()
    }

    /** Lets the main looper draw [n] frames of 16 ms. */
    fun frames(n: Int = 5) = repeat(n) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16)) }
}
