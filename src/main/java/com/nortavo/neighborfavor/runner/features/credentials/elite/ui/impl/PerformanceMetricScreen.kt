/*
 * Renders a runner's performance metric screen. The public composable builds a Hilt view model
 * whose creation extras also carry the current analytics screen name. It collects that view
 * model's UI state with lifecycle awareness and passes it to showAsync with an error state and a
 * retry handler. The private overload lays out the metric, the subtitle, an optional elite
 * progress bar, the description and two web link cells. Link clicks go back to the view model's
 * openLink together with a navigate callback, and leaving the composition calls updateTimestamp.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material3.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.text.UiText
import app.text.resource
import app.ralvidor.showAsync
import ui.string.compose.asString
import loader.LoaderErrorState
import theme.AppTheme
import theme.defaultSpacing
import theme.sectionSpacing
import theme.subtitleSpacing
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController

@Composable
internal fun PerformanceMetricScreen(
    // The view model's creation extras carry the current analytics screen name.
    viewModel: PerformanceMetricViewModel = run {
        // Throws IllegalStateException when no owner is provided. The require on the next line
        // throws IllegalArgumentException when the owner has no default factory, because the
        // wrapper below forwards to that factory.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // The store is delegated to the real owner, so the view model is still scoped to and
        // cached in that owner's store. Each read of the extras getter builds a fresh copy of the
        // owner's extras plus the screen name captured above.
        val owner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The wrapper's extras apply only when the view model is first created in the store. On
        // later compositions, the existing instance is returned as it is.
        hiltViewModel<PerformanceMetricViewModel>(owner)
    }
) {
    val navController = LocalNavController.current
    val asyncState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorTitle = resource(R.string.rating_error_title)
    val retryText = resource(R.string.tap_to_retry)
    // With no keys, the error state is built once on entering composition, so later changes to the
    // two resolved texts are not picked up.
    val errorState = remember {
        LoaderErrorState(
            title = errorTitle,
            actionText = retryText
        )
    }
    // The Unit key sets the effect up once, so updateTimestamp runs when the screen leaves
    // composition and not on recomposition.
    DisposableEffect(key1 = Unit) {
        onDispose {
            viewModel.updateTimestamp()
        }
    }
    // The Scaffold's content padding is passed into showAsync's modifier so that the content
    // avoids the scaffold's insets.
    Scaffold { padding ->
        showAsync(
            asyncState = asyncState,
            errorState = errorState,
            modifier = Modifier.padding(padding),
            onRetry = {
                viewModel.refresh()
            },
            content = { state ->
                PerformanceMetricScreen(
                    state = state,
                    onUrlClick = { destination, title ->
                        viewModel.openLink(destination, title) { route -> navController.navigate(route) }
                    }
                )
            }
        )
    }
}

@Composable
private fun PerformanceMetricScreen(
    state: PerformanceMetricUiState,
    onUrlClick: (destination: WebLinkDestination, title: String) -> Unit,
) {

    Surface(modifier = Modifier.fillMaxSize()) {
        Column(
            modifier = Modifier
                .background(AppTheme.colors.background)
                .fillMaxSize()
                .padding(horizontal = defaultSpacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {

            MetricText(metric = state.metric)
            MetricSubtitle(subtitle = state.subtitle)

            Spacer(modifier = Modifier.height(24.dp))

            // The bar is drawn only when both eliteProgressInfo and its progress are non-null. The
            // later reads of state.eliteProgressInfo inside the lambda rely on Kotlin
            // smart-casting that stable property after the safe call.
            state.eliteProgressInfo?.progress?.let { progress ->
                ProgressBar(
                    progress = progress,
                    progressLabel = state.eliteProgressInfo.progressLabel,
                    thresholdInfo = ThresholdInfo(
                        threshold = state.eliteProgressInfo.threshold,
                        hasMetThreshold = state.eliteProgressInfo.hasMetThreshold
                    ),
                    animationSpec = state.progressAnimationSpec
                )
            }

            // Start alignment follows eliteProgressInfo being non-null, even when its progress is
            // null and no bar was drawn; otherwise the description is centred.
            DescriptionText(description = state.description, isEliteEnabled = state.eliteProgressInfo != null)

            Spacer(modifier = Modifier.height(sectionSpacing))

            Links(onUrlClick = onUrlClick)

        }
    }

}

/**
 * Each text helper emits its own leading spacer, so the vertical gaps above the headline and
 * subtitle come from the helpers rather than from the parent column.
 */
@Composable
private fun MetricText(metric: String) {
    Spacer(modifier = Modifier.height(defaultSpacing))
    Text(
        text = metric,
        style = AppTheme.typography.headline,
    )
}

@Composable
private fun MetricSubtitle(subtitle: UiText) {
    Spacer(modifier = Modifier.height(subtitleSpacing))
    Text(
        text = subtitle.asString(),
        color = AppTheme.colors.secondaryText,
        style = AppTheme.typography.subtitle,
    )
}

@Composable
private fun ProgressBar(
    progress: Float,
    progressLabel: String?,
    thresholdInfo: ThresholdInfo,
    animationSpec: AnimationSpec<Float>?
) {
    Row(
        modifier = Modifier.padding(horizontal = 28.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight makes the bar take the width left over after the 12dp spacer and the label.
        // The spacer is added even when the label is null.
        RunnerMetricsProgressBar(
            primaryProgress = progress,
            thresholdInfo = thresholdInfo,
            animationSpec = animationSpec,
            modifier = Modifier.weight(1f)
        )

        Spacer(modifier = Modifier.width(12.dp))

        progressLabel?.let { label ->
            Text(
                text = label,
                style = AppTheme.typography.caption,
            )
        }
    }
    // This trailing spacer belongs to the bar, so when no bar is shown the 28dp gap also goes, and
    // the description follows the 24dp spacer directly.
    Spacer(modifier = Modifier.height(28.dp))
}

@Composable
private fun Links(onUrlClick: (destination: WebLinkDestination, title: String) -> Unit) {
    Divider(color = AppTheme.colors.divider)
    // The title is resolved once and used both as the cell text and as the argument to onUrlClick,
    // so the title passed on matches the visible label.
    val ratingsTitle = stringResource(R.string.cell_runner_ratings)
    WebCell(
        title = ratingsTitle,
        onClick = { onUrlClick(WebLinkDestination.RunnerRatings, ratingsTitle) }
    )
    Divider(color = AppTheme.colors.divider)
    val tipsTitle = stringResource(R.string.cell_delivery_tips_tricks)
    WebCell(
        title = tipsTitle,
        onClick = { onUrlClick(WebLinkDestination.TipsAndTricks, tipsTitle) }
    )
}

@Composable
private fun WebCell(
    title: String,
    onClick: () -> Unit
) {
    // The whole row is the click target, and SpaceBetween pushes the caret to the right edge.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(
            text = title,
            modifier = Modifier
                .padding(vertical = defaultSpacing),
            style = AppTheme.typography.label,
        )
        // A null content description marks the caret as decorative, leaving the row's text to
        // describe the cell.
        Image(
            painter = painterResource(id = R.drawable.ic_caret_right_blue),
            contentDescription = null
        )
    }
}

@Composable
private fun DescriptionText(description: UiText, isEliteEnabled: Boolean) {
    Text(
        text = description.asAnnotatedString(),
        textAlign = if (isEliteEnabled) TextAlign.Start else TextAlign.Center,
        style = AppTheme.typography.body,
    )
}
