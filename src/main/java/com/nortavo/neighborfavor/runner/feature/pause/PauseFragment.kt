/*
 * Shows the paused-session screen and forwards its button presses to the view model and to the
 * host activity. While the view is at least STARTED, the fragment collects the view model's screen
 * state and countdown, and writes the title, the description, the resume button's visibility and
 * the timer text. The end-session and end-pause results arrive through LiveData and drive the
 * shared overlay loader through ResponseToOverlayState, which turns each result into a terminal
 * state. The host must implement RunnerView, which supplies the toolbar icon and the map-clearing
 * action.
 */
package com.nortavo.neighborfavor.runner.feature.pause

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.flow.CoroutineLauncher
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.errors.UiException
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.feature.RunnerView
import com.nortavo.neighborfavor.runner.model.LoadState
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.utils.StatefulLoaderObserver
import com.nortavo.neighborfavor.runner.views.OverlayStatefulLoader
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.PausedSessionBinding

/**
 * This fragment catches the pause state and shows the paused session elements and
 * related interactions.
 */
@AndroidEntryPoint
class PauseFragment : Hilt_PauseFragment() {

    private val viewModel: PauseFragmentViewModel by viewModels()
    /**
     * Assigned in onAttach, so it is usable from onCreateView onwards; attaching to a host that is
     * not a RunnerView throws instead.
     */
    private lateinit var runFragmentListener: RunnerView
    private var _binding: PausedSessionBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws a
     * NullPointerException.
     */
    private val binding get() = _binding!!

    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is RunnerView) {
            runFragmentListener = context
        } else {
            throw ClassCastException(
                "$context must implement RunFragmentListener"
            )
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = PausedSessionBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy while the fragment instance may live on
        // in the back stack.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        observeUiState()
        observeCountdownState()

        // Each call to createResponseObserver builds a separate observer, but both observers drive
        // the same binding.loader.
        viewModel.endSessionLiveData.observe(
            viewLifecycleOwner,
            createResponseObserver()
        )

        viewModel.endPauseLiveData.observe(
            viewLifecycleOwner,
            createResponseObserver()
        )

        binding.navigationCta.setClickAction {
            runFragmentListener.clearMap()
        }

        binding.endSessionCta.apply {
            setClickAction {
                viewModel.endSessionExplicit()
            }
        }

        binding.resumeSessionCta.apply {
            setClickAction {
                viewModel.endPause()
            }
        }
        // If the host returns no LiveData here, the navigation button keeps its layout icon.
        runFragmentListener.getToolbarIcon()?.observe(viewLifecycleOwner) { setDrawerButtonIcon(it) }
    }

    private fun observeCountdownState() {
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts on return, and the scope belongs to
                // the view lifecycle, so binding is touched only while the view exists.
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.countdown.collect {
                        binding.pausedTimer.text = it
                    }
                }
            }
        }
    }

    private fun observeUiState() {
        with(CoroutineLauncher) {
            viewLifecycleOwner.lifecycleScope.launch {
                repeatOnLifecycle(Lifecycle.State.STARTED) {
                    viewModel.state.collect { state ->
                        bindUiState(binding, state)
                    }
                }
            }
        }
    }

    private fun bindUiState(binding: PausedSessionBinding, state: PauseScreenState) {
        binding.pausedTitle.text = state.title
        binding.pausedDescription.text = state.description
        binding.resumeSessionCta.visibility = when (state.displayResumeButton) {
            true -> View.VISIBLE
            // INVISIBLE rather than GONE keeps the button's space, so the rest of the layout does
            // not shift.
            false -> View.INVISIBLE
        }
    }

    // Maps two of the toolbar drawables to the ones used on this screen; others are shown as given.
    private fun setDrawerButtonIcon(iconResId: Int) {
        binding.navigationCta.setImageResource(
            when (iconResId) {
                R.drawable.toolbar_navigation_icon_first -> R.drawable.toolbar_navigation_icon_first_pause
                R.drawable.toolbar_navigation_icon_second -> R.drawable.toolbar_navigation_icon_second_pause
                else -> iconResId
            }
        )
    }

    /**
     * Captures binding.loader at call time, so this must run after onCreateView.
     */
    private fun createResponseObserver() = ResponseToOverlayState(
        fragment = this@PauseFragment,
        binding.loader
    )

    companion object {

        const val TAG = "PAUSE_FRAGMENT"
    }
}

private class ResponseToOverlayState(
    private val fragment: PauseFragment,
    loader: OverlayStatefulLoader
) : StatefulLoaderObserver<Unit?>(
    loader,
    fragment.lifecycle
) {

    /**
     * A success gives the success drawable with empty text, and an error gives the error drawable
     * with a message; any other load state returns null.
     */
    override fun mapError(response: LoadState<out Unit?>): TerminalState? {
        return when (response) {
            is LoadState.SuccessState<*> -> {
                TerminalState(R.drawable.terminal_state_success, "")
            }
            is LoadState.ErrorState -> {
                // The cast requires every error delivered here to be a UiException; any other
                // throwable makes this line throw ClassCastException.
                val e = response.error as UiException
                val causeMessage = e.causeDetails

                // Empty cause details count as missing, so the message falls back to the resource
                // string. For example, "" uses messageResId, while "Timeout" is shown as it is.
                val message = causeMessage?.ifEmpty { null }
                    ?: fragment.getString(e.messageResId)

                TerminalState(R.drawable.terminal_state_error, message)
            }
            else -> null
        }
    }
}
