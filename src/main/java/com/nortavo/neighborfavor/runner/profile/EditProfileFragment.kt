/*
 * Hosts the edit-profile screen as a Compose view, sends its UI events to the view model and runs
 * the avatar image flow. The picker intent is built around a temporary file. The result is copied
 * or resized off the main thread, and the resulting path is passed to the view model. The temp
 * file path is kept in saved instance state, so after recreation the lazy file can resolve to the
 * same path. Screen capture is blocked from view creation until onDestroyView.
 */
package com.nortavo.neighborfavor.runner.profile

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.navigation.findNavController
import com.google.android.material.snackbar.Snackbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.ProfileEvent
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import com.nortavo.neighborfavor.runner.utils.ImageFileUtils
import app.flow.CoroutineLauncher
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import unnamed.EditProfileView
import java.io.File
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
class EditProfileFragment : Hilt_EditProfileFragment() {

    private val editProfileViewModel: EditProfileViewModel by viewModels()

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    /**
     * Set only when the lazy file is first resolved or when state is restored; saved under
     * "runnerImagePath".
     */
    private var updateRunnerImageFilePath: String? = null

    /**
     * On first access this reuses a restored path if one exists. Otherwise it creates a temp file
     * named by a random UUID in the cache dir and records its path so onSaveInstanceState can
     * persist it. Later changes to the path do not affect an already-resolved file.
     */
    private val updateRunnerImageFile: File by lazy {
        updateRunnerImageFilePath?.let { File(it) } ?: File.createTempFile(
            UUID.randomUUID().toString(),
            "jpg",
            requireContext().cacheDir
        ).apply {
            updateRunnerImageFilePath = absolutePath
            deleteOnExit()
        }
    }


    /**
     * Avatar updates open the picker here. Every other event is forwarded to the view model, which
     * owns the name fields and the save action.
     */
    private fun handleEvent(event: ProfileEvent) {
        when (event) {
            is ProfileEvent.UpdateAvatar -> launchImagePicker()
            is ProfileEvent.FirstNameChange -> editProfileViewModel.onFirstNameChanged(event.name)
            is ProfileEvent.LastNameChange -> editProfileViewModel.onLastNameChanged(event.name)
            is ProfileEvent.DismissNotification -> editProfileViewModel.clearError()
            ProfileEvent.FirstNameClear -> editProfileViewModel.clearFirstName()
            ProfileEvent.LastNameClear -> editProfileViewModel.clearLastName()
            ProfileEvent.SaveEvent -> editProfileViewModel.onActionSave()
        }
    }

    // Shows an error message when no image request intent is available
    private fun launchImagePicker() {
        // Resolving updateRunnerImageFile here may create the temp file. A null intent means
        // nothing can handle the request, so the view model surfaces an error instead.
        val intent = ImageFileUtils.createImagePickIntent(
            requireContext(),
            updateRunnerImageFile
        )

        if (intent != null) {
            // Request code 1234 must match the check in onActivityResult.
            startActivityForResult(
                intent,
                1234
            )
        } else {
            editProfileViewModel.showErrorMessage()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results with any other request code, or with a non-OK result code, are ignored here and
        // only passed to super.
        if (requestCode == 1234) {
            if (resultCode == Activity.RESULT_OK) {
                // Runs on the injected IO dispatcher because copying and resizing read and write
                // the file.
                CoroutineLauncher.launch(lifecycleScope, ioDispatcher) {
                    val file = updateRunnerImageFile
                    val uri = data?.data
                    // When the result carries a URI, its content is copied into the temp file
                    // before resizing; a failed copy yields a null path. Without a URI, the temp
                    // file itself is assumed to already hold the image.
                    val path = if (uri != null) {
                        ImageFileUtils.copyUriToFile(
                            requireContext(),
                            uri,
                            file
                        ).fold(
                            onSuccess = {
                                ImageFileUtils.resizeImage(file)
                                file.absolutePath
                            },
                            onFailure = { null }
                        )
                    } else {
                        ImageFileUtils.resizeImage(file)
                        file.absolutePath
                    }

                    // A null path skips the avatar update silently.
                    path?.let {
                        editProfileViewModel.performUpdateAvatarCommand(it)
                    }
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // FLAG_SECURE blocks screenshots and screen recording for the whole window until
            // onDestroyView clears it.
            requireActivity().window.setFlags(
                WindowManager.LayoutParams.FLAG_SECURE,
                WindowManager.LayoutParams.FLAG_SECURE
            )
            setContent {
                // The state is collected only while the lifecycle is at least STARTED, and the
                // content recomposes whenever it changes.
                val state = editProfileViewModel.stateUi.collectAsStateWithLifecycle()
                FeatureScreenRoot(container!!.findNavController(), "", analyticsTracker) {
                    EditProfileView(
                        asyncProfileState = state.value,
                        firstName = editProfileViewModel.firstName,
                        lastName = editProfileViewModel.lastName,
                        onEvent = { event -> handleEvent(event) }
                    )
                }
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        CoroutineLauncher.launch(viewLifecycleOwner.lifecycleScope) {
            // Collection restarts on each STARTED and is cancelled on stop, so the snackbar is
            // only shown while the view is visible.
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                editProfileViewModel.onSuccessEvent.collect {
                    Snackbar.make(view, R.string.profile_updated_successfully, Snackbar.LENGTH_LONG).show()
                }
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        requireActivity().window.clearFlags(WindowManager.LayoutParams.FLAG_SECURE)
    }
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Nothing is written until a temp file has been resolved or restored.
        outState.apply {
            updateRunnerImageFilePath?.let { putString("runnerImagePath", it) }
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        // A null bundle means a fresh start, so the path stays unset and the lazy file will create
        // a new temp file.
        savedInstanceState?.let {
            updateRunnerImageFilePath = it.getString("runnerImagePath")
        }
    }


}
