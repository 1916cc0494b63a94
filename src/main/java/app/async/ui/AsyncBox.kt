/*
 * Shows a UiState through Compose's AnimatedContent, animating each change of state and sending
 * every state to a caller-supplied slot: loading, success content or error. The idle state draws
 * nothing.
 */
package app.async.ui

import app.state2.UiState
import androidx.compose.animation.AnimatedContent
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.scaleIn
import androidx.compose.animation.togetherWith
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

/**
 * The loading and error slots receive state.data typed as T?, and the error slot also gets the
 * cause, while content gets a non-null T.
 */
@Composable
fun <T> AsyncAnimatedBox(
    asyncState: UiState<T>,
    onLoading: @Composable AnimatedContentScope.(T?) -> Unit,
    onError: @Composable AnimatedContentScope.(T?, Throwable) -> Unit,
    modifier: Modifier = Modifier,
    transitionSpec: AnimatedContentTransitionScope<UiState<T>>.() -> ContentTransform = {
        (fadeIn() + scaleIn()) togetherWith fadeOut()
    },
    contentAlignment: Alignment = Alignment.TopStart,
    label: String = "AnimatedContent",
    contentKey: (UiState<T>) -> Any = { it },
    content: @Composable AnimatedContentScope.(T) -> Unit
) {
    // contentKey defaults to the whole state, so any new target state that is not equal to the
    // current one counts as new content and runs transitionSpec.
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
            is UiState.ErrorState -> onError(state.data, state.cause)
            // Idle emits nothing, so a change to idle just fades out the previous content.
            UiState.IdleState -> Unit
        }
    }
}
