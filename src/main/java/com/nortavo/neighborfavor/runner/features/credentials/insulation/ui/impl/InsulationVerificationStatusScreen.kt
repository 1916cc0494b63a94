/*
 * Shows the status of the insulation credential. The entry point gets a Hilt view model whose
 * creation extras carry the current screen name, collects its async UI state, and passes loaded
 * data to a stateless layout. A success flag in the current back stack entry's saved state shows a
 * confirmation dialog, and pressing the dialog's button writes the flag back to false. Taking a
 * photo tracks the screen and navigates to a route the view model builds from the bag requirement.
 * The tips cell navigates to a web route built from a link and a title. The layout stacks an icon,
 * title, status, optional warning, optional photo button, divider and link cells in a scrollable
 * column.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalUriHandler
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ralvidor.showAsync
import app.format.UrlTitleFormatter
import app.text.resource
import alerts.banner.AlertsBanner
import alert.AlertContent
import alert.AlertIcon
import alert.AlertIconSource
import theme.ButtonTextMinHeight
import design.dialog.FavorDialog
import design.dialog.PrimaryDialogButton
import loader.LoaderErrorState
import theme.AppTheme
import theme.AppSpacing
import ui.string.compose.asString
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialCTACell
import com.nortavo.neighborfavor.runner.features.credentials.ui.NeedBags
import com.nortavo.neighborfavor.runner.features.credentials.ui.WebCell
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController

/**
 * The default view model is built inside the composition, so it can read composition locals. If no
 * ViewModelStoreOwner is provided, checkNotNull throws IllegalStateException with the message
 * below.
 */
@Composable
internal fun InsulationVerificationStatusScreen(
    viewModel: InsulationVerificationViewModel = run {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The wrapper below takes its default extras and factory from this owner, so the owner
        // must supply them. If it does not, require throws IllegalArgumentException.
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Wraps the owner so that the created view model gets the screen name in its creation extras
        val screenOwner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // Each read builds a new MutableCreationExtras seeded from the owner's defaults and
            // then adds the screen name. The owner's own extras are never changed.
            override val defaultViewModelCreationExtras: CreationExtras
                get() {
                    val extras = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras)
                    extras.putScreenName(screenName)
                    return extras
                }

            // The factory is passed through unchanged, so only the extras differ from the wrapped
            // owner.
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The view model store comes from the wrapped owner by delegation, so the instance is kept
        // in the owner's store. The wrapper only adds the screen name at creation.
        hiltViewModel(screenOwner)
    },
    webRouteProvider: UrlTitleFormatter
) {
    val navController = LocalNavController.current
    // The success flag lives on this screen's back stack entry, where the capture screen sets it
    // before popping back here; it defaults to false.
    val resultFlow =
        navController.currentBackStackEntry?.savedStateHandle
            ?.getStateFlow("insulationVerificationResult", false)
    // This is null when there is no current back stack entry, and then the success dialog never
    // shows.
    val result = resultFlow?.collectAsStateWithLifecycle()
    val uiState by viewModel.uiState.collectAsStateWithLifecycle()
    val errorTitle = resource(R.string.error_header)
    val errorActionText = resource(R.string.error_button_text)
    // remember has no keys, so the error title and action text keep their first-composition values
    // for as long as this call stays in the composition.
    val errorState = remember {
        LoaderErrorState(
            title = errorTitle,
            actionText = errorActionText
        )
    }
    // showAsync chooses between loading, error and content from uiState, and the retry action
    // reloads through the view model. Content, and with it the success dialog, only appears once
    // data has loaded.
    showAsync(
        asyncState = uiState,
        errorState = errorState,
        onRetry = { viewModel.retryLoad() },
        content = { data ->
            if (result != null && result.value) {
                // This is emitted before the screen content in the same lambda. When its button
                // sets the flag back to false, resultFlow emits false and the dialog drops out on
                // the next recomposition.
                SuccessDialog(navController.currentBackStackEntry?.savedStateHandle)
            }
            InsulationVerificationStatusScreen(
                state = data,
                onTakePhoto = {
                    viewModel.trackScreen()
                    navController.navigate(viewModel.buildRequest(data.bagRequirement))
                },
                onUrlClick = { title, url ->
                    navController.navigate(webRouteProvider.formatStrings(url, title))
                }
            )
        }
    )
}

/**
 * The stateless layout draws a given status and reports photo and link clicks through callbacks,
 * so it can be shown without a view model.
 */
