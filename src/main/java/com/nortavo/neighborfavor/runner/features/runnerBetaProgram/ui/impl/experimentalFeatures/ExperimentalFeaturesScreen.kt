/*
 * Lets the user opt in or out of the beta program and shows related cells.
 * ExperimentalFeaturesScreen gets a Hilt view model whose creation extras carry the current screen
 * name. It collects the view model's UI and loading flows, turns the loading flags into a
 * LoaderState and passes plain callbacks to ExperimentalFeaturesScreenContent. Flipping the toggle
 * only asks the view model to show a restart dialog; confirming the dialog sends the inverted
 * opt-in value back. Once the state reports needsRestartForBetaProgramStatusChange, the content
 * restarts the navigation activity instead of drawing the cells.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.experimentalFeatures

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.navOptions
import alert.AlertContent
import alert.AlertIcon
import alert.AlertIconSource
import alerts.banner.AlertsBanner
import app.content.ClickAction
import app.content.BodyOptions
import app.content.ContentSlot
import app.content.ImageContent
import app.content.RowOption
import app.content.MainContentOptions
import app.content.TitleOptions
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell as FavorCellModel
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import design.dialog.FavorDialog
import design.dialog.PrimaryDialogButton
import design.dialog.SecondaryDialogButton
import app.ralvidor.RalviDor
import androidx.compose.ui.text.font.FontWeight
import loader.LoaderErrorState
import loader.LoaderState
import logging.Logger
import navigation.NavigationActivityController
import navoptions.NavOptionsPresets
import resources.R
import theme.DefaultPadding
import theme.AppTheme
import app.text.resource
import ui.string.compose.asString

/**
 * Stateful entry point that connects the view model to the stateless content. The default
 * viewModel argument wraps the current ViewModelStoreOwner so the screen name reaches the view
 * model at creation time.
 */
@Composable
fun ExperimentalFeaturesScreen(
    viewModel: ExperimentalFeaturesViewModel = run {
        // checkNotNull throws IllegalStateException with this message when no owner is provided in
        // the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // require throws IllegalArgumentException otherwise; the wrapper below reads the owner's
        // default extras and factory, so the owner must have them.
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        // Read here, during composition, because a CompositionLocal's current value cannot be read
        // from the extras getter, which runs outside composition.
        val screenName = LocalScreenName.current
        // Passes the current screen name to the view model through its creation extras.
        hiltViewModel(
            viewModelStoreOwner = object : ViewModelStoreOwner by viewModelStoreOwner,
                HasDefaultViewModelProviderFactory {
                // Each read copies the owner's extras into a new MutableCreationExtras before
                // adding the screen name, so the owner's own extras are left unchanged.
                override val defaultViewModelCreationExtras: CreationExtras
                    get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                        putScreenName(screenName)
                    }

                // The factory passes straight through and the store is delegated with by, so the
                // view model lives in the same store; only the extras differ.
                override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                    get() = viewModelStoreOwner.defaultViewModelProviderFactory
            }
        )
    },
    navigationActivityController: NavigationActivityController
) {
    // Both flows are collected with lifecycle awareness, and each new value triggers
    // recomposition.
    val state by viewModel.uiState.collectAsStateWithLifecycle()
    val loadingState by viewModel.uiLoadingState.collectAsStateWithLifecycle()

    // The remembered initial value is taken once from the first loadingState and is only Loading
    // or Success; Error can only be set by the effect below.
    var loadingEvent by remember {
        mutableStateOf<LoaderState>(
            if (loadingState.isLoading)
                LoaderState.Loading
            else LoaderState.Success
        )
    }

    // Rebuilt on every composition; the effect uses whichever instance exists when it runs.
    val errorState = LoaderErrorState(
        title = resource(R.string.error_header),
        actionText = resource(R.string.error_button_text)
    )

    // Re-runs whenever loadingState changes. isLoading is checked before isError, so if both are
    // true the screen shows Loading.
    LaunchedEffect(loadingState) {
        loadingEvent = if (loadingState.isLoading) {
            LoaderState.Loading
        } else if (loadingState.isError) {
            LoaderState.Error(errorState)
        } else {
            LoaderState.Success
        }
    }

    // Bound to the onRetry callback passed into RalviDor by the content.
    val reload = { viewModel.refresh() }
    // Toggling does not change the setting directly; it only opens the restart dialog through the
    // view model.
    val onToggleStateChanged = { viewModel.showRestartAppDialog() }
    // Called when the dialog is confirmed, with the target opt-in value; the view model's
    // onToggleStateChanged receives it.
    val restartAppOnClick: (Boolean) -> Unit = {
        viewModel.onToggleStateChanged(it)
    }
    val cancelSelectionOnClick = { viewModel.dismissRestartAppDialog() }

    ExperimentalFeaturesScreenContent(
        state = state,
        reload = reload,
        onToggleStateChanged = onToggleStateChanged,
        restartAppOnClick = restartAppOnClick,
        cancelSelectionOnClick = cancelSelectionOnClick,
        loadingEvent = loadingEvent,
        navigationActivityController = navigationActivityController,
        betaProgramDummyFlagEnabled = viewModel.isBetaProgramDummyFlagEnabled()
    )
}

