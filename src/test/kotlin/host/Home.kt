package host

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.NavigationActivity
import host.AppDriver

/** Starts the app and signs the seed's runner in through its own screens; returns home. */
internal fun AppDriver.home(email: String = "runner@example.com", password: String = "secret12"): NavigationActivity {
    device()
    var screen: Activity = open(Intent(app, LaunchActivity::class.java))
    while (screen.findViewById<View>(R.id.show_login_form_cta) == null) screen = next()
    screen.findViewById<View>(R.id.show_login_form_cta)!!.performClick()
    settle { screen.findViewById<EditText>(R.id.fragment_login_email_edit_text) != null }
    screen.findViewById<EditText>(R.id.fragment_login_email_edit_text)!!.setText(email)
    screen.findViewById<EditText>(R.id.fragment_login_password_edit_text)!!.setText(password)
    screen.findViewById<View>(R.id.fragment_login_button_next)!!.performClick()
    while (screen !is NavigationActivity) screen = next()
    return screen
}

internal val NavigationActivity.nav: NavController
    get() = (supportFragmentManager.findFragmentById(R.id.main_nav_host) as NavHostFragment).navController

/** The fragment the nav host shows. */
internal val NavigationActivity.shown: Fragment?
    get() = supportFragmentManager.findFragmentById(R.id.main_nav_host)?.childFragmentManager?.primaryNavigationFragment

/** Picks a drawer item as a tap on it would. */
internal fun NavigationActivity.drawer(item: Int) {
    findViewById<com.google.android.material.navigation.NavigationView>(R.id.nav_view)!!.menu.performIdentifierAction(item, 0)
}

/** Writes what a screen shows (views' and Compose texts) to the test's output. */
internal fun NavigationActivity.describe(): String =
    start.Screens.describe(this) + composeTexts(window.decorView).joinToString("") { "   ~ $it\n" }

/** The texts and content descriptions the Compose content under [view] shows. */
internal fun composeTexts(view: android.view.View): List<String> =
    composeNodes(view).flatMap { node ->
        node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().map { it.text } +
            node.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.ContentDescription) { null }.orEmpty()
    }

/** Every semantics node of the Compose roots under [view]. */
internal fun composeNodes(view: android.view.View): List<androidx.compose.ui.semantics.SemanticsNode> {
    if (!view.isShown) return emptyList()
    val own = (view as? androidx.compose.ui.node.RootForTest)?.semanticsOwner?.unmergedRootSemanticsNode
        ?.let { root -> generateSequence(listOf(root)) { level -> level.flatMap { it.children }.ifEmpty { null } }.flatten().toList() }
        .orEmpty()
    return own + ((view as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).flatMap { composeNodes(g.getChildAt(it)) } }.orEmpty())
}

/** Taps the Compose element that shows [text] (or the nearest clickable element holding it). */
internal fun clickCompose(view: android.view.View, text: String) {
    val node = composeNodes(view).firstOrNull { n ->
        n.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsProperties.Text) { null }.orEmpty().any { it.text == text }
    } ?: throw AssertionError("no Compose element shows \"$text\"; shown: ${composeTexts(view)}")
    val clickable = generateSequence(node) { it.parent }
        .firstOrNull { it.config.getOrElseNullable(androidx.compose.ui.semantics.SemanticsActions.OnClick) { null } != null }
        ?: throw AssertionError("\"$text\" is not clickable")
    clickable.config[androidx.compose.ui.semantics.SemanticsActions.OnClick].action!!.invoke()
}

/** The first text view under [root] that shows [text]. */
internal fun findText(root: View, text: String): View? =
    views(root).firstOrNull { it is android.widget.TextView && it.text.toString() == text }

/** The merged semantics tree of a Compose root, as a tap sees it: every node, depth first. */
internal fun mergedNodes(root: androidx.compose.ui.node.RootForTest): List<androidx.compose.ui.semantics.SemanticsNode> =
    generateSequence(listOf(root.semanticsOwner.rootSemanticsNode)) { it.flatMap { n -> n.children }.ifEmpty { null } }.flatten().toList()

/** Every view under [root], [root] first. */
internal fun views(root: android.view.View): Sequence<android.view.View> =
    sequenceOf(root) + ((root as? android.view.ViewGroup)?.let { g -> (0 until g.childCount).asSequence().flatMap { views(g.getChildAt(it)) } }
        ?: emptySequence())

/** Runs the main looper with its clock moving, so Compose draws its frames, until [done] or [ms] pass. */
internal fun AppDriver.frames(ms: Long = 2_000, done: () -> Boolean = { false }) {
    val end = System.currentTimeMillis() + ms
    while (!done() && System.currentTimeMillis() < end) {
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20))
        settle(20)
    }
}
