/*
 * Renders the runner metrics page. It has a header with the profile image, name and favor count,
 * an optional rating status card, four tappable metric rows, footnotes, and an elite benefits
 * bottom sheet. The stateful RunnerMetricsScreen overload gets a Hilt view model whose creation
 * extras also carry the screen name, and it collects the view model's uiState. It then passes that
 * state to showAsync together with an error state and refresh as the retry action. The content
 * lambda draws the stateless overload and, while eliteModalStatus holds a value, EliteRunnerModal.
 * Metric taps, card taps and back navigation go to handler objects or view model methods, and
 * markTimestamp runs when the screen leaves composition.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.annotation.DrawableRes
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import navigation.NavigationAppBarController
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.RunnerMetricType
import com.nortavo.neighborfavor.runner.features.profile.ui.api.ProfileImage
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import app.flow.CoroutineLauncher
import theme.AppTheme
import theme.SpacingLarge
import theme.SpacingMedium
import theme.SpacingSmall
import designsystem.SpacingXLarge
import user.UserProfileImage
import app.ralvidor.showAsync
import com.nortavo.neighborfavor.runner.uiComponents.appbar.AppBar
import loader.LoaderErrorState
import app.text.UiText
import app.text.resource
import ui.string.compose.asString
import app.format.UrlTitleFormatter

/**
 * Draws everything from state alone, and user actions leave only through onMetricClick and
 * onCardClick, so this overload holds no state of its own.
 */
@Composable
internal fun RunnerMetricsScreen(
    state: RunnerMetricsUiState,
    onMetricClick: (RunnerMetricType) -> Unit,
    onCardClick: () -> Unit,
) {
    // The whole page scrolls as one column, so the header and rating card scroll away with the
    // metric rows instead of staying pinned.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = AppTheme.colors.background)
            .verticalScroll(rememberScrollState()),
    ) {
        Column(
            modifier = Modifier.background(color = AppTheme.colors.surface),
        ) {
            // When there is no rating card, the gold-border flag passed here is null, and
            // RunnerInfoHeader treats null the same as false.
            RunnerInfoHeader(
                state.fullName,
                state.totalFavors,
                state.profileImageUrl,
                state.ratingStatusCard?.showProfileBorderGold,
            )
            // The elvis branch runs only when ratingStatusCard is null, because let returns a
            // non-null Unit otherwise. Without a card, a SpacingLarge spacer keeps bottom space
            // inside the surface-coloured header.
            state.ratingStatusCard?.let {
                RatingProgressCard(it, onCardClick)
            } ?: Spacer(modifier = Modifier.height(SpacingLarge))
        }
        Spacer(modifier = Modifier.height(16.dp))
        // Rows always appear in this fixed order, and each row reports its own RunnerMetricType to
        // onMetricClick.
        MetricsList(
            acceptanceRate = state.acceptanceRate,
            completionRate = state.completionRate,
            runnerRating = state.runnerRating,
            completionCount = state.completionCount,
            onClick = { type -> onMetricClick(type) },
        )

        Column(
            modifier = Modifier.padding(horizontal = 24.dp, vertical = 10.dp),
        ) {
            // The calculation date is optional. When present, it sits above the daily reminder
            // with a 2.dp gap, capped at two lines.
            state.calculatedDate?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.footnote,
                )
                Spacer(modifier = Modifier.height(2.dp))
            }
            Text(
                text = stringResource(R.string.text_check_back_daily),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.footnote,
            )
        }
    }
}

/**
 * Emits its four rows straight into the caller's Column with no wrapper. Only the last row has no
 * divider, so dividers fall between rows and never after the final one.
 */
