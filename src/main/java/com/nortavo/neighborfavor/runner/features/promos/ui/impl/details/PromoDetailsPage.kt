/*
 * Shows one promo's details: the page gets its view model from Hilt through a wrapper store owner
 * that adds the current screen name to the creation extras, and collects the view model's state
 * while the lifecycle allows. The state is drawn as a scrollable column with the primary promo
 * header, then tier, extra-info and secondary-promo rows, each preceded by a divider. A tooltip
 * bottom sheet is composed only when the loaded data carries a tooltip, and the caller controls
 * whether it shows through showTooltip.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.details

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.details.PromoDetailsViewModel.PromoDetailsState
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.Divider
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.HandlePromoBottomSheet
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.PrimaryPromoDetailsTop
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.PromoExtraInfoSection
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.PromoTierSection
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.view.SecondaryPromoItem
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import theme.TuxedoTheme

@Composable
fun PromoDetailsPage(
    modifier: Modifier = Modifier,
    viewModel: PromoDetailsViewModel = run {
        // Throws IllegalStateException with this message when the composition provides no
        // ViewModelStoreOwner.
        val owner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Throws IllegalArgumentException otherwise, because the wrapper below reads its extras
        // and factory from this owner.
        require(owner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Owner that adds the current screen name to the view model creation extras
        val screenOwner = object : ViewModelStoreOwner by owner, HasDefaultViewModelProviderFactory {
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(owner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = owner.defaultViewModelProviderFactory
        }
        hiltViewModel<PromoDetailsViewModel>(screenOwner)
    },
    showTooltip: Boolean = false,
    onBottomSheetDismissed: () -> Unit = {},
) {
    // Collection pauses while the lifecycle is below STARTED and resumes when it returns to
    // STARTED.
    val uiState by viewModel.state.collectAsStateWithLifecycle()

    Surface(
        modifier = modifier.fillMaxWidth(),
        color = TuxedoTheme.colors.backgroundPrimary
    ) {
        // Content is composed in every state, but it renders nothing until data is present.
        PromoTabContentDetails(
            state = uiState
        )

        // With no data or no tooltip, no bottom sheet is composed, whatever showTooltip is.
        uiState.data?.tooltip?.let { tooltipData ->
            HandlePromoBottomSheet(
                showTooltip = showTooltip,
                toolTip = tooltipData,
                onDismissSheet = { onBottomSheetDismissed() }
            )
        }
    }
}

@Composable
fun PromoTabContentDetails(
    state: PromoDetailsState,
    modifier: Modifier = Modifier
) {
    Column(
        modifier = modifier
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.Start
    ) {
        // The column stays empty while data is null, which covers the initial loading state and an
        // error before any data; no loading or error view is drawn here.
        state.data?.also { promoData ->
            PrimaryPromoDetailsTop(
                promo = promoData.promoCampaign.primaryPromo
            )

            // Each section gets its own divider first, so the header is separated from the first
            // section; for example, 2 tiers, 1 extra and no secondary promos give 3 divider and
            // section pairs.
            promoData.promoCampaign.primaryPromo.eventProgress.forEach { tier ->
                Divider()
                PromoTierSection(
                    title = tier.title,
                    body = tier.description,
                    imageUrl = tier.imageUrl
                )
            }

            promoData.promoCampaign.primaryPromo.extras.forEach { extra ->
                Divider()
                PromoExtraInfoSection(
                    title = extra.title,
                    body = extra.body
                )
            }
            // Each secondary promo is passed whole to its row.
            promoData.promoCampaign.secondaryPromos.forEach { extra ->
                Divider()
                SecondaryPromoItem(promo = extra)
            }
        }
    }
}
