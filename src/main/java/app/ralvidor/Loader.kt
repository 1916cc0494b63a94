package app.ralvidor

import androidx.compose.animation.AnimatedContent
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.state2.UiState
import theme.AppTheme
import theme.screenPadding
import theme.spacing
import loader.LoaderErrorState
import loader.LoaderState
import ui.string.compose.asString
import com.airbnb.lottie.LottieComposition
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.LottieConstants
import com.airbnb.lottie.compose.rememberLottieComposition
import design.R

/**
 * Displays the Loader for the given loading state, using the default error screen.
 *
 * @param loadingEvent The [LoaderState] indicating the loading status.
 * @param modifier The modifier for the loader.
 * @param progress The loading progress.
 * @param onRetry Called when the retry action of the error screen is clicked.
 * @param content Custom content to display on success and behind a partly transparent loading screen.
 */
@Composable
fun RalviDor(
	loadingEvent: LoaderState,
	modifier: Modifier = Modifier,
	progress: Float = 1f,
	onRetry: () -> Unit = EmptyAction,
	content: @Composable (BoxScope.() -> Unit) = {}
) {
	showLoading(
		loadingEvent = loadingEvent,
		errorContent = { errorState ->
			showErrorScreen(
				errorState = errorState,
				onRetry = onRetry
			)
		},
		modifier = modifier,
		progress = progress,
		content = content
	)
}

/**
 * Displays the Loader using a custom error content.
 *
 * @param loadingEvent The [LoaderState] indicating the loading status.
 * @param errorContent The content to display when there is an error.
 * @param modifier The modifier for the loader.
 * @param progress The loading progress.
 * @param content Custom content to display on success and behind a partly transparent loading screen.
 */
@Composable
fun showLoading(
	loadingEvent: LoaderState,
	errorContent: @Composable (BoxScope.(LoaderErrorState) -> Unit),
	modifier: Modifier = Modifier,
	progress: Float = 1f,
	content: @Composable (BoxScope.() -> Unit) = {}
) {

	Box(
		modifier = modifier.fillMaxWidth(),
		contentAlignment = Alignment.Center
	) {
		// Content stays visible on success and while loading with a partly transparent background
		if (loadingEvent is LoaderState.Success || (loadingEvent is LoaderState.Loading && progress < 1f)) {
			// Drawn before the AnimatedContent, so the loading screen sits on top of it. With the
			// default progress of 1f the content is dropped while loading, because the opaque
			// background would hide it anyway.
			content()
		}

		AnimatedContent(loadingEvent, label = "Loading Root") {
			// Success draws nothing here because the content is already drawn underneath, outside
			// the animation. Any other state also draws nothing.
			when (it) {
				is LoaderState.Success -> {

				}

				is LoaderState.Error -> {
					// Error is not in the content condition above, so this replaces the content
					// entirely.
					errorContent(it.errorState)
				}

				is LoaderState.Loading -> {
					// The progress value becomes the background alpha. For example, 0.5f gives a
					// half-transparent background that the content shows through.
					showLoadingScreen(
						progress = progress
					)
				}

				else -> {

				}
			}
		}
	}
}

/**
 * Displays the Loader using a UiState.
 *
 * @param asyncState The [UiState] is the result of data response state, Idle, Loading, Success or Error.
 * @param errorState The error to display when the state is an error.
 * @param modifier The modifier for the loader.
 * @param onRetry Called when the retry action of the error screen is clicked.
 * @param content Custom content to display with the data when the state is successful.
 */
@Composable
fun <T> showAsync(
	asyncState: UiState<T>,
	errorState: LoaderErrorState,
	modifier: Modifier = Modifier,
	onRetry: () -> Unit = EmptyClickAction,
	content: @Composable (BoxScope.(T) -> Unit) = {},
) {

	Box(
		modifier = modifier.fillMaxWidth(),
		contentAlignment = Alignment.Center
	) {
		// Keyed on the state's class, so a new SuccessState with different data recomposes in
		// place instead of replaying the transition; only a change between idle, loading, success
		// and error animates.
		AnimatedContent(
			targetState = asyncState,
			label = "Loading Root",
			contentKey = StateClassGetter
		) { state ->
			when {
				// Idle shows nothing, neither content nor a loader.
				state == UiState.IdleState -> {
				}

				state is UiState.SuccessState -> {
					// Only this branch receives data. Loading and error carry none to the content.
					content(state.data)
				}

				state is UiState.LoadingState -> {
					showLoadingScreen()
				}

				state is UiState.ErrorState -> {
					showErrorScreen(
						errorState = errorState,
						onRetry = onRetry
					)
				}
			}
		}
	}
}