@Composable
private fun MetricsList(
    acceptanceRate: RunnerMetricsUiState.Metric,
    completionRate: RunnerMetricsUiState.Metric,
    runnerRating: RunnerMetricsUiState.Metric,
    completionCount: RunnerMetricsUiState.Metric,
    onClick: (RunnerMetricType) -> Unit,
) {
    MetricItem(metric = acceptanceRate, showBottomDivider = true) { onClick(RunnerMetricType.AcceptanceRate) }
    MetricItem(metric = completionRate, showBottomDivider = true) { onClick(RunnerMetricType.CompletionRate) }
    MetricItem(metric = runnerRating, showBottomDivider = true) { onClick(RunnerMetricType.RunnerRating) }
    MetricItem(metric = completionCount, showBottomDivider = false) { onClick(RunnerMetricType.CompletionCount) }
}

/**
 * One tappable metric row: a title row, then the value and optional progress bar, then an optional
 * divider. The clickable is on the outer Box, so taps on the padding count too.
 */
@Composable
private fun MetricItem(
    metric: RunnerMetricsUiState.Metric,
    showBottomDivider: Boolean,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .clickable { onClick() },
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 16.dp, top = 16.dp, end = 16.dp),
        ) {
            TitleRow(metric.icon, metric.title, metric.description, metric.eliteRunnerInfo)
            Spacer(modifier = Modifier.height(SpacingLarge))
            Row(verticalAlignment = Alignment.CenterVertically) {
                // The leading SpacingXLarge spacer indents the value line relative to the title
                // row above it.
                Spacer(modifier = Modifier.width(SpacingXLarge))
                CurrentValueText(currentValue = metric.currentValue, eliteRunnerInfo = metric.eliteRunnerInfo)
                Spacer(modifier = Modifier.width(SpacingMedium))
                // The bar appears only when progress is non-null. It gets a threshold marker only
                // when the metric has elite info, built from that info's threshold and
                // hasMetThreshold. weight(1f) lets the bar take whatever width the value text
                // leaves.
                metric.progress?.let {
                    RunnerMetricsProgressBar(
                        primaryProgress = it,
                        thresholdInfo = metric.eliteRunnerInfo?.let { elite ->
                            ThresholdInfo(
                                threshold = elite.threshold,
                                hasMetThreshold = elite.hasMetThreshold,
                            )
                        },
                        animationSpec = metric.progressAnimationSpec,
                        modifier = Modifier.weight(1f),
                    )
                    // This trailing gap exists only together with the bar, so rows without
                    // progress end right after the value text.
                    Spacer(modifier = Modifier.width(SpacingSmall))
                }
            }
            Spacer(modifier = Modifier.height(SpacingMedium))
            if (showBottomDivider) {
                HorizontalDivider(
                    color = AppTheme.colors.divider,
                )
            }
        }
    }
}

