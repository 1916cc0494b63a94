/*
 * Shows the runner's profile as a Compose screen driven by two ProfileViewModel flows, and passes
 * close and edit requests to the host Activity. Tapping the avatar launches an image-pick intent
 * aimed at a temp file in the cache. onActivityResult then copies or resizes the image on the
 * injected IO dispatcher and hands the file path to updateProfileImage. The temp file's path is
 * saved with the instance state, so a result that arrives after the fragment is recreated still
 * uses the same file.
 */
package com.nortavo.neighborfavor.runner.profile

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import com.forter.mobile.fortersdk.ForterSDK
import app.flow.CoroutineLauncher
import navigation.NavigationAppBarController
import com.forter.mobile.fortersdk.models.NavigationType
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.ProfileScreen
import com.nortavo.neighborfavor.runner.utils.ImageFileUtils
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineDispatcher
import java.io.File
import java.util.UUID
import javax.inject.Inject

@AndroidEntryPoint
internal class ProfileFragment : Hilt_ProfileFragment() {

    @Inject
    lateinit var ioDispatcher: CoroutineDispatcher

    @Inject
    lateinit var navigationAppBarController: NavigationAppBarController

    interface ProfileFragmentListener {
        fun onCloseRequested()

        fun openEditProfile()
    }

    /**
     * Set in onAttach and cleared in onDetach. The UI callbacks use safe calls, so they do nothing
     * while the fragment is detached.
     */
    private var fragmentListener: ProfileFragmentListener? = null
    private val profileViewModel: ProfileViewModel by viewModels()
    /**
     * Written when the temp file is first created. It is restored from the saved bundle under
     * RUNNER_IMAGE_PATH_STATE.
     */
    private var updateRunnerImageFilePath: String? = null
    private val updateRunnerImageFile by lazy {
        /*
        This would either be null (we haven't saved it right now) or not null when
        the activity is resumed after being previously temporarily destroyed and saved.
        */
        updateRunnerImageFilePath?.let {
            File(it)
        } ?: run {
            // Reached only when no path was restored. It creates a file with a random name and
            // records its path so onSaveInstanceState can persist it.
            val outputImageFile = File.createTempFile(
                UUID.randomUUID().toString(),
                "jpg",
                requireContext().cacheDir
            ).apply {
                updateRunnerImageFilePath = absolutePath
                deleteOnExit()
            }
            outputImageFile
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // If the host does not implement the listener, attach fails at once with an
        // IllegalStateException that wraps the cast failure.
        fragmentListener = try {
            context as ProfileFragmentListener
        } catch (e: ClassCastException) {
            throw IllegalStateException("$context must implement ProfileFragmentListener", e)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            setContent {
                val profileUiState by profileViewModel.profileDetailState.collectAsStateWithLifecycle()
                val appBarHasNotification by profileViewModel.notificationStatus.collectAsStateWithLifecycle()
                ProfileScreen(
                    asyncProfileState = profileUiState,
                    appBarHasNotification = appBarHasNotification,
                    navigationAppBarController = navigationAppBarController,
                    onClickAvatar = { presentEditAvatar() },
                    onClickReload = { profileViewModel.refreshAllTimeStats() },
                    onActionEdit = { fragmentListener?.openEditProfile() },
                    onDismissClick = {
                        fragmentListener?.onCloseRequested()
                    }
                )
            }
        }.also {
            // Runs in also after the view is built, so the navigation event is sent once per view
            // creation, not on every recomposition.
            ForterSDK.getInstance().trackNavigation(
                NavigationType.ACCOUNT,
                "profile"
            )
        }
    }

    override fun onDetach() {
        super.onDetach()
        fragmentListener = null
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        //saves the image file path
        if (updateRunnerImageFilePath != null) {
            outState.putString(
                RUNNER_IMAGE_PATH_STATE, updateRunnerImageFilePath
            )
        }
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        //restores the image file path
        savedInstanceState?.let {
            updateRunnerImageFilePath = it.getString(RUNNER_IMAGE_PATH_STATE)
        }
    }

    override fun getScreenId(): String = "profile"

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Cancelled results and other request codes only reach super.
        if (requestCode == REQUEST_PROFILE_PHOTO && resultCode == Activity.RESULT_OK) {
            CoroutineLauncher.launch(lifecycleScope, ioDispatcher) {
                // A content URI means the image must be copied into the temp file. A null URI is
                // treated as the image already being written to the file given to the pick intent.
                val uri = data?.data
                // A failed copy leaves the profile image unchanged
                val outputImagePath = if (uri != null) {
                    if (ImageFileUtils.copyUriToFile(
                            requireContext(),
                            uri,
                            updateRunnerImageFile
                        ).isSuccess
                    ) {
                        ImageFileUtils.resizeImage(updateRunnerImageFile)
                        updateRunnerImageFile.absolutePath
                    } else {
                        null
                    }
                } else {
                    ImageFileUtils.resizeImage(updateRunnerImageFile)
                    updateRunnerImageFile.absolutePath
                }

                // A null path means the copy failed, so no update is sent.
                outputImagePath?.let { uploadImagePath ->
                    profileViewModel.updateProfileImage(uploadImagePath)
                }
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }

    private fun presentEditAvatar() {
        // Reading updateRunnerImageFile here creates the temp file on first use. If no intent can
        // be built, the view model records an avatar error instead.
        ImageFileUtils.createImagePickIntent(requireContext(), updateRunnerImageFile)?.let {
            startActivityForResult(it, REQUEST_PROFILE_PHOTO)
        } ?: profileViewModel.setAvatarError()
    }

    companion object {
        private const val REQUEST_PROFILE_PHOTO = 1234
        private const val RUNNER_IMAGE_PATH_STATE = "runnerImagePath"
        const val TAG = "ProfileFragment"
    }
}
