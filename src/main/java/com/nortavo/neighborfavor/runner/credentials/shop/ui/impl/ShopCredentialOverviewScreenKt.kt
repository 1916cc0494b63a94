/*
 * Renders the shop credential overview: a back-button app bar, two credential cells for education
 * and insulation, three help links and a store link for bags. The outer composable obtains its
 * view model through a store owner that adds the current screen name to the creation extras. It
 * then collects the view model's UI state and hands that state, together with click lambdas, to
 * the stateless overload that draws the content. Clicks call view model methods, and the routes
 * they return are passed to the nav controller. A flag in the state shows an education URL error
 * dialog, which the view model clears when it is dismissed.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Divider
import androidx.compose.material.Scaffold
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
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
import app.ralvidor.showAsync
import app.resources2.DrawableIds
import com.nortavo.neighborfavor.runner.R.string as StringIds
import app.text.literal
import app.text.resource
import design.dialog.DialogButton
import design.dialog.showAppDialogSlots
import loader.LoaderErrorState
import navoptions.NavOptionsPresets
import theme.AppTheme
import ui.string.compose.asString
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialCTACell
import com.nortavo.neighborfavor.runner.features.credentials.ui.NeedBags
import com.nortavo.neighborfavor.runner.features.credentials.ui.WebCell
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import com.nortavo.neighborfavor.runner.uiComponents.appbar.StackedAppBar

@Composable
fun ShopCredentialOverviewScreen(
    viewModel: ShopCredentialOverviewViewModel = run {
        // Both checks fail fast while the default argument is evaluated. The owner must also
        // provide a default factory, because the wrapper below passes that factory straight
        // through.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        // The screen name is read during composition and captured by the wrapper object, so it is
        // fixed at the moment the view model is requested.
        val screenName = LocalScreenName.current
        // Wraps the owner so the view model's creation extras carry the current screen name.
        val screenOwner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val defaultViewModelCreationExtras: CreationExtras
                get() {
                    // A fresh copy is built on every access, so adding the screen name never
                    // changes the owner's own extras.
                    val extras = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras)
                    extras.putScreenName(screenName)
                    return extras
                }

            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The wrapper uses the owner's view model store, so the view model lives as long as that
        // owner does, not as long as the wrapper object.
        hiltViewModel<ShopCredentialOverviewViewModel>(screenOwner)
    },
) {
    val navController = LocalNavController.current
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    // Remembered so the same error state object is kept across recompositions instead of being
    // rebuilt each time.
    val errorState = remember {
        LoaderErrorState(
            title = resource(StringIds.error_header),
            actionText = resource(StringIds.error_button_text),
        )
    }
    Scaffold(
        modifier = Modifier.fillMaxSize(),
        topBar = {
            Column {
                StackedAppBar(
                    navigationIconRes = DrawableIds.ic_appbar_back,
                    title = literal(stringResource(StringIds.screen_title_shop_overview)),
                    subtitle = literal(stringResource(StringIds.screen_subtitle_shop_overview)),
                    onNavigationClick = { navController.navigateUp() },
                )
                Divider(Modifier.padding(horizontal = 16.dp), color = AppTheme.colors.divider)
            }
        },
        backgroundColor = AppTheme.colors.background,
    ) { paddingValues ->
        showAsync(
            asyncState = uiState,
            errorState = errorState,
            modifier = Modifier.padding(paddingValues),
            onRetry = { viewModel.refreshShopCredential() },
        ) { state ->
            LaunchedEffect(Unit) {
                // The effect is keyed on Unit, so it runs each time the loaded content enters
                // composition. Because shouldReload can be null, the comparison with true treats
                // null as no reload.
                if (state.shouldReload == true) {
                    viewModel.refreshShopCredential()
                }
            }
            // The education click navigates only when openEducationUrl returns a non-null route.
            // The insulation click always navigates using the default nav options. Web links
            // navigate to the route resolved from their payload, with no extra options.
            ShopCredentialOverviewScreen(
                state = state,
                onEducationClick = {
                    viewModel.openEducationUrl(state.educationUrl)?.let { url ->
                        navController.navigate(url, navOptions { NavOptionsPresets.applyDefault(this) })
                    }
                },
                onInsulationClick = {
                    navController.navigate(viewModel.shopRouteRequest(), navOptions { NavOptionsPresets.applyDefault(this) })
                },
                onUrlClick = { payload ->
                    navController.navigate(viewModel.resolveWebRoute(payload))
                },
                onErrorDismiss = { viewModel.clearEducationUrlError() },
            )
        }
    }
}

/**
 * Stateless rendering of a loaded state: every user action is sent out through the callbacks, so
 * this overload can be drawn without a view model. The content sits in a vertically scrolling
 * column that fills the available space.
 */
