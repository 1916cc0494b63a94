/*
 * Holds composable lambdas that build one preview of a loading error: lambda7 places lambda6 on a
 * Surface in the theme's primary background colour, and lambda6 hands showLoading an Error state
 * with lambda4 as its error content and the empty lambda5 as its normal content.
 */
package app.ralvidor

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import app.text.literal
import loader.LoaderErrorState
import loader.LoaderState
import theme.AppTheme

object RalviDorComposables {

    val lambda1: @Composable BoxScope.() -> Unit = {}

    val lambda2: @Composable BoxScope.() -> Unit = {}

    val lambda3: @Composable BoxScope.(Any?) -> Unit = { /* no-op */ }

    /**
     * Shows the error state, passing showErrorScreen an empty trailing lambda.
     */
    val lambda4: @Composable BoxScope.(LoaderErrorState) -> Unit = { error -> showErrorScreen(error) {} }

    val lambda5: @Composable BoxScope.() -> Unit = {}

    /**
     * The title, subtitle and action text are deliberately long, so the display has to handle text
     * that wraps onto further lines.
     */
    val lambda6: @Composable () -> Unit = {
        showLoading(
            loadingEvent = LoaderState.Error(
                errorState = LoaderErrorState(
                    title = literal("Here's an error title that overflows"),
                    subTitle = literal("Don't worry, we handle long messages just fine! They just go to the next line"),
                    actionText = literal("Even the retry button can get pretty long sometimes")
                )
            ),
            errorContent = lambda4,
            content = lambda5,
        )
    }

    /**
     * The Surface supplies the background, and lambda6 runs inside it as the Surface's content.
     */
    val lambda7: @Composable () -> Unit = {
        Surface(
            color = AppTheme.colors.backgroundPrimary,
            content = lambda6,
        )
    }
}
