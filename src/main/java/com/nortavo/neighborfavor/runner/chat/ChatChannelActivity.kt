/*
 * Hosts the chat conversation for one favor. onCreate reads the favor id and launch flags from the
 * intent and asks ChatChannelViewModel2 to set up the chat when the user is logged in. A
 * lifecycle-bound collector then turns each ChatConnectionState into a loader change, an error
 * exit or the opening of a ChatChannelFragment. Message-template screens go into the same
 * container through showFragment, and template picks flow back through onClick into the chat input
 * view that the fragment hands over. Companion fields hold the favor id and inbox flag of the last
 * created or resumed chat, shared by all instances.
 */
package com.nortavo.neighborfavor.runner.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import butterknife.BindView
import butterknife.ButterKnife
import app.chat.sync.PushMessageListener
import app.chat.ui.ChatInputView
import app.chat2.ChatInputListener
import chatcommon.ChatChannelFragmentListener
import app.chat2.ChatManager
import app.flow.CoroutineLauncher
import com.brivodor.delivery.shared.chat.ChatChannelFragment
import com.brivodor.delivery.shared.chat.models.push.Sendbird
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.feature.BaseToolbarFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.EditMessageTemplateFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateListFragment
import com.nortavo.neighborfavor.runner.mvp.view.settings.MessageTemplateOptionsBottomSheet
import com.nortavo.neighborfavor.runner.network.gsonModel.response.Contact
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerEventTracker
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import favor.cell.content.FavorCell2
import cell.FavorCellAdapter
import cellcore.FavorCellListener
import javax.inject.Inject

