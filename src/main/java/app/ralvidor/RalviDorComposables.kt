/*
 * Builds a loader error screen from composable lambdas: lambda7 places lambda6 on a Surface
 * coloured with the theme's primary background, and lambda6 calls showLoading with an ErrorState
 * carrying deliberately long title, message and retry texts, passing lambda4 as error content and
 * the empty lambda5 as loading content.
 */
package app.ralvidor

import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.text.literal
import loader.LoaderErrorState
import loader.LoaderState
import theme.AppTheme
import ui.ContentScope

object RalviDorComposables {

    val lambda1: @Composable ContentScope.() -> Unit = {}

    val lambda2: @Composable ContentScope.() -> Unit = {}

    val lambda3: @Composable ContentScope.(Any?) -> Unit = { /* no-op */ }

    /**
     * Forwards the received error state to showError with an empty trailing lambda.
     */
    val lambda4: @Composable ContentScope.(LoaderErrorState) -> Unit = { error -> showError(error) {} }

    val lambda5: @Composable ContentScope.() -> Unit = {}

    val lambda6: @Composable () -> Unit = {
        showLoading(
            loaderState = LoaderState.ErrorState(
                errorState = LoaderErrorState(
                    title = literal("Here's an error title that overflows"),
                    message = literal("Don't worry, we handle long messages just fine! They just go to the next line"),
                    retry = literal("Even the retry button can get pretty long sometimes")
                )
            ),
            errorContent = lambda4,
            loadingContent = lambda5,
        )
    }

    val lambda7: @Composable () -> Unit = {
        Surface(
            color = AppTheme.custom().primaryBackground,
            content = lambda6,
        )
    }
}