/**
 * Draws the screen from plain values and callbacks, so it holds no view model and can be previewed
 * or tested with fixed state.
 */
@Composable
fun ExperimentalFeaturesScreenContent(
    state: ExperimentalFeaturesState?,
    reload: () -> Unit,
    onToggleStateChanged: () -> Unit,
    restartAppOnClick: (Boolean) -> Unit,
    cancelSelectionOnClick: () -> Unit,
    loadingEvent: LoaderState,
    navigationActivityController: NavigationActivityController,
    betaProgramDummyFlagEnabled: Boolean
) {
    val navController = LocalNavController.current
    val context = LocalContext.current
    // Resolved here because openSurveyUrl is not composable and runs from a click handler, where
    // stringResource cannot be called.
    val errorLoadingSurveyMessage = stringResource(id = R.string.leave_feedback_launch_url_error)

    // Receives the current LoaderState and a retry callback that calls reload; the column below is
    // its content.
    RalviDor(
        loadingEvent = loadingEvent,
        onRetry = { reload() }
    ) {
        Column(
            modifier = Modifier.fillMaxSize()
        ) {
            Image(
                painter = painterResource(id = R.drawable.exp_feature_banner),
                contentDescription = "",
                modifier = Modifier.fillMaxWidth()
            )
            // With null state, only the banner image is drawn.
            state?.let {
                if (it.needsRestartForBetaProgramStatusChange) {
                    // The key is constant, so the restart is launched once while this branch stays
                    // in composition; no cells are drawn in this branch.
                    LaunchedEffect(true) {
                        navigationActivityController.restart()
                    }
                } else {
                    if (it.showRestartAppDialog) {
                        // The dialog carries the target value, not the current one. For example,
                        // with isOptedIn true, confirming passes false to restartAppOnClick.
                        RunnerRestartAppDialog(
                            restartAppOnClick = restartAppOnClick,
                            cancelSelectionOnClick = cancelSelectionOnClick,
                            optedIn = !it.isOptedIn
                        )
                    }

                    // Shown whenever the toggle is disabled; AccessFeaturesToggle uses the same
                    // isEnabledToggle flag for its isEnabled value.
                    if (!it.isEnabledToggle) {
                        WarningBanner(R.string.runner_is_running_message)
                    }

                    if (betaProgramDummyFlagEnabled) {
                        WarningBetaProgramEnabled()
                    }

                    AccessFeaturesToggle(
                        it,
                        onToggleStateChanged
                    )

                    // Navigates to the included-features destination, applying the default
                    // navigation presets.
                    SeeNewFeaturesCell(
                        uiState = it,
                        onSeeWhatIsNewClick = {
                            navController.navigate(
                                IncludedExperimentalFeaturesDestination(),
                                navOptions { NavOptionsPresets.applyDefault(this) }
                            )
                        }
                    )

                    RunnerBetaProgramDescriptionCell()

                    // The click lambda takes no parameter, so it refers to the state from the
                    // enclosing let, captured at composition.
                    LeaveFeedbackCell(
                        onLeaveFeedbackClick = {
                            openSurveyUrl(context, it, errorLoadingSurveyMessage)
                        }
                    )
                }
            }
        }
    }
}

/**
 * Info-coloured banner shown when the dummy flag is enabled, padded on every side except the
 * bottom.
 */
@Composable
private fun WarningBetaProgramEnabled() {
    AlertsBanner(
        modifier = Modifier.padding(start = DefaultPadding, end = DefaultPadding, top = DefaultPadding),
        backgroundStartColor = AppTheme.colors.infoBackground,
        backgroundEndColor = AppTheme.colors.infoBackground,
        iconTintColor = AppTheme.colors.infoIcon,
        alertContent = AlertContent(
            alertDescription = stringResource(id = R.string.banner_beta_features_enabled_message),
            icon = AlertIcon(
                AlertIconSource.Resource(R.drawable.ic_exclamation_circle_blue)
            )
        )
    )
}

/**
 * textDescription is a string resource id. The banner uses warning colours and the same icon as
 * the beta banner.
 */
@Composable
private fun WarningBanner(textDescription: Int) {
    AlertsBanner(
        modifier = Modifier.padding(start = DefaultPadding, end = DefaultPadding, top = DefaultPadding),
        backgroundStartColor = AppTheme.colors.warningBackground,
        backgroundEndColor = AppTheme.colors.warningBackground,
        iconTintColor = AppTheme.colors.warningIcon,
        alertContent = AlertContent(
            alertDescription = stringResource(id = textDescription),
            icon = AlertIcon(
                AlertIconSource.Resource(R.drawable.ic_exclamation_circle_blue)
            )
        )
    )
}

