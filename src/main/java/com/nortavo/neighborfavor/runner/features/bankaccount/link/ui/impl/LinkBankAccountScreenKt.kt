/*
 * Renders a multi-step bank account linking flow in Compose, driven by a view model's state flow
 * and its one-shot events. LinkBankAccountScreen collects the state, wires up analytics, back
 * handling and the error dialog, then hands layout to LinkBankAccountContent. That content
 * animates between steps keyed by step index and shows a primary button that sends NextClicked.
 * Events are collected only while the lifecycle is at least STARTED. The view model is resolved
 * through a wrapping store owner whose creation extras carry the screen name, and the loading
 * state is mapped to a loader state and a content alpha.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import androidx.activity.compose.BackHandler
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.core.tween
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.BackClicked
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.ErrorDismissed
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkBankAccountAction.NextClicked
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.AcceptTosScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectAddressScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectBankAccountScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LinkScreen.CollectRunnerInfoScreen
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LoadingState.Modal
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LoadingState.None
import com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl.LoadingState.Overlay
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.LifecycleTracker
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import app.button.AppButtonDefaults
import app.favor.button.FavorButton
import app.ralvidor.RalviDor
import loader.LoaderState
import theme.AppTheme
import theme.screenPadding as ScreenPadding

/**
 * Length in milliseconds of every step transition tween below.
 */
private const val TRANSITION_ANIMATION_DURATION: Int = 300

/**
 * Picks the enter/exit pair by comparing the step index of the state being shown with the step
 * index of the state being left.
 */
private val stepTransitionSpec: AnimatedContentTransitionScope<LinkBankAccountScreenState>.() -> ContentTransform =
    {
        if (targetState.currentStep.index == initialState.currentStep.index) {
            // Equal indices mean the step did not change, so no enter or exit animation is
            // applied.
            EnterTransition.None togetherWith ExitTransition.None
        } else {
            // A higher target index is forward navigation: the new step slides in leftward while
            // the old one fades out. Going back, the new step fades in while the old one slides
            // out to the right.
            if (
                targetState.currentStep.index > initialState.currentStep.index
            ) {
                slideIntoContainer(
                    AnimatedContentTransitionScope.SlideDirection.Left,
                    animationSpec = tween(TRANSITION_ANIMATION_DURATION)
                ) togetherWith
                    fadeOut(animationSpec = tween(TRANSITION_ANIMATION_DURATION))
            } else {
                fadeIn(animationSpec = tween(TRANSITION_ANIMATION_DURATION)) togetherWith
                    slideOutOfContainer(
                        AnimatedContentTransitionScope.SlideDirection.Right,
                        animationSpec = tween(TRANSITION_ANIMATION_DURATION)
                    )
            }.apply {
                // Applies to whichever transform the inner if/else built. From step 1 to 2 the
                // incoming page gets z 2 and draws over the outgoing one. From 2 back to 1 it gets
                // z 1, so a page at z 2 slides out on top of the fading-in page.
                targetContentZIndex = targetState.currentStep.index.toFloat()
            }
        }
    }

/**
 * Both tapping outside the dialog and pressing its button call onDismissed. Title, body and button
 * label come from string resource ids held in the error state.
 */
@Composable
private fun ErrorDialog(
    state: LoaderErrorState,
    onDismissed: () -> Unit,
) {
    val containerColor = AppTheme.colors.background
    val shape = RoundedCornerShape(8.dp)
    AlertDialog(
        onDismissRequest = onDismissed,
        confirmButton = {
            FavorButton(
                text = stringResource(state.actionText),
                onClick = onDismissed,
                modifier = Modifier.testTagAsResourceId("error-dialog-confirm-button"),
                colors = AppButtonDefaults.textButtonColors(Color.Transparent),
            )
        },
        title = {
            Text(
                modifier = Modifier.testTagAsResourceId("error-dialog-title"),
                text = stringResource(state.title)
            )
        },
        text = {
            Text(
                modifier = Modifier.testTagAsResourceId("error-dialog-body"),
                text = stringResource(state.subTitle)
            )
        },
        shape = shape,
        containerColor = containerColor,
    )
}

/**
 * Consumes the view model's one-shot events. Only DatePickerEvent.Close is acted on, by popping
 * the navigation back stack, and every other event is dropped.
 */
@Composable
private fun EventHandler(viewModel: LinkBankAccountViewModel) {
    val lifecycle = LocalLifecycleOwner.current.lifecycle
    val navController = LocalNavController.current
    // Keyed on the view model, so a different instance restarts collection. repeatOnLifecycle
    // cancels collection when the lifecycle drops below STARTED and starts it again when it
    // returns.
    LaunchedEffect(viewModel) {
        lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                if (event is DatePickerEvent.Close) {
                    navController.popBackStack()
                }
            }
        }
    }
}

/**
 * Passes RalviDor a loader state and a progress value, both derived from isLoading, and renders
 * the step pager with the primary button below it.
 */