/**
 * Renders the error screen composable based on the provided error state.
 *
 * @param modifier The modifier for styling the error screen.
 */
@Composable
internal fun showErrorScreen(
	errorState: LoaderErrorState,
	modifier: Modifier = Modifier,
	onRetry: () -> Unit
) {
	Column(
		modifier = modifier
			.fillMaxWidth()
			.padding(screenPadding),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		// The image is decorative, so its null description leaves it out of accessibility output.
		val painter: Painter = painterResource(errorState.errorImage)
		Image(
			painter = painter,
			contentDescription = null,
			modifier = Modifier.wrapContentSize()
		)

		Spacer(Modifier.height(24.dp))

		Text(
			text = errorState.title.asString(),
			color = AppTheme.colors.textPrimary,
			fontWeight = FontWeight.Bold,
			style = AppTheme.typography.title,
			textAlign = TextAlign.Center
		)

		// The subtitle is optional. When it is null, the title is followed directly by the action.
		errorState.subTitle?.let {
			Text(
				text = it.asString(),
				modifier = Modifier.padding(vertical = spacing),
				fontWeight = FontWeight.Medium,
				style = AppTheme.typography.body,
				textAlign = TextAlign.Center
			)
		}
		// Without an actionText, no button is shown and onRetry can never be called.
		errorState.actionText?.let {
			TextButton(
				content = {
					Text(
						text = it.asString(),
						color = AppTheme.colors.primary,
						fontWeight = FontWeight.Medium,
						style = AppTheme.typography.body,
						textAlign = TextAlign.Center
					)
				},
				onClick = { onRetry() }
			)
		}
	}
}

/**
 * Renders the loading screen with a looping animation.
 *
 * @param modifier The modifier for styling the loading screen.
 * @param progress The alpha of the background behind the animation.
 */
@Composable
private fun showLoadingScreen(modifier: Modifier = Modifier, progress: Float = 1f) {
	// The composition is null until the raw resource loads, so the animation area stays blank for
	// that time.
	val lottieState = rememberLottieComposition(
		LottieCompositionSpec.RawRes(R.raw.loader_animation)
	)

	// The background is applied before fillMaxWidth and clickable, so it covers the full width
	// behind the animation.
	Column(
		modifier = modifier
			.background(color = AppTheme.colors.background.copy(alpha = progress))
			.fillMaxWidth()
			.clickable(
				enabled = false,
				onClick = EmptyModifierAction
			),
		verticalArrangement = Arrangement.Center,
		horizontalAlignment = Alignment.CenterHorizontally
	) {
		LottieAnimation(
			composition = lottieState.getComposition(),
			modifier = Modifier.size(200.dp),
			isPlaying = true,
			iterations = LottieConstants.IterateForever,
			contentScale = ContentScale.Fit
		)
	}
}

private fun State<LottieComposition?>.getComposition() =  this.value

/**
 * A single object instance as the default means the same value is passed on every recomposition.
 */
private object EmptyAction: () -> Unit {
	override fun invoke() = Unit
}

private object EmptyClickAction : () -> Unit {
	override fun invoke() = Unit
}

// Keys the animation on the kind of state, so only a change of state type animates
private object StateClassGetter: (UiState<*>) -> Any {
	override fun invoke(state: UiState<*>): Any {
		// This returns the runtime class, for example SuccessState, so two states of the same kind
		// get equal keys whatever their data.
		return state::class.java
	}
}

private object EmptyModifierAction: () -> Unit {
	override fun invoke() {

	}
}
