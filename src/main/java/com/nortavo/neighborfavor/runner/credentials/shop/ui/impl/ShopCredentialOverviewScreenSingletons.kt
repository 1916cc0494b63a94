/*
 * Holds composable lambdas as mutable properties of one singleton object. Three of them render the
 * parts of an education URL error dialog: the title, the OK button text and the body, each
 * resolved from string resources. The other two render the full overview screen with a fixed state
 * and empty callbacks. Because every property is a var, any code can replace a lambda, and callers
 * composing it get whatever value it holds at that moment.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.impl

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.layout.RowScope
import design.dialog.DialogButtonText
import app.resources2.ColorResources
import com.nortavo.neighborfavor.runner.R.string as StringIds
import app.text.literal
import design.dialog.DialogBody
import design.dialog.DialogTitle
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import androidx.compose.ui.text.font.FontWeight

// Composable content of the shop credential overview screen: error dialog parts and sample states.
object ShopCredentialOverviewScreenSingletons {
    /**
     * The title text is looked up with stringResource during composition and drawn with medium
     * weight. It pairs with the body in lambda3 and the button text in lambda2.
     */
    public var lambda1: @Composable () -> Unit = {
        DialogTitle(
            title = stringResource(StringIds.error_title_education_url),
            textFontWeight = FontWeight.Medium,
        )
    }

    /**
     * The RowScope receiver means this button text fits only slots that supply that scope.
     */
    public var lambda2: @Composable RowScope.() -> Unit = {
        DialogButtonText(
            text = stringResource(StringIds.error_button_ok),
        )
    }

    /**
     * The body is only text. Click handling for the OK button lives wherever lambda2 is placed,
     * not in these dialog parts.
     */
    public var lambda3: @Composable () -> Unit = {
        DialogBody(
            body = stringResource(StringIds.error_body_education_url),
        )
    }

    /**
     * The sample state shows education as "Done" in green and insulation as "Not approved" in red.
     * It sets educationUrl to null and showEducationUrlError to false. Each of the three web view
     * payloads carries the literal texts "title" and "url". All four callbacks are empty, so
     * interactions in this rendering change nothing.
     */
    public var lambda4: @Composable () -> Unit = {
        ShopCredentialOverviewScreen(
            state = (
                ShopCredentialOverviewState(
                    runnerEducationStatus = CredentialStatusInfo(
                        statusText = literal("Done"),
                        statusTextColor = ColorResources.green_primary,
                    ),
                    insulationVerificationStatus = CredentialStatusInfo(
                        statusText = literal("Not approved"),
                        statusTextColor = ColorResources.red_primary,
                    ),
                    educationUrl = null,
                    whatAreShopOrdersPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    shopTipsPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    serviceTipsPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    showEducationUrlError = false,
                    shouldReload = false,
                )
            ),
            onEducationClick = {},
            onInsulationClick = {},
            onUrlClick = {},
            onErrorDismiss = {},
        )
    }

    /**
     * Same as lambda4 except shouldReload = true, so the two differ only in the refreshing state.
     */
    public var lambda5: @Composable () -> Unit = {
        ShopCredentialOverviewScreen(
            state = (
                ShopCredentialOverviewState(
                    runnerEducationStatus = CredentialStatusInfo(
                        statusText = literal("Done"),
                        statusTextColor = ColorResources.green_primary,
                    ),
                    insulationVerificationStatus = CredentialStatusInfo(
                        statusText = literal("Not approved"),
                        statusTextColor = ColorResources.red_primary,
                    ),
                    educationUrl = null,
                    whatAreShopOrdersPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    shopTipsPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    serviceTipsPayload = WebViewPayload(
                        title = literal("title"),
                        url = literal("url"),
                    ),
                    showEducationUrlError = false,
                    shouldReload = true,
                )
            ),
            onEducationClick = {},
            onInsulationClick = {},
            onUrlClick = {},
            onErrorDismiss = {},
        )
    }
}
