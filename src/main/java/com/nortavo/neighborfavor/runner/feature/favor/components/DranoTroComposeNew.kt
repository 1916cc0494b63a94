/*
 * Renders a favor-details screen into a ComposeView, driven by the view state of
 * DranoTroViewModel2. The state flow is collected with lifecycle awareness and mapped to a
 * LoaderState for RalviDor, which is wired to refreshFavor for retry. The content lambda switches
 * on the same state. On success it builds a pull-to-refresh box holding a lazy list (optional
 * banner, header, sticky action buttons, collapsible sections), a chat banner overlaid at the
 * bottom whose measured height pads the list, a divider, the refresh indicator and an optional
 * bottom sheet. User actions are forwarded to view model methods.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.rememberModalBottomSheetState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.runtime.toMutableStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroError
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroSuccess
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.DranoTroViewModel2
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.FavorListMarker
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.InitState
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.Loading
import com.nortavo.neighborfavor.runner.designsystem.component.RunnerBackground
import com.nortavo.neighborfavor.runner.features.chat.ui.impl.view.ChatBanner
import app.flow.CoroutineLauncher.launchSafely as safeLaunch
import theme.screenPadding
import app.ralvidor.RalviDor
import app.favor.ui.FavorUiData
import loader.LoaderErrorState
import loader.LoaderState
import theme.AppTheme
import theme.AppTheme as AppThemeContainer
import theme.spaceLarge
import theme.spaceMedium
import app.text.resource as uiTextResource

/**
 * Built once at file level and reused by every DranoTroError mapped in toLoaderState, so all
 * errors show the same connectivity title, retry label and image.
 */
private val loaderErrorState = LoaderErrorState(
    title = uiTextResource(R.string.common_new_error_check_connectivity),
    actionText = uiTextResource(R.string.common_action_retry),
    errorImage = R.drawable.ic_search_favor_error_state
)

/**
 * Each call replaces the view's whole composition with DranoTroPage bound to the given view model.
 */
fun ComposeView.setDranoTroComposeNew(viewModel: DranoTroViewModel2) {
    apply {
        setContent {
            DranoTroPage(viewModel)
        }
    }
}

/**
 * Both opt-ins are needed because pull-refresh comes from the experimental Material pullrefresh
 * API and the modal sheet state from experimental Material3.
 */