@Composable
private fun RatingProgressCard(
    ratingStatusCard: RatingStatusCard,
    onCardClick: () -> Unit,
) {
    // showGoldBackground picks both colours at once: a gold tint on goldBackground, or otherwise a
    // primary tint on a neutral card.
    val iconTintColor = if (ratingStatusCard.showGoldBackground) AppTheme.colors.gold else AppTheme.colors.primary
    val cardColor = if (ratingStatusCard.showGoldBackground) AppTheme.colors.goldBackground else AppTheme.colors.neutral
    Box(
        modifier = Modifier
            .background(color = AppTheme.colors.surface)
            .fillMaxWidth()
            .padding(
                start = SpacingMedium,
                top = SpacingLarge,
                end = SpacingMedium,
                bottom = SpacingMedium,
            ),
    ) {
        // Clipping before clickable keeps the press ripple inside the 16.dp rounded corners. The
        // shape argument alone does not clip the modifier chain in front of it.
        Card(
            modifier = Modifier
                .clip(RoundedCornerShape(16.dp))
                .clickable { onCardClick() }
                .fillMaxWidth(),
            shape = RoundedCornerShape(16.dp),
            backgroundColor = cardColor,
            elevation = 0.dp,
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(
                        horizontal = SpacingMedium,
                        vertical = 12.dp,
                    ),
                horizontalArrangement = Arrangement.Center,
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // With no progress, a static elite icon takes the place of the circular indicator
                // and its value text.
                if (ratingStatusCard.progress == null) {
                    Icon(
                        painter = painterResource(R.drawable.ic_icon_elite),
                        contentDescription = null,
                        tint = iconTintColor,
                    )
                }
                else {
                    // Without an animation the indicator starts at its target value
                    val animationProgress = remember {
                        // remember has no keys, so this state is created once while the card stays
                        // in composition. After that, only AnimateProgress writes to it.
                        mutableFloatStateOf(
                            if (ratingStatusCard.animationSpec == null) ratingStatusCard.progress.ratio else 0f,
                        )
                    }
                    // With a spec, AnimateProgress gets the target ratio and the same state object
                    // that the indicator reads below.
                    ratingStatusCard.animationSpec?.let {
                        AnimateProgress(
                            targetValue = ratingStatusCard.progress.ratio,
                            progressState = animationProgress,
                            progressAnimationSpec = it,
                        )
                    }
                    // The Box stacks valueText centred on top of the SpacingXLarge ring.
                    Box(
                        contentAlignment = Alignment.Center,
                    ) {
                        // This determinate indicator takes progress from 0f to 1f, so ratio is
                        // passed without scaling. For example, 0.75 fills three quarters of the
                        // ring over the goldTrack background.
                        CircularProgressIndicator(
                            progress = animationProgress.floatValue,
                            modifier = Modifier.size(SpacingXLarge),
                            color = AppTheme.colors.gold,
                            backgroundColor = AppTheme.colors.goldTrack,
                            strokeCap = StrokeCap.Round,
                        )
                        Text(
                            text = ratingStatusCard.progress.valueText,
                            color = AppTheme.colors.gold,
                            fontWeight = FontWeight.Bold,
                            style = AppTheme.typography.label,
                        )
                    }
                }
                Spacer(modifier = Modifier.width(SpacingMedium))

                // weight(1f) gives the title and description all the leftover width, so the caret
                // always ends up at the right edge.
                Column(modifier = Modifier.weight(1f)) {
                    Text(
                        text = ratingStatusCard.title.asString(),
                        style = AppTheme.typography.subtitle,
                    )
                    Text(
                        text = ratingStatusCard.description.asString(),
                        style = AppTheme.typography.body,
                    )
                }
                Spacer(modifier = Modifier.width(SpacingMedium))
                // The caret uses the same tint chosen from showGoldBackground as the elite icon.
                Icon(
                    painter = painterResource(R.drawable.ic_caret_right_blue),
                    contentDescription = null,
                    tint = iconTintColor,
                )
            }
        }
    }
}

@Composable
private fun RunnerInfoHeader(
    userName: String,
    totalFavors: UiText?,
    profileImageUrl: UserProfileImage?,
    isGoldBorder: Boolean?,
) {
    // Only an explicit true gives a gold border; both null and false give neutral.
    val borderColor = if (isGoldBorder == true) AppTheme.colors.gold else AppTheme.colors.neutral
    Row(modifier = Modifier
        .fillMaxWidth()
        .padding(start = 24.dp, top = SpacingSmall, end = 24.dp, bottom = SpacingLarge),
        verticalAlignment = Alignment.CenterVertically,
    ) {

        // Order matters: the image is sized to 85.dp, the 1.dp circular border is drawn, and then
        // 2.dp padding and clip keep the picture as a smaller circle inside the border with a thin
        // gap.
        ProfileImage(
            profileImageUrl,
            modifier = Modifier
                .size(85.dp)
                .background(color = AppTheme.colors.surface)
                .border(1.dp, borderColor, CircleShape)
                .padding(2.dp)
                .clip(CircleShape),
        )
        Spacer(modifier = Modifier.width(SpacingMedium))
        Column {
            Text(
                text = userName,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.title,
            )
            // The favor count and its 2.dp spacer appear only when totalFavors is non-null.
            if (totalFavors != null) {
                Spacer(modifier = Modifier.height(2.dp))
                Text(
                    text = totalFavors.asString(),
                    color = AppTheme.colors.textSecondary,
                    fontWeight = FontWeight.ExtraLight,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2,
                    style = AppTheme.typography.body,
                )
            }
        }
    }
}

