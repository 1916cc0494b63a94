/*
 * Renders the promo list screen: a tab row picks a PromosTabType, the page collects that tab's
 * state from PromoListViewModel, and loaderEvent turns the state into a LoaderState. That
 * LoaderState goes to RalviDor along with the tab content. PromoTabContent shows EmptyPromoContent
 * when there are no items; otherwise PromoCampaigns lays out each campaign as its primary promo,
 * then its secondary promos with dividers, then a 1 dp spacer. Clicks build a PromoCampaignDetails
 * and go back to the view model, which answers with navigation events that EventHandler collects
 * while the lifecycle is at least STARTED. The selected tab index is the only state held in the
 * page itself.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Icon
import androidx.compose.material.Scaffold
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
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
import androidx.navigation.NavController
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.DrawableResources
import com.nortavo.neighborfavor.runner.R.string as PromoStrings
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.PromoType
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.list.PromoListViewModel.PromoListState
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.Divider
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.HandlePromoBottomSheet
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.PrimaryPromoItem
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.SecondaryPromoItem
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import app.ralvidor.RalviDor
import loader.LoaderErrorState
import loader.LoaderState
import promo.Promo
import promo.PromoCampaign
import promo.PromoCampaignDetails
import app.text.resource
import theme.AppTheme

@Composable
fun PromoListPage(
    modifier: Modifier = Modifier,
    viewModel: PromoListViewModel = run {
        // The default argument fails fast when no ViewModelStoreOwner is in composition. The
        // require that follows also demands a default factory, because the wrapper below delegates
        // both its extras and its factory to this owner.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        // Read during composition and captured by the wrapper's extras getter, so the view model
        // is created with the screen name in effect when the store first had no
        // PromoListViewModel; later reads do not recreate it.
        val screenName = LocalScreenName.current
        // Wraps the store owner so that the view model's creation extras carry the current screen name.
        val ownerWithScreenName = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            // The factory passes through unchanged; only the creation extras differ from the
            // wrapped owner.
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // Because the wrapper delegates viewModelStore, the instance lives in the real owner's
        // store and outlives recomposition of this page.
        hiltViewModel<PromoListViewModel>(viewModelStoreOwner = ownerWithScreenName)
    },
    showTooltip: Boolean,
    onBottomSheetDismissed: () -> Unit,
) {
    // Holds an ordinal into PromosTabType.entries, so 0 is the first declared tab;
    // rememberSaveable keeps the choice across configuration change and process recreation.
    var selectedTabIndex by rememberSaveable { mutableIntStateOf(0) }
    // Started outside the Scaffold so navigation events are collected whichever tab is shown.
    EventHandler(viewModel)
    val context = LocalContext.current

    // The tab callback updates the local index, then reports the tab's localized title to the view
    // model; the title is resolved through the context because the callback runs outside
    // composition, where stringResource cannot be called.
    Scaffold(
        modifier = modifier.fillMaxSize(),
        backgroundColor = AppTheme.colors.background,
        topBar = {
            PromoListTopBar(
                selectedTabIndex = selectedTabIndex,
                onTabSelected = {
                    selectedTabIndex = it.ordinal
                    viewModel.onTabSelected(context.getString(it.title))
                },
            )
        },
    ) { innerPadding ->
        val state by viewModel.stateForTab(PromosTabType.entries[selectedTabIndex]).collectAsStateWithLifecycle()
        // Each tab has its own state flow. Selecting the second tab sets the index to 1, and the
        // next recomposition collects stateForTab(entries[1]) instead of the previous flow.
        RalviDor(
            loaderEvent(state),
            modifier = modifier.padding(innerPadding),
            onRetry = viewModel::retryOnError,
        ) {
            PromoTabContent(
                state = state,
                onCampaignClick = viewModel::onCampaignClick,
            )
            // The bottom sheet is composed only when the loaded data carries a tooltip; whether it
            // actually shows is governed by the caller's showTooltip flag and dismiss callback.
            state.data?.tooltip?.let { tooltipData ->
                HandlePromoBottomSheet(showTooltip, tooltipData, onDismissSheet = {
                    onBottomSheetDismissed()
                })
            }
        }
    }
}

@Composable
fun PromoTabContent(
    state: PromoListState,
    onCampaignClick: (PromoCampaignDetails, Promo, PromosTabType) -> Unit,
    modifier: Modifier = Modifier,
) {
    // A null data, null items or an empty list all lead to the empty view, since the safe call
    // yields null for the first two.
    if (state.data?.items.isNullOrEmpty()) {
        EmptyPromoContent()
    } else {
        PromoCampaigns(state, onCampaignClick, modifier = modifier)
    }
}

@Composable
private fun loaderEvent(state: PromoListState): LoaderState {
    // While reloading, content that is already there stays visible unless an error is pending.
    return if (state.loading) {
        // Example: loading with data present and no error gives Success, so the list stays on
        // screen; loading with no data, or with error set, gives Loading.
        if (state.data != null && !state.error) LoaderState.Success else LoaderState.Loading
    } else if (state.error) {
        // This error state carries the title and button text for the retry action, which the page
        // wires to retryOnError.
        LoaderState.Error(
            LoaderErrorState(
                title = resource(PromoStrings.promo_error_title),
                actionText = resource(PromoStrings.promo_error_button),
            ),
        )
    } else {
        LoaderState.Success
    }
}

@Composable
private fun PromoListTopBar(
    selectedTabIndex: Int,
    modifier: Modifier = Modifier,
    onTabSelected: (PromosTabType) -> Unit,
) {
    val contentColor = AppTheme.colors.onPrimary
    TabRow(
        selectedTabIndex = selectedTabIndex,
        modifier = modifier,
        backgroundColor = AppTheme.colors.primary,
        contentColor = contentColor,
    ) {
        // Tabs follow PromosTabType declaration order, so each tab's ordinal is its position and
        // matches selectedTabIndex.
        PromosTabType.entries.forEach { tabType ->
            Tab(
                selected = selectedTabIndex == tabType.ordinal,
                onClick = {
                    if (selectedTabIndex != tabType.ordinal) {
                        // Taps on the already selected tab are ignored, so the view model's
                        // onTabSelected fires only on a real change of tab.
                        onTabSelected(tabType)
                    }
                },
                selectedContentColor = contentColor,
                unselectedContentColor = AppTheme.colors.inactive,
                text = {
                    Text(
                        text = stringResource(tabType.title),
                        style = AppTheme.typography.button,
                        color = AppTheme.colors.onPrimary,
                    )
                },
            )
        }
    }
}

@Composable
fun PromoCampaigns(
    state: PromoListState,
    onCampaignClick: (PromoCampaignDetails, Promo, PromosTabType) -> Unit,
    modifier: Modifier = Modifier,
) {
    LazyColumn(
        modifier = modifier.fillMaxSize(),
    ) {
        // Each campaign expands to 1 + n + 1 lazy items: its primary promo, its n secondary promos
        // and a spacer. A campaign with two secondaries adds four rows.
        state.data?.items?.let { promoCampaignPage ->
            promoCampaignPage.forEach { campaign ->
                item(key = campaign.primaryPromo.id, contentType = PromoType.PRIMARY) {
                    // Rows are keyed by promo id, so ids must be unique across all primary and
                    // secondary promos in the list; LazyColumn rejects duplicate keys.
                    PrimaryPromoItem(
                        promo = campaign.primaryPromo,
                        modifier = Modifier.clickable {
                            // Passes the whole campaign, the clicked promo and the current tab, so
                            // the receiver knows which promo inside the campaign was chosen and
                            // from which tab.
                            onCampaignClick(
                                PromoCampaignDetails(
                                    state.data!!.tooltip,
                                    PromoCampaign(
                                        primaryPromo = campaign.primaryPromo,
                                        secondaryPromos = campaign.secondaryPromos,
                                    ),
                                ),
                                campaign.primaryPromo,
                                state.tab,
                            )
                        },
                    )
                }
                val secondaryPromos = campaign.secondaryPromos
                // Every secondary row draws a divider on the primary background above its item,
                // separating it from the row before.
                items(
                    items = secondaryPromos,
                    key = { it.id },
                    contentType = { PromoType.SECONDARY },
                ) { secondaryPromo ->
                    Divider(
                        modifier = Modifier.background(AppTheme.colors.primary),
                    )
                    // The payload matches the primary click except that the clicked promo is this
                    // secondary one.
                    SecondaryPromoItem(
                        modifier = Modifier.clickable {
                            onCampaignClick(
                                PromoCampaignDetails(
                                    tooltip = state.data!!.tooltip,
                                    promoCampaign = PromoCampaign(
                                        primaryPromo = campaign.primaryPromo,
                                        secondaryPromos = campaign.secondaryPromos,
                                    ),
                                ),
                                secondaryPromo,
                                state.tab,
                            )
                        },
                        promo = secondaryPromo,
                    )
                }
                // The spacer has no key, so Compose keys it by position; its own contentType keeps
                // its slot from being reused for promo rows.
                item(contentType = "spacer") {
                    Spacer(modifier = Modifier.height(1.dp))
                }
            }
        }
    }
}

@Composable
fun EmptyPromoContent(modifier: Modifier = Modifier) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Center,
    ) {
        // Decorative only, so it has no content description for accessibility services.
        Icon(
            painter = painterResource(DrawableResources.trophy_slash),
            contentDescription = null,
            modifier = Modifier.size(80.dp),
            tint = AppTheme.colors.onPrimary,
        )
        // Padding on an otherwise unsized Spacer adds 24 dp on every side, so the gap is 48 dp
        // rather than 24.
        Spacer(Modifier.padding(24.dp))
        Text(
            text = stringResource(PromoStrings.promo_empty_title),
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Bold,
            style = AppTheme.typography.h6,
        )

        // By the same rule this gap is 16 dp.
        Spacer(Modifier.padding(8.dp))
        Text(
            text = stringResource(PromoStrings.promo_empty_subtitle),
            color = AppTheme.colors.onSurface,
            fontWeight = FontWeight.Normal,
            style = AppTheme.typography.body2,
        )
    }
}

@Composable
private fun EventHandler(viewModel: PromoListViewModel) {
    // This holds the Lifecycle itself, not the owner.
    val lifecycleOwner = LocalLifecycleOwner.current.lifecycle
    val navController: NavController = LocalNavController.current
    // Keyed on the view model, so collection restarts only for a different instance.
    // repeatOnLifecycle cancels collection below STARTED and resumes it on return, so events are
    // not handled while the screen is in the background.
    LaunchedEffect(viewModel) {
        lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
            viewModel.events.collect { event ->
                when (event) {
                    is PromoListViewModel.UiEvent.Navigation -> {
                        // The route and NavOptions from the event are passed unchanged to the
                        // NavController taken from LocalNavController.
                        navController.navigate(event.route, event.navOptions)
                    }
                }
            }
        }
    }
}
