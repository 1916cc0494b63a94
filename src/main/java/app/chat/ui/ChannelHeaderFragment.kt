/*
 * Builds a channel header toolbar with an image, a title and a subtitle, and passes clicks on them
 * to listeners supplied from outside. onCreateView inflates the toolbar, looks up its child views
 * and attaches internal click handlers. Each handler reads its listener field at click time, so
 * listeners can be set or cleared before or after the view exists. Each channel update enables or
 * disables the header image according to the user's muted state and e0(), and disabling also
 * replaces the title with a fixed string.
 */
package app.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.appcompat.widget.Toolbar
import app.chat2.ChatLayouts
import app.chat2.ChatStrings
import app.chat2.ChatIds
import app.chat2.ImageOptions
import app.component.ChannelComponent
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MutedState

class ChannelHeaderFragment : ChannelComponent() {
    private var enabled = true
    private var navigationListener: NavigationListener? = null
    private var imageClickListener: View.OnClickListener? = null
    private var textClickListener: View.OnClickListener? = null
    private var imageView: ImageView? = null
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    /**
     * Assigned only in inflateToolbar, so reading it before onCreateView throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var toolbar: Toolbar

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        inflateToolbar(inflater)
        return toolbar
    }

    private fun inflateToolbar(inflater: LayoutInflater) {
        // Inflated with no parent so the detached toolbar can be returned from onCreateView; the
        // cast throws if the layout's root view is not a Toolbar.
        toolbar = inflater.inflate(ChatLayouts.headerToolbar, null) as Toolbar
        bindViews()
        setupListeners()
    }

    private fun bindViews() {
        // The child views are nullable and every later use is a safe call, so a layout without one
        // of these ids just skips that view.
        imageView = toolbar.findViewById(ChatIds.headerImage)
        titleView = toolbar.findViewById(ChatIds.headerTitle)
        subtitleView = toolbar.findViewById(ChatIds.headerSubtitle)
    }

    // Sets listeners of defining UI components' behaviors.
    private fun setupListeners() {
        toolbar.setNavigationOnClickListener { onNavigationClick(it) }
        imageView?.setOnClickListener { onImageClick(it) }
        subtitleView?.setOnClickListener { onSubtitleClick(it) }
    }

    private fun onNavigationClick(view: View) {
        navigationListener?.onNavigate()
    }

    private fun onImageClick(view: View) {
        imageClickListener?.onClick(view)
    }

    private fun onSubtitleClick(view: View) {
        textClickListener?.onClick(view)
    }

    fun setImageClickListener(clickListener: View.OnClickListener?) {
        imageClickListener = clickListener
    }

    fun setTextClickListener(clickListener: View.OnClickListener?) {
        textClickListener = clickListener
    }

    fun clearNavigationListener() {
        navigationListener = null
    }

    fun setNavigationListener(listener: NavigationListener) {
        this.navigationListener = listener
    }

    fun setTitle(title: String) {
        titleView?.text = title
    }

    fun setImageVisible(show: Boolean) {
        // GONE removes the view from layout instead of leaving blank space as INVISIBLE would.
        imageView?.visibility = if (show) ImageView.VISIBLE else ImageView.GONE
    }

    fun setSubtitleVisible(show: Boolean) {
        subtitleView?.visibility = if (show) ImageView.VISIBLE else ImageView.GONE
    }

    override fun onChannelUpdated(channel: GroupChannel) {
        // The header is enabled only when the user is not muted and e0() returns false; for
        // example, a muted user gets the disabled image and title.
        if (channel.myMutedState != MutedState.MUTED && !channel.e0()) {
            applyEnabled(true)
        } else {
            applyEnabled(false)
        }
    }

    private fun applyEnabled(enabled: Boolean) {
        this.enabled = enabled
        imageView?.isEnabled = enabled
        // Enabling swaps only the image, so the disabled title stays until setTitle is called.
        if (enabled) {
            imageView?.setImageResource(ImageOptions.enabledImage)
        } else {
            imageView?.setImageResource(ImageOptions.disabledImage)
            setTitleResource(ChatStrings.disabledTitle)
        }
    }

    private fun setTitleResource(@StringRes title: Int) {
        titleView?.setText(title)
    }
}
