/*
 * Builds the chat input bar, hands its text field to the base input view and routes button taps to
 * a ChannelViewCallbacks listener. Typing swaps the send and attach buttons for a clear button,
 * and emptying the field restores them. Channel updates enable or disable the field and its icon
 * tint, and attach and send taps act only while the field is enabled. binding exists only after
 * onCreateView has run.
 */
package app.chat.ui

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import app.chat2.ChatColors
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.user.MutedState
import app.chat.databinding.ChatInputBinding
import common.SimpleTextWatcher
import components.BaseInputView

class ChatInputView : BaseInputView() {
    private var clickListener: ChannelViewCallbacks? = null
    private var inputEnabled = false
    private var showFtue = false

    private lateinit var binding: ChatInputBinding

    fun clearClickListener() {
        this.clickListener = null
    }

    fun setClickListener(clickListener: ChannelViewCallbacks) {
        this.clickListener = clickListener
    }

    fun setInputText(inputTextMessage: String) {
        // An empty string leaves whatever is already typed in place.
        if (inputTextMessage.length > 0) {
            binding.input.setText(inputTextMessage)
        }
    }

    fun setInputEnabled(isEnabled: Boolean) {
        this.inputEnabled = isEnabled
        refreshVisibility()
    }

    /**
     * Only stores the flag; it reaches the screen on the next setInputEnabled call.
     */
    fun setShowFtue(showFtue: Boolean) {
        this.showFtue = showFtue
    }

    /**
     * When input is disabled the FTUE container keeps its current visibility, so
     * setInputEnabled(false) never hides it.
     */
    private fun refreshVisibility() {
        if (inputEnabled) {
            setFtueVisible(showFtue)
        }
        setAttachButtonVisible(inputEnabled)
    }

    private fun applyEnabledState(enabled: Boolean) {
        binding.input.isEnabled = enabled

        val color =
            if (enabled) ChatColors.iconEnabled else ChatColors.iconDisabled

        // Both icons get the same tint resolved from the color resource; only the attach drawable
        // is null-checked.
        binding.sendButton.drawable.setTint(binding.root.context.resources.getColor(color, null))
        binding.attachButton.drawable?.setTint(binding.root.context.resources.getColor(color, null))
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        // Inflated without a parent; until this runs, binding is uninitialized and getRootView or
        // getInput throw.
        binding = ChatInputBinding.inflate(inflater, null, false)
        setupListeners()
        return binding.root
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getInput(): EditText {
        return binding.input
    }

    override fun onChannelUpdated(channel: GroupChannel) {
        // A muted user, or a channel whose e0() returns true, gets a disabled field and the
        // disabled icon tint.
        val isFrozen =
            channel.myMutedState == MutedState.MUTED || channel.e0()
        applyEnabledState(isFrozen.not())
    }

    @SuppressLint("ClickableViewAccessibility")
    private fun setupListeners() {

        binding.input.addTextChangedListener(object : SimpleTextWatcher {
            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
                onInputTextChanged(s, start, before, count)
                // The listener receives every text change as a string, including the empty one
                // after clearing.
                clickListener?.showError(s.toString())

                // For example, typing "h" shows the clear button and hides send and attach;
                // deleting back to "" shows send again, and attach only if input is enabled.
                if (s.isNotEmpty()) {
                    setClearButtonVisible(true)
                    setSendButtonVisible(false)
                    setAttachButtonVisible(false)
                } else {
                    setClearButtonVisible(false)
                    setSendButtonVisible(true)
                    setAttachButtonVisible(inputEnabled)
                }
            }
        })

        binding.attachButton.setOnClickListener {
            onAttachClick()
        }

        binding.sendButton.setOnClickListener {
            onSendClick()
        }

        binding.clearButton.setOnClickListener {
            onClearClick()
        }

        binding.ftueDismissButton.setOnClickListener {
            onFtueDismissClick()
        }
    }


    private fun onAttachClick() {

        // Taps are ignored while the field is disabled, as after a muted channel update.
        if (binding.input.isEnabled) {
            clickListener?.showContent()
        }
    }

    private fun onSendClick() {
        if (binding.input.isEnabled) {
            clickListener?.onCancel()
        }
    }

    private fun onClearClick() {
        // The base hook runs before the text is cleared; clearing then fires the watcher, which
        // restores the send button.
        onInputCleared(getInput())
        binding.input.text?.clear()
    }

    private fun onFtueDismissClick() {
        // Hides the container directly, bypassing the showFtue flag, which stays as it was.
        binding.ftueContainer.visibility = View.GONE
        clickListener?.onDone()
    }

    private fun setSendButtonVisible(show: Boolean) {
        binding.sendButton.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    private fun setAttachButtonVisible(show: Boolean) {
        // INVISIBLE rather than GONE keeps the attach button's space in the layout, unlike send
        // and clear.
        binding.attachButton.visibility =
            if (show) View.VISIBLE else View.INVISIBLE
    }

    private fun setClearButtonVisible(show: Boolean) {
        binding.clearButton.visibility =
            if (show) View.VISIBLE else View.GONE
    }

    private fun setFtueVisible(show: Boolean) {
        binding.ftueContainer.visibility =
            if (show) View.VISIBLE else View.GONE
    }
}