@Composable
private fun SeeNewFeaturesCell(
    uiState: ExperimentalFeaturesState,
    onSeeWhatIsNewClick: () -> Unit
) {

    // The cell is left out when dataSeeNewFeaturesCell is null; inside run, title, rightOption and
    // clickAction come from that data.
    uiState.dataSeeNewFeaturesCell?.run {
        ComposableFavorCell(
            modifier = Modifier.fillMaxWidth(),
            favorCell = FavorCellModel(
                mainContentOptions = MainContentOptions(
                    TitleOptions(
                        title = title.asString(),
                        style = AppTheme.typography.titleMedium
                    )
                ),
                rightOption = rightOption,
                clickAction = clickAction
            ),
            actionHandler = { _, _ ->
                onSeeWhatIsNewClick()
            }
        )
    }
}

/**
 * The restart button forwards optedIn unchanged, and the cancel button only dismisses through the
 * callback.
 */
@Composable
private fun RunnerRestartAppDialog(
    restartAppOnClick: (Boolean) -> Unit,
    cancelSelectionOnClick: () -> Unit,
    optedIn: Boolean
) {
    FavorDialog(
        title = stringResource(id = R.string.restart_app_dialog_title),
        bodyText = stringResource(id = R.string.restart_app_dialog_body),
        topEndContent = {
            PrimaryDialogButton(
                buttonText = stringResource(id = R.string.restart_app_dialog_restart_button),
                onClick = {
                    restartAppOnClick(optedIn)
                },
            )
        },
        bottomEndContent = {
            SecondaryDialogButton(
                buttonText = stringResource(id = R.string.restart_app_dialog_cancel_button),
                onClick = {
                    cancelSelectionOnClick()
                }
            )
        }
    )
}

@Composable
private fun LeaveFeedbackCell(
    onLeaveFeedbackClick: () -> Unit
) {
    // Static cell whose text and icons come from resources; any action on it calls
    // onLeaveFeedbackClick.
    ComposableFavorCell(
        modifier = Modifier.fillMaxWidth(),
        favorCell = FavorCellModel(
            mainContentOptions = MainContentOptions(
                TitleOptions(
                    title = stringResource(id = R.string.leave_feedback_title),
                    style = AppTheme.typography.titleMedium,
                    color = AppTheme.colors.textPrimary
                ),
                BodyOptions(
                    stringResource(id = R.string.leave_feedback_description),
                    AppTheme.colors.textSecondary,
                    AppTheme.typography.bodySmall
                )
            ),
            leftOption = ContentSlot.Image(
                ImageContent.ResourceImageContent(R.drawable.leave_feedback_ic)
            ),
            rightOption = RowOption.Icon(
                ImageContent.ResourceImageContent(R.drawable.ic_arrow_right_up_small_blue)
            ),
            clickAction = ClickAction()
        ),
        actionHandler = { _, _ ->
            onLeaveFeedbackClick()
        }
    )
}

/**
 * Opens feedbackUrl with an ACTION_VIEW intent.
 */
private fun openSurveyUrl(
    context: Context,
    state: ExperimentalFeaturesState,
    errorLoadingSurvey: String
) {
    // Only ActivityNotFoundException is caught here: with no app able to view the URI, the error
    // is logged and a short toast shows the message passed in.
    try {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(state.feedbackUrl))
        context.startActivity(intent)
    } catch (e: ActivityNotFoundException) {
        Logger.e(e)
        Toast.makeText(context, errorLoadingSurvey, Toast.LENGTH_SHORT).show()
    }
}

/**
 * Text-only cell with no click action or handler, using normal weight in the body-small style.
 */
@Composable
private fun RunnerBetaProgramDescriptionCell() {
    ComposableFavorCell(
        modifier = Modifier.fillMaxWidth(),
        favorCell = FavorCellModel(
            mainContentOptions = MainContentOptions(
                TitleOptions(
                    title = stringResource(id = R.string.runner_beta_program_description),
                    style = AppTheme.typography.bodySmall,
                    fontWeight = FontWeight.Normal
                )
            )
        )
    )
}

/**
 * The switch starts checked when isOptedIn is true. A null lastUpdated shows an empty body line.
 */
@Composable
private fun AccessFeaturesToggle(
    uiState: ExperimentalFeaturesState,
    onToggleStateChanged: () -> Unit,
) {
    ComposableFavorCell(
        modifier = Modifier.fillMaxWidth(),
        favorCell = FavorCellModel(
            mainContentOptions = MainContentOptions(
                TitleOptions(
                    title = stringResource(id = R.string.access_features),
                    style = AppTheme.typography.titleSmall,
                    fontWeight = FontWeight.Bold
                ),
                BodyOptions(
                    uiState.lastUpdated?.asString() ?: "",
                    AppTheme.colors.textSecondary,
                    AppTheme.typography.bodySmall,
                    FontWeight.Normal
                )
            ),
            rightOption = RowOption.Toggle(
                initialCheckedState = uiState.isOptedIn,
                clickAction = ClickAction(),
                isEnabled = uiState.isEnabledToggle
            )
        ),
        actionHandler = { _, _ ->
            onToggleStateChanged()
        }
    )
}
