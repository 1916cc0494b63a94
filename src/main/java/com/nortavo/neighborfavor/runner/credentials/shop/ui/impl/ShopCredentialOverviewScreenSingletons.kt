package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import Z.E_2
import button.buttonText
import app.resources2.ColorResources
import com.nortavo.neighborfavor.runner.R.string as StringIds
import app.text.literal
import dialog.DialogBody
import dialog.DialogTitle
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import j1.B_2

// Composable content of the shop credential overview screen: error dialog parts and sample states.
object ShopCredentialOverviewScreenSingletons {
    /**
     * These are public vars, so any caller can swap a lambda and every later reader gets the
     * replacement. This is the title slot of the error dialog.
     */
    public var lambda1: @Composable () -> Unit = {
        DialogTitle(
            title = stringResource(StringIds.error_title_education_url),
            fontWeight = B_2.b.b(),
        )
    }

    /**
     * The E_2 receiver means this button text fits only slots that supply that scope.
     */
    public var lambda2: @Composable E_2.() -> Unit = {
        buttonText(
            text = stringResource(StringIds.error_button_ok),
        )
    }

    /**
     * Body text of the same error dialog, paired with the title above.
     */
    public var lambda3: @Composable () -> Unit = {
        DialogBody(
            body = stringResource(StringIds.error_body_education_url),
        )
    }

    /**
     * Sample state with refreshing off. The country is null, the web view is hidden and all four
     * callbacks do nothing, so nothing is navigated.
     */
    public var lambda4: @Composable () -> Unit = {
        ShopCredentialOverviewContent(
            stateViewState = (
                ShopCredentialOverviewState(
                    eligibilityStatus = CredentialStatusInfo(
                        statusText = literal("Done"),
                        statusColor = ColorResources.green_primary,
                    ),
                    backgroundCheckStatus = CredentialStatusInfo(
                        statusText = literal("Not approved"),
                        statusColor = ColorResources.red_primary,
                    ),
                    country = null,
                    eligibilityWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    documentsWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    backgroundCheckWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    showWebView = false,
                    isRefreshing = false,
                )
            ),
            onEligibilityProofAction = {},
            onDocumentsProofAction = {},
            onBackgroundCheckProofAction = {},
            onDismissWebView = {},
        )
    }

    /**
     * Same as lambda4 except isRefreshing = true, so the two differ only in the refreshing state.
     */
    public var lambda5: @Composable () -> Unit = {
        ShopCredentialOverviewContent(
            stateViewState = (
                ShopCredentialOverviewState(
                    eligibilityStatus = CredentialStatusInfo(
                        statusText = literal("Done"),
                        statusColor = ColorResources.green_primary,
                    ),
                    backgroundCheckStatus = CredentialStatusInfo(
                        statusText = literal("Not approved"),
                        statusColor = ColorResources.red_primary,
                    ),
                    country = null,
                    eligibilityWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    documentsWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    backgroundCheckWebviewState = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    showWebView = false,
                    isRefreshing = true,
                )
            ),
            onEligibilityProofAction = {},
            onDocumentsProofAction = {},
            onBackgroundCheckProofAction = {},
            onDismissWebView = {},
        )
    }
}
