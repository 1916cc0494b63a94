/*
 * Shows one group chat channel on a Sendbird UIKit base fragment, replacing its header, status,
 * input and update components with custom ones and wiring them to the view model and an outside
 * listener. onCreate reads header text, phone number, empty-view text and two flags from the
 * arguments, and the bind methods read those fields later when the hooks m5, n5 and p5 hand over
 * each component. Attachments run from onCancel through a permission check, a camera-or-gallery
 * chooser and the activity result back to I2. Image actions report through a flow collected while
 * the view exists, and onResume and onPause mark this channel as current in
 * MessageCollectionManager.
 */
package com.brivodor.delivery.shared.chat

import android.Manifest
import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.MediaStore
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import chatcommon.ChatChannelFragmentListener
import app.chat2.ChatInputListener
import app.chat2.ChatStrings
import app.chat2.ChatTheme
import app.chat.ui.ChannelUpdateComponent
import app.chat.ui.ChannelViewCallbacks
import app.chat.ui.ChannelHeaderFragment
import app.chat.ui.ChatInputView
import app.chat.ui.ChatStatusView
import app.chat.ui.GroupChannelListener
import app.chat.ui.NavigationListener
import com.brivodor.delivery.shared.chat.groupchannel.viewmodels.ChatChannelViewModel
import com.sendbird.android.channel.GroupChannel
import com.sendbird.uikit.SendbirdUIKit
import com.sendbird.uikit.model.ReadyStatus
import com.sendbird.uikit.vm.L_2
import com.sendbird.uikit.widgets.StatusFrameView
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import factory.ChatViewModelFactory
import javax.inject.Inject
import app.chat.message.ChatMessageAdapter
import app.chat.message.ChatMessageClickListener
import permission.PermissionCallback
import permission.PermissionHelper
import repository.ChatRepository
import se.e_2
import app.chat.sync.MessageCollectionManager
import components.BaseInputView
import components.BaseStatusView
import app.component.ChannelComponent
import chat.translation.MessageTranslationHelper
import chat.ui.ImageUtils
import app.message2.BaseMessage