class ChatChannelActivity : Hilt_ChatChannelActivity(),
    ChatChannelFragmentListener,
    FavorCellListener,
    ChatInputListener,
    MessageTemplateListFragment.MessageTemplateListener,
    BaseToolbarFragment.ToolbarListener,
    EditMessageTemplateFragment.EditMessageTemplateFragmentListener,
    MessageTemplateOptionsBottomSheet.MessageTemplateOptionsListener,
    PushMessageListener {

    /**
     * Created lazily on first access and kept across configuration changes; it supplies the login
     * check, the connection state stream and the template text.
     */
    private val viewModel: ChatChannelViewModel2 by viewModels()

    @BindView(R.id.chat_loader)
    lateinit var overlayLoader: OverlayStatefulLoader

    /**
     * Holds the draft text passed in the intent until the chat fragment is first built;
     * buildChatArguments empties it after handing it over once.
     */
    private lateinit var message: String
    private var favorId = ""
    /**
     * Stays null until the chat fragment calls onInputComponentAttached, so template picks made
     * before that never reach an input.
     */
    private var chatMessageInputComponent: ChatInputView? = null

    @Inject
    lateinit var chatManager: ChatManager

    @Inject
    lateinit var analyticsInteractors: RunnerEventTracker


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ButterKnife.bind(this)
        setTheme(R.style.AppTheme)
        configureActionBar()
        // Collection only starts once the activity reaches STARTED, after onCreate returns, so
        // favorId below is already set when handleState calls openChatChannel.
        initObservers()

        // All three companion intent builders set this extra; an intent without it makes
        // requireNotNull throw IllegalStateException and the screen crashes.
        favorId = requireNotNull(intent.getStringExtra("favor_id"))
        currentFavorId = favorId
        val isChatFromPush = intent.getBooleanExtra("chat_from_push", false)
        // A missing extra becomes "", which buildChatArguments treats as no draft.
        message = intent.getStringExtra("key_chat_input_message") ?: ""
        chatOpenedFromInbox = intent.getBooleanExtra(KEY_CHAT_FROM_INBOX, false)
        chatOpenedFromOrderDetails = intent.getBooleanExtra(KEY_CHAT_FROM_ORDER_DETAILS, false)

        if (isChatFromPush)
            analyticsInteractors.trackEvent(
                this,
                "chat_push_notification__press",
                "chat_push_notification",
                null
            )

        if (viewModel.isLoggedIn()) {
            viewModel.initChatInfo()
        } else {
            // Not logged in: redirect to the launch screen
            LaunchActivity.start(this)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        chatManager.setupUiKit()
    }

    override fun onPause() {
        super.onPause()
        // Detaching the listener here means onPushMessage is only called while this screen is
        // resumed.
        chatManager.addMessageCollectionListener(null)
    }

    override fun onResume() {
        super.onResume()
        // The companion fields are shared by every instance, so another chat screen may have
        // overwritten them; resuming restores this screen's favor id and flags.
        currentFavorId = favorId
        chatOpenedFromInbox = intent.getBooleanExtra(KEY_CHAT_FROM_INBOX, false)
        chatOpenedFromOrderDetails = intent.getBooleanExtra(KEY_CHAT_FROM_ORDER_DETAILS, false)
        chatManager.addMessageCollectionListener(this)
    }

    override fun getScreenId2(): String = CHAT_SCREEN_ID

    override fun getLayoutResId(): Int {
        return R.layout.activity_holder
    }

    /**
     * Pushes received while this screen is in the foreground are handed to the view model instead
     * of being posted by the caller.
     */
    override fun onPushMessage(sendbird: Sendbird) {
        viewModel.showChatNotification(sendbird)
    }

    override fun onInputComponentAttached(component: ChatInputView) {
        this.chatMessageInputComponent = component
    }

    override fun onEditTemplate(template: MessageTemplate?) {
        // Every editor uses the same tag, so showFragment ignores a second edit or create request
        // while one editor is open.
        val fragment: EditMessageTemplateFragment = EditMessageTemplateFragment()
        val args = EditMessageTemplateFragment.createArguments(template)
        val tag = EditMessageTemplateFragment::class.java.simpleName
        showFragment(fragment, args, tag)
    }

    override fun onCreateTemplate() {
        val fragment: EditMessageTemplateFragment = EditMessageTemplateFragment()
        val tag = EditMessageTemplateFragment::class.java.simpleName
        // Null arguments mean the editor starts without a template, unlike onEditTemplate.
        showFragment(fragment, null, tag)
    }

    fun onTemplateOptionsRequested() {
        showMessageTemplateOptions()
    }

    // The chat screen dials the header's number itself; the host has nothing more to do.
    override fun onHeaderCall() {
        // NO-OP
    }

    // The support text only matters to the chat screen's own header; the host has nothing to do.
    override fun onHeaderSupport() {
        // NO-OP
    }

    fun onDismissed() {
        // NO-OP
    }

    fun onCloseRequested() {
        this.finish()
    }

    override fun onContentShown() {
        // NO-OP
    }

    override fun onNavigateBack() {
        // Pops only back-stack entries, which showFragment adds for template screens and never for
        // the chat fragment itself.
        supportFragmentManager.popBackStack()
    }

    override fun getToolbarIcon(): LiveData<Int>? {
        return null
    }

    override fun onClick(actionSlug: String?, optionSlug: String?, optionName: String?) {
        when (actionSlug) {
            "message-template-message" -> {
                // For this action the option slug carries the template text; the view model fills
                // its tokens, and a null slug becomes an empty body.
                val messageBody = viewModel.applyTemplateTokens(optionSlug.orEmpty())
                chatMessageInputComponent?.setInputText(messageBody)
                // Any other action slug falls through the when and leaves the sheet open.
                favorCellBottomSheetDialog?.dismiss()
            }

            "create-edit-message-templates" -> {
                val fragment: MessageTemplateListFragment = MessageTemplateListFragment()
                val tag = MessageTemplateListFragment::class.java.simpleName
                showFragment(fragment, null, tag)
                favorCellBottomSheetDialog?.dismiss()
            }
        }
    }

    private fun initObservers() {
        CoroutineLauncher.launch(lifecycleScope) {
            // Collection is cancelled on STOPPED and restarted on the next start, so a state may
            // be handled more than once; showFragment's tag check keeps a repeated success from
            // adding a second chat fragment.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.viewState.collect { state ->
                    handleState(state)
                }
            }
        }
    }

    private fun handleState(state: ChatConnectionState) {
        when (state) {
            is ViewLoading -> setLoaderVisible(true)
            is FetchContactError -> setLoaderVisible(false)
            is ChatClientConnectSuccess -> openChatChannel(
                state.channelUrl,
                state.headerTitle,
                state.headerPhoneNumber
            )

            is ChatClientConnectError -> showErrorAndFinish()
        }
    }

    private fun isFragmentShown(tag: String): Boolean =
        supportFragmentManager.findFragmentByTag(tag) != null

    /**
     * Does nothing if a fragment with this tag is already present, so repeated requests never
     * stack copies.
     */
    private fun showFragment(fragment: Fragment, args: Bundle?, tag: String) {
        if (!isFragmentShown(tag)) {
            fragment.setArguments(args)

            // The chat fragment is added without a back-stack entry, so popping the stack never
            // empties the screen; its listeners are set on the instance right after the commit is
            // queued.
            if (fragment is ChatChannelFragment) {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .commit()

                fragment.setListener(this)
                fragment.setComponentListener(this)
            } else {
                supportFragmentManager.beginTransaction()
                    .add(R.id.fragment_container, fragment, tag)
                    .addToBackStack(null)
                    .commit()
            }
        }
    }

    private fun openChatChannel(
        channelUrl: String,
        headerTitle: String,
        headerPhoneNumber: String
    ) {
        val fragment: ChatChannelFragment = ChatChannelFragment()
        val args = buildChatArguments(channelUrl, headerTitle, headerPhoneNumber)
        showFragment(fragment, args, CHAT_FRAGMENT_TAG)

        // Unread counts are cleared both in the chat SDK manager and in the view model's per-favor
        // store each time a channel opens.
        chatManager.clearChannelUnread(channelUrl)
        viewModel.clearUnreadCount(favorId)
        setLoaderVisible(false)
    }

    private fun buildChatArguments(
        channelUrl: String?,
        headerTitle: String?,
        headerPhoneNumber: String?
    ): Bundle {
        val chatArguments: Bundle = Bundle()
        chatArguments.putString("KEY_CHANNEL_URL", channelUrl)
        chatArguments.putString("key_chat_header_title", headerTitle)
        chatArguments.putString("key_chat_header_phone_number", headerPhoneNumber)
        // Example: an intent draft of "On my way" is put into the first bundle and then cleared,
        // so a later rebuild of the arguments carries no draft key.
        if (message.length > 0) {
            chatArguments.putString("key_chat_input_message", message)
            message = ""
        }

        putEmptyViewStrings(chatArguments)
        putMessageTemplatesFlag(chatArguments)
        return chatArguments
    }

    private fun showErrorAndFinish() {
        setLoaderVisible(false)
        val errorMessage: String = getString(R.string.error_chat_conversation)
        showToast(errorMessage)
        finish()
    }

    /**
     * Keeps the last sheet shown so onClick can dismiss it after a pick; each new options sheet
     * replaces the reference.
     */
    private var favorCellBottomSheetDialog: FavorCellBottomSheet? = null

    private fun showMessageTemplateOptions() {
        val cancel = getString(R.string.button_cancel)
        val subTitle = getString(R.string.for_your_convenience_message_a_template_)
        // The cancel and subtitle strings are resolved here because the view model builds the cell
        // list from plain text.
        val options: List<FavorCell2> = viewModel.buildTemplateListItems(cancel, subTitle)
        val favorCellList = FavorCellAdapter(options, this)
        favorCellBottomSheetDialog = FavorCellBottomSheet(this, favorCellList).apply {
            show()
        }
    }

    private fun setLoaderVisible(show: Boolean) {
        if (show) overlayLoader.showLoading("") else overlayLoader.hide()
    }

    private fun showToast(msg: String) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show()
    }

    private fun putMessageTemplatesFlag(bundle: Bundle) {
        bundle.putBoolean("key_message_templates", true)
    }

    private fun putEmptyViewStrings(bundle: Bundle) {
        bundle.putString(
            "key_chat_empty_view_title",
            getString(R.string.chat_empty_view_title)
        )
        bundle.putString(
            "key_chat_empty_view_sub_title",
            getString(R.string.chat_empty_view_subtitle)
        )
    }


    companion object {
        private const val CHAT_SCREEN_ID = "chat_screen"

        const val CHAT_FRAGMENT_TAG = "chat_fragment_tag"

        const val Y_OFFSET: Int = 300


        /**
         * Static state: it outlives each activity and is read by other code through isFromInbox
         * and getCurrentFavorId.
         */
        private var chatOpenedFromInbox = false
        private var chatOpenedFromOrderDetails = false
        private var currentFavorId = ""

        fun isFromInbox() = chatOpenedFromInbox
        fun getCurrentFavorId() = currentFavorId


        private const val KEY_CHAT_FROM_INBOX = "key_chat_from_inbox"
        private const val KEY_CHAT_FROM_ORDER_DETAILS = "key_chat_from_order_details"

        /**
         * A null contact yields empty strings for the user id, token, channel URL, title and phone
         * number, and a null message yields "".
         */
        fun createChatIntent(
            context: Context,
            contact: Contact?,
            favorId: String,
            message: String? = "",
            fromOrderDetails: Boolean? = false
        ): Intent =
            Intent(context, ChatChannelActivity::class.java)
                .putExtra("chat_user_id", contact?.sendbird?.userId ?: "")
                .putExtra("chat_session_token", contact?.sendbird?.sessionToken ?: "")
                .putExtra("KEY_CHANNEL_URL", contact?.sendbird?.channelUrl ?: "")
                .putExtra("key_chat_header_title", contact?.contactName ?: "")
                .putExtra("key_chat_header_phone_number", contact?.phoneNumber ?: "")
                .putExtra("favor_id", favorId)
                .putExtra("key_chat_input_message", message ?: "")
                .putExtra(KEY_CHAT_FROM_ORDER_DETAILS, fromOrderDetails)

        /**
         * The inbox flag defaults to false, so only callers that pass true make isFromInbox report
         * true.
         */
        fun createInboxIntent(
            context: Context,
            userId: String,
            favorId: String,
            sessionToken: String,
            channelUrl: String,
            headerTitle: String,
            headerPhoneNumber: String,
            fromInbox: Boolean = false
        ): Intent =
            Intent(context, ChatChannelActivity::class.java)
                .putExtra("chat_user_id", userId)
                .putExtra("favor_id", favorId)
                .putExtra("chat_session_token", sessionToken)
                .putExtra("KEY_CHANNEL_URL", channelUrl)
                .putExtra("key_chat_header_title", headerTitle)
                .putExtra("key_chat_header_phone_number", headerPhoneNumber)
                .putExtra(KEY_CHAT_FROM_INBOX, fromInbox)

        /**
         * Carries only the favor id and push flag, so onCreate reads an empty draft and both
         * source flags as false.
         */
        fun createPushIntent(context: Context, favorId: String, fromPush: Boolean): Intent =
            Intent(context, ChatChannelActivity::class.java)
                .putExtra("favor_id", favorId)
                .putExtra("chat_from_push", fromPush)
    }
}
