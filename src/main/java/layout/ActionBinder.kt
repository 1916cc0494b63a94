package layout

import android.content.Intent
import android.net.Uri
import android.view.View
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An element's tap action: "web" or "custom" with the address it opens.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Action")
data class ActionBinder(val type: String = "", val data: String? = null) {

    /**
     * A tap opens the action's address; an element without one takes no taps.
     */
    fun bindTo(view: View) {
        val uri = data?.takeIf { it.isNotEmpty() }
        if (uri == null) {
            view.setOnClickListener(null)
            view.isClickable = false
            return
        }
        view.setOnClickListener {
            it.context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(uri)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        }
    }
}