@Composable
fun ShopCredentialOverviewScreen(
    state: ShopCredentialOverviewState,
    onEducationClick: () -> Unit,
    onInsulationClick: () -> Unit,
    onUrlClick: (WebViewPayload) -> Unit,
    onErrorDismiss: () -> Unit,
) {
    // The URI handler is used only by the bags link, which opens an external web address instead
    // of a route in the nav graph.
    val uriHandler = LocalUriHandler.current
    Surface(color = AppTheme.colors.background) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
        ) {
            // The dialog stays visible as long as the flag is set, so it goes away only after
            // onErrorDismiss leads to the flag being cleared.
            if (state.showEducationUrlError) {
                EducationUrlError(onDismiss = { onErrorDismiss() })
            }

            // The status text and its color both come from state.runnerEducationStatus, so the
            // cell reflects whatever status the view model last published.
            CredentialCTACell(
                modifier = Modifier.padding(16.dp),
                iconDrawable = DrawableIds.ic_cart_large,
                descriptionText = stringResource(StringIds.item_shopper_education),
                statusText = state.runnerEducationStatus.statusText.asString(),
                statusColor = state.runnerEducationStatus.statusTextColor,
                onCTAClick = onEducationClick,
            )

            Divider(Modifier.padding(horizontal = 16.dp), color = AppTheme.colors.divider)

            CredentialCTACell(
                modifier = Modifier.padding(16.dp),
                iconDrawable = DrawableIds.ic_bag_two_large,
                descriptionText = stringResource(StringIds.item_insulation_verification),
                statusText = state.insulationVerificationStatus.statusText.asString(),
                statusColor = state.insulationVerificationStatus.statusTextColor,
                onCTAClick = onInsulationClick,
            )

            // The 32 dp gap separates the credential cells from the help links below it.
            Spacer(
                modifier = Modifier.height(32.dp),
            )

            Divider(Modifier.padding(horizontal = 16.dp), color = AppTheme.colors.divider)

            WebCell(
                stringResource(StringIds.item_what_are_shop_orders),
                { onUrlClick(state.whatAreShopOrdersPayload) },
            )

            WebCell(
                stringResource(StringIds.item_shop_tips),
                { onUrlClick(state.shopTipsPayload) },
            )

            WebCell(
                stringResource(StringIds.item_service_tips),
                { onUrlClick(state.serviceTipsPayload) },
            )

            // This link goes through the URI handler and does not use the nav controller at all.
            NeedBags { uriHandler.openUri("https://runnerstore.example/collections/all?view=bundles") }
        }
    }
}

/**
 * Builds a dialog with a title, a body message and a single full-width button that calls
 * onDismiss. Its title and button labels reuse the same strings as the loader error state.
 */
@Composable
private fun EducationUrlError(onDismiss: () -> Unit) {
    showAppDialogSlots(
        titleContent = { Text(stringResource(StringIds.error_header)) },
        primaryButtonContent = {
            DialogButton(
                onClick = { onDismiss() },
                modifier = Modifier.fillMaxWidth(),
                content = { Text(stringResource(StringIds.error_button_text)) },
            )
        },
        bodyContent = { Text(stringResource(StringIds.error_education_url)) },
    )
}