@AndroidEntryPoint
class ChatChannelFragment : Hilt_ChatChannelFragment(), NavigationListener,
    ChannelViewCallbacks, GroupChannelListener, ChatMessageClickListener {

    // Delegate
    private val viewModel: ChatChannelViewModel by viewModels {
        // The factory lambda runs on first access of viewModel, not at construction, so the
        // injected chatRepository and imageUtils must already be set by then.
        ChatViewModelFactory(K1(), null, chatRepository,imageUtils)
    }

    /**
     * Assigned only in onCreate; reading any of these lateinit fields before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var headerTitle: String
    private lateinit var headerPhoneNumber: String
    private lateinit var emptyViewTitle: String
    private lateinit var customEmptyViewSubTitle: String
    private var messageTemplatesEnabled = false
    private var isSupportChat = false

    /**
     * Held only from the matching bind method until onDestroyView, so the view model never keeps
     * view objects alive.
     */
    private var headerComponent: ChannelHeaderFragment? = null
    private var messageInputComponent: ChatInputView? = null
    /**
     * Set each time the chooser is built and cleared once a camera result is used or the picker is
     * cancelled, so an old photo URI is not sent again.
     */
    private var cameraImageUri: Uri? = null
    private var componentListener: ChatInputListener? = null
    /**
     * Last text passed to showError; onDestroyView passes it to submitInputMessage.
     */
    private var pendingMessage = ""

    @Inject
    lateinit var chatRepository: ChatRepository

    @Inject
    lateinit var imageUtils: ImageUtils
    @Inject
    lateinit var translateOtherMessageUseCase: MessageTranslationHelper

    /**
     * Registered as a property initializer because an activity result launcher has to be
     * registered before the fragment reaches STARTED.
     */
    private val attachmentLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        onAttachmentResult(result)
    }

    private var chatChannelFragmentListener: ChatChannelFragmentListener? = null


    /**
     * Opens the picker directly when every permission this API level needs is already held, and
     * otherwise asks for the set listed in the when below. For example, on API 28 it checks read,
     * camera and write and asks for all three, while on API 30 only camera is checked and asked
     * for.
     */
    private fun requestMediaPermissions() {
        // Android 10 (Q) ve üzeri versiyonlarda READ Yetkisini istemeye gerek yok
        val isReadPermissionRequired = Build.VERSION.SDK_INT < Build.VERSION_CODES.Q
        val isReadGranted = if (isReadPermissionRequired) {
            isPermissionGranted(Manifest.permission.READ_EXTERNAL_STORAGE)
        } else {
            true
        }

        val isCameraGranted = isPermissionGranted(Manifest.permission.CAMERA)

        // Android 9 (P - API 28) için WRITE yetkisi gerekli olabilir
        val isWriteGranted = if (Build.VERSION.SDK_INT == Build.VERSION_CODES.P) {
            isPermissionGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        } else {
            true
        }

        if (isReadGranted && isCameraGranted && isWriteGranted) {
            launchAttachmentPicker()
        } else {
            val permissionsToRequest = when {
                // Android 10+ (Q ve üzeri)
                Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ->  arrayOf(Manifest.permission.CAMERA)

                // Android 9 (P)
                Build.VERSION.SDK_INT == Build.VERSION_CODES.P -> arrayOf(
                    Manifest.permission.WRITE_EXTERNAL_STORAGE,
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )

                // Android 8 (O) ve daha eski
                else -> arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.CAMERA
                )
            }

            // On denial only a toast is shown and the picker stays closed; on grant the same
            // picker opens as on the direct path.
            PermissionHelper.requestPermissions(this, permissionsToRequest, object : PermissionCallback {
                override fun onPermissionDenied() {
                    // İzin reddedildi
                    Toast.makeText(requireContext(),
                        getString(ChatStrings.permissionDenied),
                        Toast.LENGTH_SHORT).show()
                }
                override fun onPermissionGranted() {
                    // İzin verildi, dosya seçiciyi aç
                    launchAttachmentPicker()
                }
            })
        }
    }

    private fun createCameraIntent(): Intent {
        return Intent(MediaStore.ACTION_IMAGE_CAPTURE).apply {
            // A new URI is made on every call and overwrites any earlier one.
            cameraImageUri = imageUtils.insertImageUri(requireContext())
            // When no URI could be made, the intent is still returned, just without EXTRA_OUTPUT,
            // after a toast.
            cameraImageUri?.let { uri ->
                putExtra(MediaStore.EXTRA_OUTPUT, uri)
            } ?: run {
                Toast.makeText(
                    requireContext(),
                    getString(ChatStrings.cameraUnavailable),
                    Toast.LENGTH_SHORT
                ).show()
            }
        }
    }

    private fun createGalleryIntent(): Intent {
        return Intent(Intent.ACTION_GET_CONTENT).apply {
            type = "*/*"
            val mimeTypes = arrayOf("image/*", "video/*")
            putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        }
    }

    private fun createVideoViewIntent(videoUri: Uri): Intent {
        return Intent(Intent.ACTION_VIEW).apply {
            setDataAndType(videoUri, "video/*")
        }
    }

    /**
     * Checks against the fragment's context, so it is only valid while the fragment is attached.
     */
    private fun isPermissionGranted(permissionType: String): Boolean {
        return ContextCompat.checkSelfPermission(
            requireContext(),
            permissionType
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun bindHeaderComponent(headerComponent: ChannelComponent, channel: GroupChannel?) {
        // The passed component is only type-checked; the reference kept is the one returned by
        // U0().l().
        if (headerComponent !is ChannelHeaderFragment) return
        this.headerComponent = U0().l() as ChannelHeaderFragment
        this.headerComponent?.apply {
            setNavigationListener(this@ChatChannelFragment)
            setTitle( headerTitle)
            // With an empty phone number the call image is hidden and gets no click action.
            if (headerPhoneNumber.isEmpty()) {
                setImageVisible(false)
            } else {
                this.setImageVisible(true)
                this.setImageClickListener { view -> onHeaderCallClicked(channel,
                    view) }
            }
            // Comes after the phone-number branch, so in a support chat the image is hidden even
            // when a number was given, and the subtitle text takes the click instead.
            if (isSupportChat) {
                this.setImageVisible(false)
                this.setSubtitleVisible(true)
                this.setTextClickListener { view -> onHeaderSupportClicked(view) }
            }
        }
    }

    private fun onHeaderCallClicked(channel: GroupChannel?, view: View?) {
        // The outside listener is told about every tap, even when no dial follows.
        chatChannelFragmentListener?.onHeaderCall()
        // Dials only when w0() is true and a channel is known.
        if (!w0() || channel == null) return
        val context = requireContext()
        dialPhoneNumber(context, headerPhoneNumber)
    }
    private fun onHeaderSupportClicked(view: View?) {
        chatChannelFragmentListener?.onHeaderSupport()
    }

    private fun bindStatusComponent() {
        val statusComponent = U0().e() as ChatStatusView
        // The empty view is given the sub-title first and clearEmptyView is then called on the
        // same component, in that order.
        statusComponent.setEmptyView(customEmptyViewSubTitle)
        statusComponent.clearEmptyView()
    }

    private fun bindMessageInput(messageInputComponent: BaseInputView) {
        if (messageInputComponent !is ChatInputView) return
        this.messageInputComponent = U0().b() as ChatInputView
        this.messageInputComponent?.apply {
            // The FTUE flag follows whether the view model reports the channel as ready at bind
            // time.
            setShowFtue(viewModel.isChannelReady)
            componentListener?.onInputComponentAttached(inputComponent = this)
            setClickListener(this@ChatChannelFragment)
            // Restoring text comes before setInputEnabled, so the text is set whether or not
            // templates enable the input.
            restoreMessageInput(chatMessageInputComponent = this)
            setInputEnabled(messageTemplatesEnabled)
        }
    }
    /**
     * Installs a ChatMessageAdapter that gets the channel, this fragment as click listener and the
     * translation helper.
     */
    private fun subscribeToTranslationEvents(channel: GroupChannel) {
        val channelListView = U0().c()
        channelListView.U(
            ChatMessageAdapter(
                channel, this@ChatChannelFragment, translateOtherMessageUseCase)
        )
    }

    private fun dialPhoneNumber(context: Context, phoneNumber: String) {
        val intent = Intent(Intent.ACTION_DIAL)
        // The number is put after "tel:" as is, for example "5551234" becomes "tel:5551234", and
        // ACTION_DIAL only opens the dialer without placing the call.
        intent.data = Uri.parse(
            String.format( "tel:%s", phoneNumber))
        // Devices with no app for ACTION_DIAL throw ActivityNotFoundException, which turns into a
        // toast here instead of a crash.
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(
                context,
                 ChatStrings.dialerNotFound,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun onAttachmentResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            // A gallery pick returns its URI in the result intent; a camera capture written to
            // EXTRA_OUTPUT may return no data, so the saved camera URI is used as a fallback.
            val imageUri = result.data?.data
            if (imageUri != null) {
                // dosya Seçildi
                I2( imageUri)
            } else {
                cameraImageUri?.let {
                    I2( it)
                    // Cleared after sending, so a later OK result without data does not send the
                    // same photo twice.
                    cameraImageUri = null
                }
            }
        } else{
            //İptal
            cameraImageUri = null
        }
    }
    private fun clearListener() {
        chatChannelFragmentListener = null
    }
    /**
     * Text passed in the arguments wins over the view model draft. For example, an argument of
     * "hi" with draft "old" shows "hi", an empty argument with draft "old" shows "old", and with
     * no draft the input is left as it was.
     */
    private fun restoreMessageInput(chatMessageInputComponent: ChatInputView) {
        val clientMessageText = arguments?.getString("key_chat_input_message", null)
        val restoreMessageText = viewModel.draftText
        if (!clientMessageText.isNullOrEmpty()) {
            chatMessageInputComponent.setInputText(clientMessageText)
        } else {
            if (restoreMessageText != null) {
                chatMessageInputComponent.setInputText(restoreMessageText)
            }
        }
    }

    private fun initPermissionHelper() {
        PermissionHelper.init(this.requireContext())
    }


    /**
     * The camera intent is the chooser target and is also listed with the gallery intent as an
     * initial intent, so both choices appear together.
     */
    private fun launchAttachmentPicker() {
        val cameraImage = createCameraIntent()
        val gallery = createGalleryIntent()
        val launchIntent = Intent.createChooser(cameraImage, "")
            .putExtra(Intent.EXTRA_INITIAL_INTENTS, arrayOf(cameraImage, gallery))
        attachmentLauncher.launch(launchIntent)
    }

    /**
     * The chooser flow starts from this callback.
     */
    override fun onCancel() {
        requestMediaPermissions()
    }

    override fun showError(message: String) {
        pendingMessage = message
    }

    override fun showContent() {
        chatChannelFragmentListener?.onContentShown()
    }

    override fun onDeleteMessage(baseMessage: BaseMessage) {
        viewModel.copyText(requireContext(),baseMessage.I())
        Toast.makeText(
            context,
            getString(ChatStrings.textCopied), Toast.LENGTH_SHORT).show()
    }

    override fun onCopyMessage(message: BaseMessage) {
        viewModel.resendMessage(message)
    }

    override fun onChannelChanged(channel: GroupChannel) {

    }

    override fun onEditMessage(message: BaseMessage) {
        viewModel.removeMessage(message)
    }

    override fun onDone() {
        viewModel.clearChat()
    }

    /**
     * The listener is held until onDestroyView, which clears it, so it has to be set again for
     * each new view.
     */
    fun setListener(chatChannelFragmentListener: ChatChannelFragmentListener) {
        this.chatChannelFragmentListener = chatChannelFragmentListener
    }

    override fun onSaveImage(imageUrl: String) {
        viewModel.viewImage(requireContext(),imageUrl)
        Toast.makeText(context, getString(ChatStrings.savingImage), Toast.LENGTH_SHORT).show()

    }

    fun setComponentListener(componentListener: ChatInputListener) {
        this.componentListener = componentListener
    }

    override fun onShareImage(imageUrl: String) {
       viewModel.downloadImage(requireContext(),imageUrl)
    }

    /**
     * Has no guard, so with no app for ACTION_VIEW on video, startActivity throws
     * ActivityNotFoundException.
     */
    override fun onOpenVideo(videoUri: Uri) {
        startActivity(createVideoViewIntent(videoUri))
    }

    override fun onNavigate() {
        chatChannelFragmentListener?.onNavigateBack()
    }

    /**
     * After the base handling, returns early when viewModel.y() gives no channel, so the adapter
     * is only installed once a channel exists.
     */
    override fun X0(
        status: ReadyStatus,
        module: e_2,
        viewModel: L_2) {
        super.X0(status, module, viewModel)
        val channel = viewModel.y() ?: return
        subscribeToTranslationEvents(channel)
    }

    /**
     * The base class binds the header first, then the custom settings are applied on top of it.
     */
    override fun m5(
        headerComponent: ChannelComponent,
        viewModel: L_2,
        channel: GroupChannel? ) {
        super.m5(headerComponent, viewModel, channel)
        bindHeaderComponent(headerComponent, channel)
    }

    override fun n5(
        messageInputComponent: BaseInputView,
        viewModel: L_2,
        channel: GroupChannel?) {
        super.n5(messageInputComponent, viewModel, channel)
        bindMessageInput(messageInputComponent)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val args = arguments
        // Missing arguments and missing keys both fall back to an empty string or false, so later
        // code never sees null here.
        headerTitle = args?.getString("key_chat_header_title", "") ?: ""
        headerPhoneNumber = args?.getString("key_chat_header_phone_number", "") ?: ""
        emptyViewTitle = args?.getString("key_chat_empty_view_title", "") ?: ""
        customEmptyViewSubTitle = args?.getString("key_chat_empty_view_sub_title", "") ?: ""
        messageTemplatesEnabled = args?.getBoolean("key_message_templates", false) ?: false
        isSupportChat = args?.getBoolean("key_is_support_chat", false) ?: false
        // PermissionHelper is set up here, before any attachment request can call it.
        initPermissionHelper()
        SendbirdUIKit.V(40)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The collection lives in the view lifecycle scope and runs from CREATED until the view is
        // destroyed, so it starts again with each new view and stops with onDestroyView.
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.CREATED){
                    viewModel.exposedImageState.collect{
                        // Error and Success both call v0() before their toast, Loading calls y0(),
                        // and any other state is ignored.
                        when(it){
                            is ChatChannelViewModel.ImageState.Error ->{
                                v0()
                                Toast.makeText(context, getString(ChatStrings.imageActionFailed), Toast.LENGTH_SHORT).show()
                            }
                            is ChatChannelViewModel.ImageState.Loading ->{
                                y0()
                            }
                            is ChatChannelViewModel.ImageState.Success ->{
                                v0()
                                Toast.makeText(context, getString(ChatStrings.imageActionSucceeded), Toast.LENGTH_SHORT).show()
                            }
                            else -> {}
                        }
                    }
                }
            }
        }
        // The layout comes from the base class; only the collector is added here.
        return super.onCreateView(inflater, container, savedInstanceState)
    }

    override fun a1(): L_2 {
        return viewModel
    }

    /**
     * Builds the module with the channel theme and puts the custom status, header, input and
     * update components in place of the defaults, so the later bind hooks get these types.
     */
    override fun Z0(args: Bundle): e_2 {
        val params = e_2.a_2(requireContext(), ChatTheme.channel)
        val module = e_2(requireContext(), params)
        module.i(ChatStatusView())
        module.n(ChannelHeaderFragment())
        module.f(ChatInputView())
        module.g(ChannelUpdateComponent())
        val list = module.c()
        list.j0().r(false)
        return module
    }

    override fun d1(status: ReadyStatus, module: e_2, viewModel: L_2) {
        super.d1(status, module, viewModel)
    }

    override fun onDestroyView() {
        // References from this fragment to its listener and components are dropped before the view
        // goes away.
        clearListener()
        headerComponent?.clearNavigationListener()
        headerComponent = null
        messageInputComponent?.clearClickListener()
        messageInputComponent = null
        // The text is passed while the view model is still reachable, before the base teardown.
        viewModel.submitInputMessage(pendingMessage)
        super.onDestroyView()
    }

    /**
     * This channel is marked current only between onResume and onPause; any other state clears the
     * mark.
     */
    override fun onPause() {
        super.onPause()
        MessageCollectionManager.setCurrentChannelUrl(null)
    }

    /**
     * Permission results are passed to PermissionHelper unchanged.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        PermissionHelper.onRequestPermissionsResult(requestCode,permissions,grantResults)
    }

    override fun onResume() {
        super.onResume()
        MessageCollectionManager.setCurrentChannelUrl(K1())
    }

    /**
     * Shows the LOADING state on the status component as soon as the view exists.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        U0().e().b(StatusFrameView.Status.LOADING)
    }

    /**
     * The base class binds the status first, and bindStatusComponent then sets the custom empty
     * text.
     */
    override fun p5(
        statusComponent: BaseStatusView,
        viewModel: L_2,
        channel: GroupChannel? ) {
        super.p5(statusComponent, viewModel, channel)
        bindStatusComponent()
    }
}
