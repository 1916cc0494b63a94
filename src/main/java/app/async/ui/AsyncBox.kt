/*
 * Renders one of three caller-supplied composables for the current UiState and animates the switch
 * whenever that state changes.
 */
package app.async.ui

import D0.c_2
import S.b_2
import S.i_2
import app.state2.UiState
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/**
 * Each branch gets the state's data, and the error branch also gets its Throwable. By default, new
 * content fades and scales in while the old content fades out.
 */
@Composable
fun <T> AsyncAnimatedBox(
    asyncState: UiState<T>,
    onLoading: @Composable b_2.(T) -> Unit,
    onError: @Composable b_2.(T, Throwable) -> Unit,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<UiState<T>>.() -> i_2 = {
        (fadeIn() + scaleIn()) togetherWith fadeOut()
    },
    contentAlignment: c_2 = c_2.a.o(),
    label: String = "AnimatedContent",
    contentKey: (UiState<T>) -> Any = { it },
    content: @Composable b_2.(T) -> Unit
) {
    // The default contentKey is the state itself, so any state unequal to the previous one, even
    // one of the same kind, triggers a transition.
    AnimatedContent(
        targetState = asyncState,
        modifier = modifier,
        transitionSpec = transitionSpec,
        contentAlignment = contentAlignment,
        label = label,
        contentKey = contentKey,
    ) { state ->

        when (state) {
            is UiState.LoadingState -> onLoading(state.data)
            is UiState.SuccessState -> content(state.data)
            is UiState.ErrorState -> onError(state.data, state.e)
            // An idle state draws nothing inside the animated container.
            UiState.IdleState -> Unit
        }
    }
}