@OptIn(ExperimentalMaterialApi::class, ExperimentalMaterial3Api::class)
@Composable
private fun DranoTroPage(viewModel: DranoTroViewModel2) {
    AppThemeContainer {
        RunnerBackground {
            Column(modifier = Modifier.fillMaxWidth()) {
                // Collection only runs while the lifecycle is at least started, so the screen
                // stops observing the flow in the background.
                val state by viewModel.viewState.collectAsStateWithLifecycle()

                // Remembered above the when branches so the flag keeps its value while the state
                // moves between loading and success.
                var refreshing by remember { mutableStateOf(false) }

                RalviDor(
                    loadingEvent = state.toLoaderState(),
                    modifier = Modifier,
                    onRetry = viewModel::refreshFavor,
                ) {
                    // The delegated state is copied into a local val so the when branches can
                    // smart cast it to its concrete type.
                    when (val viewState = state) {
                        is InitState, Loading -> refreshing = true

                        is DranoTroSuccess -> {
                            // Clearing the flag on success stops the pull-refresh indicator that
                            // the loading branch turned on.
                            refreshing = false
                            val favor = viewState.favor
                            val collapsableList = viewState.dranoTroContent

                            // Built from the sections' isCollapsed flags whenever collapsableList
                            // changes. It holds one entry per section, in the same order
                            // as collapsableList.
                            val collapsedState = remember(collapsableList) {
                                // Each entry is observable, so toggling one section recomposes
                                // only readers of that entry. Because remember compares keys with
                                // equals, a new list equal to the old one keeps the user's
                                // toggles, while a different list resets them to the view model's
                                // flags.
                                collapsableList.map { it.isCollapsed }.toMutableStateList()
                            }

                            // Uses the same refreshFavor callback as RalviDor's onRefresh, so a
                            // pull and a retry both trigger the same reload.
                            val pullRefreshState = rememberPullRefreshState(refreshing, viewModel::refreshFavor)

                            // Height of the chat banner, used to keep the list above it
                            var chatBannerHeight by remember { mutableIntStateOf(0) }

                            // Ensure app bar details are displayed from top
                            val listState = rememberLazyListState()
                            // Keyed on the whole success state, so every new, unequal state jumps
                            // (without animation) back to the first item.
                            LaunchedEffect(viewState) {
                                listState.scrollToItem(0)
                            }

                            // Bottom sheet favor type
                            var showFavorTypeBottomSheet by remember { mutableStateOf(false) }
                            // Needed because onDismissSheet is a plain callback, while hiding the
                            // sheet is a suspending call.
                            val coroutineScope = rememberCoroutineScope()
                            // With partial expansion skipped, the sheet opens straight to full
                            // height and has no half-open stop.
                            val favorTypeBottomSheetState =
                                rememberModalBottomSheetState(skipPartiallyExpanded = true)

                            // Children are stacked in order, so later ones (banner, divider,
                            // indicator) draw above the list. The pullRefresh modifier picks up
                            // overscroll from the list to drive pullRefreshState.
                            Box(
                                modifier = Modifier
                                    .fillMaxSize()
                                    .pullRefresh(pullRefreshState)
                            ) {
                                // The chat banner height arrives in pixels and is converted to dp.
                                // For example, 168 px at density 2.0 gives 84.dp of bottom
                                // padding, keeping the last items visible above the overlay. It is
                                // 0 until the banner is first measured.
                                LazyColumn(
                                    modifier = Modifier.padding(
                                        bottom = with(LocalDensity.current) { chatBannerHeight.toDp() }
                                    ),
                                    state = listState,
                                ) {
                                    // The banner item is added only when both bannerUiData and its
                                    // title are non-null. Tapping it only raises the flag that
                                    // shows the sheet further down.
                                    favor.bannerUiData?.bannerTitle?.let { bannerTitle ->
                                        bannerSection(bannerTitle) {
                                            showFavorTypeBottomSheet = true
                                        }
                                    }
                                    // Section order in the list is banner, header, pinned action
                                    // buttons, then collapsible content.
                                    headerSection(viewState)
                                    actionButtonsSection(viewState, viewModel, favor)
                                    // Each section callback forwards straight to the matching view
                                    // model method. The expansion event passes the section type
                                    // and its new expanded flag.
                                    dranoTroCollapsableColumn(
                                        collapsableList = collapsableList,
                                        collapsedState = collapsedState,
                                        favor = favor,
                                        onDirectionToCustomer = { deliveryAddress ->
                                            viewModel.directionsToCustomer(deliveryAddress)
                                        },
                                        onDirectionToStore = { viewModel.directionsToStore(it) },
                                        onCallStore = { phoneNumber -> viewModel.callMerchant(phoneNumber) },
                                        onClickHyperlink = { url -> viewModel.onOpenHyperlink(url) },
                                        onPreviewFavorReceipt = { viewModel.onPreviewFavorReceipt() },
                                        onSendExpandableSectionClickEvent = { dranoTroSectionType, isExpanded ->
                                            viewModel.onSectionExpansionChanged(dranoTroSectionType, isExpanded)
                                        }
                                    )
                                }

                                // Aligned to the bottom over the list with an opaque background,
                                // so list rows don't show through. Every layout pass writes its
                                // pixel height into chatBannerHeight, which feeds the list padding
                                // above.
                                ChatBanner(
                                    viewState.chatDetails,
                                    viewModel::onAction,
                                    Modifier
                                        .align(Alignment.BottomCenter)
                                        .fillMaxWidth()
                                        .background(AppTheme.colors.background)
                                        .onGloballyPositioned { coordinates ->
                                            chatBannerHeight = coordinates.size.height
                                        },
                                )

                                // Copied to a local so the nullable property can be smart cast.
                                // The sheet appears only when banner data exists and the flag is
                                // set.
                                val bannerUiData = favor.bannerUiData
                                if (bannerUiData != null) {
                                    if (showFavorTypeBottomSheet) {
                                        FavorTypeBottomSheet(
                                            bannerUiData = bannerUiData,
                                            sheetState = favorTypeBottomSheetState,
                                            onDismissSheet = {
                                                coroutineScope.safeLaunch {
                                                    // The hide animation runs first.
                                                    favorTypeBottomSheetState.hide()
                                                }.invokeOnCompletion {
                                                    // Only after the launched hide work completes is the
                                                    // sheet removed from composition and the view model
                                                    // told, with the banner's warningId, that it was
                                                    // dismissed.
                                                    showFavorTypeBottomSheet = false
                                                    viewModel.onDismissBannerDialog(bannerUiData.warningId)
                                                }
                                            }
                                        )
                                    }
                                }

                                // Drawn after the chat banner and sharing its bottom alignment, so
                                // the line lies over the banner's bottom edge, inset by
                                // screenPadding on both sides.
                                Divider(
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .align(Alignment.BottomCenter)
                                        .padding(start = screenPadding, end = screenPadding),
                                    color = AppTheme.colors.divider
                                )

                                // Added last so it draws above every other child at the top
                                // centre. It spins whenever refreshing is true.
                                PullRefreshIndicator(
                                    refreshing,
                                    pullRefreshState,
                                    Modifier.align(Alignment.TopCenter),
                                    contentColor = AppTheme.colors.textPrimary
                                )
                            }
                        }

                        is DranoTroError -> Unit
                    }
                }
            }
        }
    }
}