@Composable
internal fun InsulationVerificationStatusScreen(
    state: InsulationCredentialStatusInfo,
    onTakePhoto: () -> Unit,
    onUrlClick: (String, String) -> Unit,
) {
    // The system URI handler opens the bags page outside the app, unlike the tips cell, which goes
    // through an in-app navigation route.
    val uriHandler = LocalUriHandler.current
    Surface(
        color = AppTheme.colors.background
    ) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Spacer(modifier = Modifier.height(AppSpacing.small))

            Icon(iconResource = state.icon)

            Spacer(modifier = Modifier.height(24.dp))

            Title()

            Spacer(modifier = Modifier.height(AppSpacing.large))

            StatusRow(
                state.description,
                state.status.asString(),
                state.statusColor
            )

            Spacer(modifier = Modifier.height(AppSpacing.small))

            // The gap after the warning depends on what follows. With the photo button next it is
            // AppSpacing.medium; without it, the divider comes next after 24.dp.
            if (state.alert != null) {
                Warning(state.alert)
                if (state.showTakePhoto) {
                    Spacer(modifier = Modifier.height(AppSpacing.medium))
                } else {
                    Spacer(modifier = Modifier.height(24.dp))
                }
            }

            // Without the photo button, the divider directly follows the warning spacing or the
            // status spacer.
            if (state.showTakePhoto) {
                TakePhotoButton { onTakePhoto() }
                Spacer(modifier = Modifier.height(24.dp))
            }

            Divider(
                modifier = Modifier.padding(horizontal = AppSpacing.medium),
                color = AppTheme.colors.divider
            )

            // Both strings are resolved during composition, so the click lambda captures plain
            // strings. They are passed as (title, link), and the entry point reorders them as
            // formatStrings(url, title).
            val serviceTipsTitle = stringResource(id = R.string.title_service_tips)
            val serviceTipsLink = stringResource(id = R.string.link_service_tips)
            WebCell(
                text = stringResource(id = R.string.item_service_tips),
                onClick = { onUrlClick(serviceTipsTitle, serviceTipsLink) }
            )

            NeedBags { uriHandler.openUri("https://shop.example/collections/all?view=bundles") }
        }
    }
}

@Composable
private fun Title() {
    Text(
        modifier = Modifier.padding(horizontal = AppSpacing.medium),
        text = stringResource(id = R.string.insulation_requirements),
        textAlign = TextAlign.Start,
        color = AppTheme.colors.textPrimary,
        fontWeight = FontWeight.Bold,
        style = AppTheme.typography.title
    )
}

/**
 * The same start and end colour gives the banner a flat background. The warning text is shown next
 * to a fixed exclamation icon.
 */
@Composable
private fun Warning(warning: String) {
    AlertsBanner(
        backgroundStartColor = AppTheme.colors.alertBackground,
        backgroundEndColor = AppTheme.colors.alertBackground,
        iconTintColor = AppTheme.colors.alertContent,
        alertContent = AlertContent(
            alertDescription = warning,
            icon = AlertIcon(AlertIconSource.Resource(R.drawable.ic_exclamation_circle_blue))
        ),
        modifier = Modifier.padding(horizontal = AppSpacing.medium)
    )
}

/**
 * iconResource is a drawable resource ID. The image is always 50.dp with a fixed content
 * description.
 */
@Composable
private fun Icon(iconResource: Int) {
    Image(
        painter = painterResource(iconResource),
        contentDescription = "Status icon",
        modifier = Modifier.size(50.dp)
    )
}

/**
 * statusColor is a color resource ID resolved through colorResource, not a color value.
 * Description and status are stacked with a large gap between them.
 */
@Composable
private fun StatusRow(
    description: String,
    status: String,
    statusColor: Int,
) {
    Column(
        modifier = Modifier.padding(horizontal = AppSpacing.medium),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text(
            text = description,
            color = AppTheme.colors.textPrimary,
            fontWeight = FontWeight.SemiBold,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )

        Spacer(modifier = Modifier.height(AppSpacing.large))

        Text(
            text = status,
            color = colorResource(id = statusColor),
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Start,
            style = AppTheme.typography.body
        )
    }
}

/**
 * elevation = null removes the button's shadow. The label always comes from the take_photo_button
 * string.
 */
@Composable
private fun TakePhotoButton(onClick: () -> Unit) {
    Button(
        onClick = onClick,
        modifier = Modifier
            .fillMaxWidth()
            .heightIn(min = ButtonTextMinHeight)
            .padding(horizontal = AppSpacing.medium),
        elevation = null,
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primaryButton),
        content = {
            Text(
                text = stringResource(id = R.string.take_photo_button)
            )
        }
    )
}

/**
 * The confirm button writes false under the same key the entry point observes, which hides the
 * dialog. With a null handle the button does nothing. The button label is uppercased before it is
 * shown.
 */
@Composable
private fun SuccessDialog(savedStateHandle: SavedStateHandle?) {
    FavorDialog(
        title = stringResource(R.string.dialog_title_insulation_verification_success),
        text = stringResource(R.string.dialog_text_insulation_verification_success),
        confirmButton = {
            PrimaryDialogButton(
                buttonText = stringResource(R.string.dialog_button_insulation_verification_success)
                    .uppercase(),
                onClick = {
                    savedStateHandle?.set("insulationVerificationResult", false)
                }
            )
        }
    )
}