/**
 * Stateful entry point: it resolves the view model, collects its state, and wires navigation,
 * retry, the elite modal and the timestamp on exit.
 */
@Composable
internal fun RunnerMetricsScreen(
    viewModel: RunnerMetricsViewModel = run {
        // Throws with this message if the composition has no ViewModelStoreOwner. The require
        // below throws IllegalArgumentException if the owner lacks a default factory, which the
        // delegating object needs.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        // The screen name is read during composition here, then captured by the extras getter
        // below.
        val screenName = LocalScreenName.current
        // Same store and factory, with the screen name added to the creation extras
        hiltViewModel<RunnerMetricsViewModel>(
            object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
                // Each read copies the owner's extras into a fresh MutableCreationExtras and adds
                // the screen name, so the owner's own extras are never modified.
                override val defaultViewModelCreationExtras: CreationExtras
                    get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                        putScreenName(screenName)
                    }

                // The owner's factory is passed through unchanged; only the extras differ from the
                // real owner.
                override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                    get() = viewModelStoreOwner.defaultViewModelProviderFactory
            },
        )
    },
    navigationAppBarController: NavigationAppBarController,
    webRouteProvider: UrlTitleFormatter,
) {
    val navController = LocalNavController.current
    // collectAsStateWithLifecycle collects only while the lifecycle is at least STARTED and stops
    // when it drops below.
    val ratingsState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorTitle = resource(R.string.detailed_metric_error_title)
    val errorActionText = resource(R.string.tap_to_retry)
    // remember has no keys, so errorTitle and errorActionText are used only from the first
    // composition.
    val errorState = remember {
        LoaderErrorState(
            title = errorTitle,
            actionText = errorActionText,
        )
    }

    // With Unit as the key, the effect starts once and disposes only when this screen leaves
    // composition. markTimestamp therefore runs once per visit, on leaving, and not on
    // recompositions.
    DisposableEffect(Unit) {
        onDispose {
            viewModel.markTimestamp()
        }
    }

    // Scaffold padding goes to showAsync's modifier, and viewModel::refresh is the retry action
    // for the error state.
    Scaffold { padding ->
        showAsync(
            asyncState = ratingsState,
            errorState = errorState,
            modifier = Modifier.padding(padding),
            onRetry = viewModel::refresh,
        ) { state ->
            Column {
                // state.appBarIcon chooses the navigation icon, and back taps go through
                // NavigateBackAction with the app bar controller.
                AppBar(
                    navigationIconRes = state.appBarIcon,
                    title = resource(R.string.ratings_screen_title),
                    onNavigationClick = NavigateBackAction(navigationAppBarController),
                )
                // The stateless overload gets the state from showAsync. Metric taps go to
                // MetricSelectionHandler with the nav controller and view model, and card taps go
                // to onCardClick.
                RunnerMetricsScreen(
                    state = state,
                    onMetricClick = MetricSelectionHandler(navController, viewModel),
                    onCardClick = viewModel::onCardClick,
                )
            }
            // The modal is composed only while eliteModalStatus.value is non-null, and its dismiss
            // action is built with that same status.
            state.eliteModalStatus.value?.let { status ->
                EliteRunnerModal(
                    status = status,
                    webRouteProvider = webRouteProvider,
                    onCardDismiss = ModalStatusDismissAction(viewModel, status),
                )
            }
        }
    }
}

