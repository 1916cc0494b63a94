// Stand-in for the chat UIKit's channel screen module (obfuscated se.e_2), written from the chat screen: it
// holds the screen's components, set by the screen (n header, f message input, i status, g channel-update)
// and handed back (l, b, e; c the message list), and lays out their views, themed by its params (a_2):
// the header on top, the message list with the status over it, the input at the bottom.
package se

import android.content.Context
import android.os.Bundle
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.annotation.StyleRes
import app.component.ChannelComponent
import components.BaseChannelUpdateComponent
import components.BaseInputView
import components.BaseStatusView
import components.MessageListComponent

class e_2(context: Context, val params: a_2) {
    /** The module's params: the theme its views are made with. */
    class a_2(val context: Context, @StyleRes val themeResId: Int)

    private var headerComponent: ChannelComponent? = null
    private var inputComponent: BaseInputView? = null
    private var statusComponent: BaseStatusView? = null
    private var channelUpdateComponent: BaseChannelUpdateComponent? = null
    private val messageListComponent = MessageListComponent()

    fun n(component: ChannelComponent) {
        headerComponent = component
    }

    fun f(component: BaseInputView) {
        inputComponent = component
    }

    fun i(component: BaseStatusView) {
        statusComponent = component
    }

    fun g(component: BaseChannelUpdateComponent) {
        channelUpdateComponent = component
    }

    fun l(): ChannelComponent = checkNotNull(headerComponent) { "No header component set" }

    fun b(): BaseInputView = checkNotNull(inputComponent) { "No message input component set" }

    fun e(): BaseStatusView = checkNotNull(statusComponent) { "No status component set" }

    fun c(): MessageListComponent = messageListComponent

    /** The channel-update component, if one was set. */
    fun channelUpdateComponent(): BaseChannelUpdateComponent? = channelUpdateComponent

    fun onCreateView(context: Context, inflater: LayoutInflater, args: Bundle?): View {
        val themed = ContextThemeWrapper(context, params.themeResId)
        val themedInflater = inflater.cloneInContext(themed)
        val root = LinearLayout(themed).apply { orientation = LinearLayout.VERTICAL }
        headerComponent?.let { root.addView(it.onCreateView(themed, themedInflater, root, args)) }
        val body = FrameLayout(themed)
        body.addView(messageListComponent.onCreateView(themed, body))
        statusComponent?.let { body.addView(it.onCreateView(themed, themedInflater, body, args)) }
        root.addView(body, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        inputComponent?.let { root.addView(it.onCreateView(themed, themedInflater, root, args)) }
        return root
    }
}
