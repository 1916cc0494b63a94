package start

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/** What a screen shows: the activity, its fragments, and the texts of its visible views, one line each. */
object Screens {

    fun describe(activity: Activity): String = buildString {
        append("== ").append(activity.javaClass.simpleName)
        val fragments = (activity as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty()
            .flatMap { listOf(it) + nested(it) }.filter { it.isVisible }
        if (fragments.isNotEmpty()) append(" [").append(fragments.joinToString { it.javaClass.simpleName }).append(']')
        append('\n')
        texts(activity.window.decorView).forEach { append("   ").append(it).append('\n') }
    }

    fun texts(view: View): List<String> {
        if (!view.isShown) return emptyList()
        val own = (view as? TextView)?.let { listOfNotNull(it.text?.toString(), it.hint?.toString()) }
            ?.filter { it.isNotBlank() }.orEmpty()
        val children = (view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { texts(group.getChildAt(it)) } }
        return own + children.orEmpty()
    }

    private fun nested(fragment: Fragment): List<Fragment> =
        if (!fragment.isAdded) emptyList()
        else fragment.childFragmentManager.fragments.flatMap { listOf(it) + nested(it) }
}