@Composable
private fun LinkBankAccountContent(
    state: LinkBankAccountScreenState,
    modifier: Modifier,
    viewModel: LinkBankAccountViewModel,
) = RalviDor(
    loadingEvent = state.deriveLoadingEvent(),
    progress = state.deriveContentAlpha(),
    content = {
        Column(
            modifier = modifier,
        ) {
            // With contentKey set to the step index, state changes within one step recompose the
            // same page instead of animating. A new index creates new content, so
            // rememberScrollState gives each step its own scroll position.
            AnimatedContent(
                targetState = state,
                modifier = Modifier.weight(1f),
                transitionSpec = stepTransitionSpec,
                label = "link bank account horizontal slider",
                contentKey = { it.currentStep.index },
            ) { targetState ->
                val scrollState = rememberScrollState()
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(scrollState)
                        .testTagAsResourceId("link-bank-account-page-container"),
                ) {
                    // AcceptTosScreen needs no page data. Any other LinkScreen subtype not listed
                    // renders an empty box.
                    when (val page = targetState.currentStep) {
                        is CollectAddressScreen ->
                            CollectRunnerAddressStep(page, viewModel::onLinkBankAccountEvent)

                        is CollectBankAccountScreen ->
                            CollectRunnerBankAccountStep(page, viewModel::onLinkBankAccountEvent)

                        is CollectRunnerInfoScreen ->
                            CollectRunnerInfoStep(page, viewModel::onLinkBankAccountEvent)

                        is AcceptTosScreen ->
                            AcceptTermsOfService()

                        else -> {}
                    }
                }
            }
            // Sits outside AnimatedContent, so it does not slide. Its label reads the current
            // state rather than the animating targetState and changes at once.
            FavorButton(
                text = stringResource(state.currentStep.callToActionText),
                onClick = { viewModel.onLinkBankAccountEvent(NextClicked) },
                modifier =
                    Modifier
                        .padding(ScreenPadding)
                        .fillMaxWidth()
                        .testTagAsResourceId("primary-cta"),
            )
        }
    }
)

/**
 * Renders nothing until the view model's state is non-null.
 */
@Composable
fun LinkBankAccountScreen(
    modifier: Modifier = Modifier,
    viewModel: LinkBankAccountViewModel = screenViewModel(),
    analyticsTracker: AnalyticsTracker,
) {
    val state by viewModel.state.collectAsStateWithLifecycle()
    EventHandler(viewModel)
    state?.let {
        PageViewTracker(it, analyticsTracker)
        // Back presses are intercepted only when the current step allows going back. Otherwise the
        // system back falls through to the next handler.
        BackHandler(it.currentStep.canGoBack) {
            viewModel.onLinkBankAccountEvent(BackClicked)
        }
        // The dialog is composed alongside the content, so the page stays in place underneath
        // while an error is shown.
        it.error?.let { error ->
            ErrorDialog(error) {
                viewModel.onLinkBankAccountEvent(
                    ErrorDismissed,
                )
            }
        }
        LinkBankAccountContent(it, modifier, viewModel)
    }
}

/**
 * Resolves the view model through a store owner whose creation extras carry the current screen name.
 */
@Composable
private fun screenViewModel(): LinkBankAccountViewModel {
    // Throws IllegalStateException when no owner is in the composition, and require throws
    // IllegalArgumentException when the owner lacks a default factory.
    val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
        "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
    }
    require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
    val screenName = LocalScreenName.current
    // Delegates the ViewModelStore to the real owner, so the view model has the same scope. Only
    // the creation extras are changed.
    val owner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
        override val defaultViewModelCreationExtras: CreationExtras
            get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                putScreenName(screenName)
            }

        override val defaultViewModelProviderFactory: ViewModelProvider.Factory
            get() = viewModelStoreOwner.defaultViewModelProviderFactory
    }
    // Hilt resolves the view model through the wrapping owner, so the screen name is available in
    // its creation extras.
    return hiltViewModel<LinkBankAccountViewModel>(owner)
}

/**
 * Steps whose screenId is null are not tracked. Otherwise that id is provided as LocalScreenName
 * to LifecycleTracker, which is placed inside the provider's scope.
 */
@Composable
private fun PageViewTracker(
    state: LinkBankAccountScreenState,
    analyticsTracker: AnalyticsTracker,
) {
    state.currentStep.screenId?.let { screen ->
        CompositionLocalProvider(
            LocalScreenName provides screen,
        ) { LifecycleTracker(analyticsTracker) }
    }
}

/**
 * Modal and Overlay both report Loading, and None reports Success.
 */
@Composable
private fun LinkBankAccountScreenState.deriveLoadingEvent(): LoaderState =
    when (this.isLoading) {
        Modal,
        Overlay,
        -> LoaderState.Loading

        None -> LoaderState.Success
    }

/**
 * Only Overlay dims the content: an Overlay state yields 0.7f, while Modal and None keep it at 1f.
 */
private fun LinkBankAccountScreenState.deriveContentAlpha(): Float =
    when (this.isLoading) {
        Modal,
        -> 1f

        Overlay,
        -> 0.7f

        None -> 1f
    }