/**
 * The opt-in is required by stickyHeader.
 */
@OptIn(ExperimentalFoundationApi::class)
private fun LazyListScope.actionButtonsSection(
    viewState: DranoTroSuccess,
    viewModel: DranoTroViewModel2,
    favor: FavorUiData
) {
    // handle stickyHeader action buttons
    val actionButtons = viewState.dranoTroHeader.actionButtons

    // No item is added unless the feature flag is on and at least one button exists.
    if (viewState.isDranoTroActionButtonsEnabled && actionButtons.isNotEmpty()) {
        // The opaque background hides rows that scroll underneath while the buttons are pinned.
        stickyHeader {
            DranoTroActionButtonsContent(
                Modifier
                    .background(AppTheme.colors.background)
                    .padding(bottom = screenPadding),
                actionButtons,
                viewModel,
                favor
            )
        }
    }
}

/**
 * Adds a single full-width row whose tap runs bannerOnClick. Because padding comes before
 * clickable, the touch target is the area inside the spaceLarge padding.
 */
private fun LazyListScope.bannerSection(bannerTitle: String, bannerOnClick: () -> Unit) {
    item {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(AppTheme.colors.background)
                .padding(spaceLarge)
                .clickable { bannerOnClick() },
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Kotlin's uppercase() uses the invariant locale, and maxLines = 1 keeps a long title
            // to a single line.
            Text(
                text = bannerTitle.uppercase(),
                maxLines = 1,
                style = AppTheme.typography.label.copy(color = AppTheme.colors.textPrimary),
            )
            // An unspecified tint leaves the drawable's own colours unchanged.
            Icon(
                painter = painterResource(R.drawable.ic_arrow_right_rounded),
                contentDescription = stringResource(R.string.api_content_launch),
                modifier = Modifier.size(spaceMedium),
                tint = Color.Unspecified
            )
        }
    }
}

/**
 * The spacer sits inside the same item as the header, so it scrolls with it and disappears when
 * the header is disabled.
 */
private fun LazyListScope.headerSection(viewState: DranoTroSuccess) {
    if (viewState.isDranoTroHeaderEnabled) {
        item {
            DranoTroHeaderContent(
                Modifier.padding(horizontal = screenPadding),
                viewState.dranoTroHeader
            )
            Spacer(Modifier.height(spaceMedium))
        }
    }
}

/**
 * Any FavorListMarker subtype not listed falls through to Loading. An error maps to Error with the
 * shared descriptor, while the content lambda draws nothing for DranoTroError.
 */
private fun FavorListMarker.toLoaderState(): LoaderState {
    return when (this) {
        is DranoTroSuccess -> LoaderState.Success
        is InitState, Loading -> LoaderState.Loading
        is DranoTroError -> LoaderState.Error(loaderErrorState)
        else -> LoaderState.Loading
    }
}
