// Stand-in for the chat UIKit's channel screen fragment (com.sendbird.uikit.fragments.ChannelFragment), written
// from the app's chat fragment: it makes its module (Z0) and view model (a1), lays out the module's views,
// binds the header, input and status components before the view model is ready (d1, through m5, n5, p5),
// then shows what the view model got ready (X0): a connection error without a channel, else the channel's
// messages. K1 is the channel url of the arguments, w0 whether the screen is still alive, y0 and v0 show
// and hide a waiting dialog; I2 sends a picked file, which needs the chat server and, without it, is logged.
// The input's send (its right button, which hands over the text field before clearing it: onInputCleared)
// sends the text as a user message through the view model.
package com.sendbird.uikit.fragments

import android.app.Dialog
import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import app.component.ChannelComponent
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.params.UserMessageCreateParams
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.vm.L_2
import com.sendbird.uikit.widgets.StatusFrameView
import components.BaseInputView
import components.BaseStatusView
import se.e_2

abstract class ChannelFragment : Fragment() {
    private var module: e_2? = null
    private var viewModel: L_2? = null
    private var waitingDialog: Dialog? = null

    /** The screen's module (short form of getModule). */
    fun U0(): e_2 = checkNotNull(module) { "The module is made in onCreate" }

    /** The channel url the screen was started with. */
    fun K1(): String = arguments?.getString(KEY_CHANNEL_URL).orEmpty()

    /** Whether the screen is attached and not being removed. */
    fun w0(): Boolean = isAdded && !isRemoving && !isDetached && context != null

    abstract fun Z0(args: Bundle): e_2

    abstract fun a1(): L_2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        module = Z0(arguments ?: Bundle())
        viewModel = a1()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val module = U0()
        val viewModel = checkNotNull(viewModel)
        val view = module.onCreateView(requireContext(), inflater, arguments)
        d1(ReadyStatus.READY, module, viewModel)
        viewModel.messageList.observe(viewLifecycleOwner) { messages ->
            viewModel.y()?.let { module.c().notifyDataSetChanged(it, messages) }
        }
        viewModel.authenticate { status -> if (w0()) X0(status, module, viewModel) }
        return view
    }

    /** Before the view model is ready: binds the components to the (maybe not yet known) channel. */
    open fun d1(status: ReadyStatus, module: e_2, viewModel: L_2) {
        val channel = viewModel.y()
        m5(module.l(), viewModel, channel)
        n5(module.b(), viewModel, channel)
        p5(module.e(), viewModel, channel)
    }

    /** The view model is ready, or failed: shows the channel and its messages, or the error. */
    open fun X0(status: ReadyStatus, module: e_2, viewModel: L_2) {
        val channel = viewModel.y()
        if (status == ReadyStatus.ERROR || channel == null) {
            module.e().b(StatusFrameView.Status.CONNECTION_ERROR)
            return
        }
        module.l().onChannelUpdated(channel)
        module.b().onChannelUpdated(channel)
        module.channelUpdateComponent()?.onChannelUpdated(channel)
        val messages = viewModel.messageList.value.orEmpty()
        module.c().notifyDataSetChanged(channel, messages)
        module.e().b(if (messages.isEmpty()) StatusFrameView.Status.EMPTY else StatusFrameView.Status.NONE)
    }

    open fun m5(headerComponent: ChannelComponent, viewModel: L_2, channel: GroupChannel?) {
        channel?.let { headerComponent.onChannelUpdated(it) }
    }

    open fun n5(messageInputComponent: BaseInputView, viewModel: L_2, channel: GroupChannel?) {
        channel?.let { messageInputComponent.onChannelUpdated(it) }
        messageInputComponent.onInputClearedListener = { input ->
            val text = input.text?.toString().orEmpty()
            if (text.isNotEmpty()) viewModel.sendUserMessage(UserMessageCreateParams(text))
        }
    }

    open fun p5(statusComponent: BaseStatusView, viewModel: L_2, channel: GroupChannel?) {
        statusComponent.b(if (channel == null) StatusFrameView.Status.LOADING else StatusFrameView.Status.NONE)
    }

    /** Sends the file at [uri] as a message of the channel. */
    fun I2(uri: Uri) {
        Log.w(TAG, "Not sent: sending ${uri.lastPathSegment} to ${K1()} needs the chat server")
    }

    /** Shows the waiting dialog. */
    fun y0() {
        if (waitingDialog?.isShowing == true || !w0()) return
        waitingDialog = Dialog(requireContext()).apply {
            setCancelable(false)
            setContentView(ProgressBar(context))
            show()
        }
    }

    /** Hides the waiting dialog. */
    fun v0() {
        waitingDialog?.dismiss()
        waitingDialog = null
    }

    override fun onDestroyView() {
        v0()
        super.onDestroyView()
    }

    private companion object {
        const val TAG = "ChannelFragment"
        const val KEY_CHANNEL_URL = "KEY_CHANNEL_URL"
    }
}