@Composable
private fun CurrentValueText(
    currentValue: String,
    eliteRunnerInfo: RunnerMetricsUiState.Metric.EliteRunnerInfo?,
) {
    // The 48.dp minimum width keeps short values from pulling the progress bar to the left.
    Row(modifier = Modifier
        .widthIn(min = 48.dp),
    ) {
        // alignByBaseline on both texts lines up their baselines, even though the title and
        // caption styles differ in size.
        Text(
            text = currentValue,
            modifier = Modifier.alignByBaseline(),
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.Bold,
            overflow = TextOverflow.Ellipsis,
            style = AppTheme.typography.title,
        )
        // The subtext appears only when the metric has elite info and that info has a
        // currentValueSubtext.
        eliteRunnerInfo?.currentValueSubtext?.let {
            Text(
                text = it,
                modifier = Modifier.alignByBaseline(),
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.caption,
            )
        }
    }
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
internal fun EliteRunnerModal(
    status: EliteModalStatus,
    webRouteProvider: UrlTitleFormatter,
    onCardDismiss: () -> Unit,
) {
    // The FAQ title and link are resolved during composition because stringResource is composable.
    // The click lambda then only formats them into a route and navigates.
    val faqTitle = stringResource(R.string.faq_title)
    val faqLink = stringResource(R.string.faq_link)
    val navController = LocalNavController.current
    // skipPartiallyExpanded = true makes the sheet open fully expanded and hide straight to
    // hidden, with no half-open stop.
    val bottomSheetState = rememberModalBottomSheetState(skipPartiallyExpanded = true)
    val bottomSheetScope = rememberCoroutineScope()
    EliteRunnerBenefitsModal(
        bottomSheetState = bottomSheetState,
        modalType = status,
        onFAQClick = {
            navController.navigate(webRouteProvider.formatStrings(faqLink, faqTitle))
        },
        onDismiss = {
            with(CoroutineLauncher) {
                // hide() suspends until the sheet has finished hiding, so onCardDismiss runs only
                // after the sheet is gone. If the state cleared first, the modal would leave
                // composition mid-animation.
                bottomSheetScope.launchSafely {
                    bottomSheetState.hide()
                    onCardDismiss()
                }
            }
        },
        onCTAClick = {
            with(CoroutineLauncher) {
                // The call-to-action button closes exactly like a dismiss: hide first, then report
                // through onCardDismiss.
                bottomSheetScope.launchSafely {
                    bottomSheetState.hide()
                    onCardDismiss()
                }
            }
        },
    )
}

@Composable
private fun TitleRow(
    @DrawableRes icon: Int,
    title: UiText,
    description: UiText,
    eliteRunnerInfo: RunnerMetricsUiState.Metric.EliteRunnerInfo?,
) {
    Row(modifier = Modifier.fillMaxWidth()) {
        // The icon is gold only when elite info exists and its threshold is met. A missing elite
        // info falls back to primary, just like a threshold that is not met.
        val iconTint = if (eliteRunnerInfo != null && eliteRunnerInfo.hasMetThreshold) {
            AppTheme.colors.gold
        } else {
            AppTheme.colors.primary
        }
        Icon(
            painter = painterResource(icon),
            contentDescription = null,
            modifier = Modifier
                .align(Alignment.CenterVertically)
                .padding(end = SpacingMedium),
            tint = iconTint,
        )
        // weight(1f) gives the text column the leftover width, so the trailing caret always keeps
        // its space. The two-line caps with ellipsis bound the row's height.
        Column(
            modifier = Modifier
                .weight(1f)
                .padding(end = SpacingMedium),
        ) {
            Text(
                text = title.asString(),
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.subtitle,
            )
            // The description goes through asAnnotatedString, while the title above uses asString.
            Text(
                text = description.asAnnotatedString(),
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.ExtraLight,
                overflow = TextOverflow.Ellipsis,
                maxLines = 2,
                style = AppTheme.typography.body,
            )
        }
        // The trailing caret always uses the primary tint, unlike the leading icon, which can turn
        // gold.
        Icon(
            painter = painterResource(R.drawable.ic_caret_right_blue),
            contentDescription = null,
            modifier = Modifier.align(Alignment.CenterVertically),
            tint = AppTheme.colors.primary,
        )
    }
}
