/*
 * Shows the batching credential overview screen. The view model comes from Hilt through a wrapped
 * store owner whose creation extras also carry the current screen name. Its `uiState` is collected
 * with lifecycle awareness and handed to `showAsync`, which shows either a fixed error state whose
 * retry calls `reload` or the loaded content. `OverviewContent` has no state of its own: it lays
 * out an app bar, a status call-to-action cell that leads to the insulation flow, three web cells
 * whose title and link go to the view model's `openRoute`, and a bag-store cell opened through the
 * URI handler.
 */
package com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.hub

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import androidx.navigation.navOptions
import com.nortavo.neighborfavor.runner.R.string as BatchingStrings
import com.nortavo.neighborfavor.runner.features.credentials.batching.ui.impl.DrawableIds
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.api.InsulationRouteType
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialCTACell
import com.nortavo.neighborfavor.runner.features.credentials.ui.NeedBags
import com.nortavo.neighborfavor.runner.features.credentials.ui.WebCell
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import com.nortavo.neighborfavor.runner.uiComponents.appbar.StackedAppBar
import app.ralvidor.showAsync
import loader.LoaderErrorState
import navoptions.NavOptionsPresets
import insulation.RouteRequest as InsulationRoute
import ui.string.compose.asString
import app.text.resource
import theme.AppTheme
import theme.spacing

/**
 * The default view model is built inside `run` so that composition locals for the store owner and
 * screen name can be read while the default argument is evaluated in the composable's scope.
 */
@Composable
internal fun BatchingCredentialOverviewScreen(
    viewModel: BatchingOverviewViewModel = run {
        // `checkNotNull` throws `IllegalStateException` with this message when no owner is in the
        // composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // `require` throws `IllegalArgumentException` if the owner has no default factory; this
        // also smart-casts it, so the wrapper below can read the owner's extras and factory.
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Wraps the owner so the screen name is passed to the view model through its creation extras
        val screenOwner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // Each read builds a new `MutableCreationExtras` seeded from the owner's extras and
            // then adds the screen name, so the owner's own extras are left as they are.
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            // The factory is passed through unchanged so Hilt's factory still creates the view
            // model; only the extras differ.
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The `ViewModelStore` comes from the original owner by delegation, so the view model
        // lives in that owner's store and is reused on recomposition.
        hiltViewModel(screenOwner)
    }
) {
    val navController = LocalNavController.current
    // By default, collection pauses while the lifecycle is below `STARTED`, and the last value is
    // kept.
    val asyncState by viewModel.uiState.collectAsStateWithLifecycle()

    // Kept across recompositions so RalviDor gets the same error state each time.
    val errorState = remember {
        LoaderErrorState(
            title = resource(BatchingStrings.error_header),
            actionText = resource(BatchingStrings.error_button_text)
        )
    }

    // On success, the insulation click navigates to the insulation route with the `BATCHING` type
    // and default nav options. A web-cell click lets the view model build a route from the title
    // and URL and calls back to navigate to it.
    Scaffold(
        modifier = Modifier.fillMaxWidth()
    ) { padding ->
        showAsync(
            asyncState = asyncState,
            errorState = errorState,

            modifier = Modifier
                .padding(padding),

            onRetry = {
                viewModel.reload()
            }
        ) { state ->
            OverviewContent(
                statusText = state.statusText.asString(),
                statusColor = state.statusColor,
                onInsulationClick = {
                    navController.navigate(
                        InsulationRoute(InsulationRouteType.BATCHING),
                        navOptions { NavOptionsPresets.applyDefault(this) }
                    )
                },
                onUrlClick = { title, url ->
                    viewModel.openRoute(
                        url = url,
                        title = title,
                    ) { route ->
                        navController.navigate(route)
                    }
                }
            )
        }
    }
}

/**
 * The status text is already resolved to a `String` by the caller, and `statusColor` is an `Int`
 * that goes straight into the CTA cell.
 */
@Composable
private fun OverviewContent(
    statusText: String,
    statusColor: Int,
    onInsulationClick: () -> Unit,
    onUrlClick: (String, String) -> Unit
) {
    // This is only used by the bag-store cell at the end, which opens its link outside in-app
    // navigation.
    val uriHandler = LocalUriHandler.current
    // This reads the same composition local as the screen does and is used here only for the app
    // bar's back action.
    val navController = LocalNavController.current

    Column(
        modifier = Modifier
            .background(AppTheme.colors.background)
            .fillMaxWidth()
            .verticalScroll(rememberScrollState()),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {

        // The trailing lambda pops the back stack, leaving this screen.
        StackedAppBar(
            navigationIconRes = DrawableIds.ic_appbar_back,
            title = resource(BatchingStrings.batching),
            subtitle = resource(BatchingStrings.eligibility_check),
        ) {
            navController.popBackStack()
        }

        Divider(
            modifier = Modifier.padding(horizontal = spacing),
            color = AppTheme.colors.divider
        )

        // The 48 dp bottom padding spaces the call-to-action cell from the divider and web cells
        // below it.
        CredentialCTACell(
            modifier = Modifier
                .padding(start = spacing, top = spacing, end = spacing, bottom = 48.dp),
            iconDrawable = DrawableIds.ic_bag_two_large,
            descriptionText = stringResource(BatchingStrings.insulation_verification),
            statusText = statusText,
            statusColor = statusColor,
            onCTAClick = onInsulationClick
        )

        Divider(
            modifier = Modifier.padding(horizontal = spacing),
            color = AppTheme.colors.divider
        )


        // Titles and links are resolved during composition, outside the click lambdas, because
        // `stringResource` is composable and cannot be called from a click handler.
        val title = stringResource(BatchingStrings.title_what_is_batching)
        val link = stringResource(BatchingStrings.link_what_is_batching)

        WebCell(
            text = stringResource(BatchingStrings.item_what_is_batching)
        ) {
            onUrlClick(title, link)
        }

        val titleHebTips = stringResource(BatchingStrings.title_heb_tips)
        val linkHebTips = stringResource(BatchingStrings.link_heb_tips)

        WebCell(
            text = stringResource(BatchingStrings.item_heb_tips)
        ) {
            onUrlClick(
                titleHebTips,
                linkHebTips
            )
        }

        val titleServiceTips = stringResource(BatchingStrings.title_service_tips)
        val linkServiceTips = stringResource(BatchingStrings.link_service_tips)

        WebCell(
            text = stringResource(BatchingStrings.item_service_tips)
        ) {
            onUrlClick(
                titleServiceTips,
                linkServiceTips
            )
        }

        // The store link goes to the platform URI handler rather than `onUrlClick`, so no
        // view-model route is involved.
        NeedBags {
            uriHandler.openUri("https://store.example/collections/all?view=bundles")
        }
    }
}
