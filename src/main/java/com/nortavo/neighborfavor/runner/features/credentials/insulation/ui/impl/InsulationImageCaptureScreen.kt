/*
 * Builds the Compose UI for a two-step insulation photo flow: a live camera step that captures an
 * image into a file, then a review step that shows that image with retake and submit buttons. The
 * internal InsulationVerificationPage gets a Hilt view model whose creation extras also carry the
 * current screen name. It collects the view model's uiState and passes callbacks to a private
 * stateless overload, which switches on state.data between Camera and Submit. A tap on the shutter
 * requests a file from the view model and emits it through a CaptureEvents object that Camera also
 * holds, and Camera returns a Result<Uri> to onImageCaptured. Submitting suspends on onSubmit; on
 * success it writes a flag into the previous back-stack entry and pops this screen.
 */
package com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl

import android.net.Uri
import androidx.activity.compose.BackHandler
import androidx.camera.core.ImageCapture
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.pluralStringResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.camera2.Camera
import app.camera2.CaptureEvents
import coil.compose.AsyncImage
import com.nortavo.neighborfavor.runner.features.credentials.insulation.ui.impl.InsulationImageCaptureState.ImageCaptureItem
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import app.flow.CoroutineLauncher as AppCoroutines
import design.dialog.FavorDialog
import design.dialog.PrimaryDialogButton
import ui.string.compose.asString
import app.ralvidor.RalviDor
import loader.LoaderState
import theme.AppTheme
import theme.imagePadding
import theme.spacing
import java.io.File

/**
 * Maps the UI state to a loader state: the Camera step always maps to Success, and the Submit step
 * maps to Loading only while submitting is true. For example, a Submit with submitting = true
 * gives Loading.
 */
@Composable
internal fun loaderEvent(state: InsulationImageCaptureState): LoaderState {
    return when (state.data) {
        is ImageCaptureItem.Camera -> LoaderState.Success

        is ImageCaptureItem.Submit -> {
            // The cast cannot fail here because the enclosing when has already matched Submit.
            val isLoading = (state.data as ImageCaptureItem.Submit).submitting
            if (isLoading) LoaderState.Loading else LoaderState.Success
            if (isLoading) LoaderState.Loading else LoaderState.Success
        }
    }
}

/**
 * Lays out the shutter with a weight-1 area on each side, so the shutter stays centred however
 * wide the flash button is. The 80dp box height matches the shutter's size.
 */
@Composable
private fun CameraControls(
shutter: CaptureEvents,
flashMode: Int,
imageOutputFileProvider: () -> File,
onFlashClicked: () -> Unit,
) {
    Box(
        modifier = Modifier
            .height(80.dp)
            .fillMaxWidth(),
        contentAlignment = Alignment.BottomCenter
    ) {

        Row(
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Balances the weighted Row on the right, which holds the flash button 48dp from the
            // shutter.
            Spacer(modifier = Modifier.weight(1f))

            ShutterButton(
                shutter = shutter,
                imageOutputFileProvider = imageOutputFileProvider
            )

            Row(
                modifier = Modifier.weight(1f)
            ) {
                Spacer(modifier = Modifier.width(48.dp))
                FlashButton(
                    flashMode = flashMode,
                    onFlashClicked = onFlashClicked
                )
            }

        }
    }
}


/**
 * Shows a single confirm button. In this file the retry callback is onRetakeClick, which calls
 * resetToCamera on the view model.
 */
@Composable
fun ErrorDialog(message: String, onRetryClicked: () -> Unit) {
    FavorDialog(
        title = stringResource(id = R.string.dialog_title_error),
        message = message,
        confirmButton = {
            PrimaryDialogButton(
                buttonText = stringResource(id = R.string.dialog_button_error).uppercase(),
                onClick = onRetryClicked,
            )
        },
    )
}

/**
 * Only FLASH_MODE_ON gets the "on" label and icon; any other mode value shows "off". Both values
 * are recomputed only when flashMode changes.
 */
@Composable
private fun FlashButton(flashMode: Int, onFlashClicked: () -> Unit) {
    val flashLabel = remember(flashMode) {
        if (flashMode == ImageCapture.FLASH_MODE_ON) "Camera flash on" else "Camera flash off"
    }
    val iconRes = remember(flashMode) {
        if (flashMode == ImageCapture.FLASH_MODE_ON) R.drawable.flash_mode_on else R.drawable.flash_mode_off
    }

    Image(
        painter = painterResource(iconRes),
        contentDescription = flashLabel,
        modifier = Modifier
            .size(40.dp)
            .clickable { onFlashClicked() }
    )
}


/**
 * Stacks the camera preview above a text block and the controls. The preview takes all height left
 * over by the weight-1 box.
 */
@Composable
private fun InsulationVerificationCamera(
    state: ImageCaptureItem.Camera,
    flashMode: Int,
    onFlashClicked: () -> Unit,
    onImageCapture: (Result<Uri>) -> Unit,
    imageOutputFileProvider: () -> File,
) {
    // The shutter button and Camera must receive the same CaptureEvents instance, because the
    // shutter emits its output file through it. remember keeps that instance across
    // recompositions.
    val shutter = remember { CaptureEvents() }

    Column(
        modifier = Modifier.fillMaxSize()
    ) {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .weight(1f)
                .clipToBounds()
        ) {
            Camera(
                shutter = shutter,
                onImageCapture = onImageCapture,
                modifier = Modifier.matchParentSize(),
                flashMode = flashMode,
            )
        }

        Column(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = spacing, top = spacing, end = spacing, bottom = spacing),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(
                text = stringResource(R.string.title_insulation_verification_camera),
                color = Color.LightGray,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body1,
            )
            Spacer(modifier = Modifier.height(spacing))
            // bagRequirement is passed twice: first to pick the plural form, then to fill the
            // number placeholder. For example, 2 selects the form for 2 and shows "2".
            Text(
                text = pluralStringResource(
                    R.plurals.text_insulation_verification_camera,
                    state.bagRequirement,
                    state.bagRequirement
                ),
                color = Color.LightGray,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body2,
            )
            Spacer(modifier = Modifier.height(28.dp))

            // Camera controls at the end of the column
            CameraControls(
                shutter = shutter,
                flashMode = flashMode,
                imageOutputFileProvider = imageOutputFileProvider,
                onFlashClicked = onFlashClicked
            )
        }
    }
}


/**
 * Width-to-height ratio of the review image, so an image 320dp wide is drawn 400dp tall.
 */
private const val IMAGE_SCREEN_RATIO = 0.8f

/**
 * The default view model comes from the current ViewModelStoreOwner. checkNotNull throws if none
 * is provided, and require throws if that owner has no default factory. The wrapper object
 * delegates the store to the real owner, so the view model has the same scope, and it reuses that
 * owner's factory. Only the creation extras differ: each read copies the owner's extras and adds
 * the screen name, so the owner's own extras stay unchanged.
 */
@Composable
internal fun InsulationVerificationPage(
    viewModel: InsulationImageCaptureViewModel = run {
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Same owner, but the creation extras also carry the current screen name
        val owner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        hiltViewModel(owner)
    },
) {
    val navController = LocalNavController.current
    // This scope is cancelled when the page leaves the composition, which also ends a submit
    // launched from it.
    val submitScope = rememberCoroutineScope()
    val state by viewModel.uiState.collectAsStateWithLifecycle()

    // Enabled only in the Submit step, so system back there returns to the camera. In the Camera
    // step back is not intercepted here and goes to normal navigation.
    BackHandler(enabled = state.data is ImageCaptureItem.Submit) {
        viewModel.resetToCamera()
    }

    // Receives the loader state from loaderEvent, so a submit in progress is reported as Loading.
    RalviDor(loaderEvent(state), Modifier.background(Color.Black)) {
        InsulationVerificationPage(
            state = state,
            onBackPressed = { navController.popBackStack() },
            onRetakeClick = viewModel::resetToCamera,
            onImageCapture = viewModel::onImageCaptured,
            imageOutputFileProvider = { viewModel.createImageFile() },
            onSubmitClicked = { photoUri: Uri ->
                AppCoroutines.launch(submitScope) {
                    // onSubmit returns a Result. On failure nothing navigates, so the user stays
                    // on the review step.
                    val result = viewModel.onSubmit(photoUri)
                    if (result.isSuccess) {
                        // The previous screen can read this key to learn that verification
                        // succeeded. If there is no previous entry, the safe calls skip the write,
                        // but the pop below still runs.
                        navController.previousBackStackEntry?.savedStateHandle?.set("insulationVerificationResult", true)
                        navController.popBackStack()
                    }
                }
            },
        )
    }
}

/**
 * flashMode lives here rather than in the camera composable, so the chosen mode persists while the
 * flow moves between steps. Because it uses plain remember, it returns to FLASH_MODE_OFF when the
 * page is recreated. The error dialog is shown on top of either step whenever errorMessage is
 * non-null.
 */
@Composable
private fun InsulationVerificationPage(
    state: InsulationImageCaptureState,
    onBackPressed: () -> Unit,
    onRetakeClick: () -> Unit,
    onImageCapture: (Result<Uri>) -> Unit,
    imageOutputFileProvider: () -> File,
    onSubmitClicked: (Uri) -> Unit,
) {
    var flashMode by remember { mutableIntStateOf(ImageCapture.FLASH_MODE_OFF) }

    state.errorMessage?.let { error ->
        ErrorDialog(message = error.asString(), onRetryClicked = onRetakeClick)
    }

    Column(
        modifier = Modifier.fillMaxSize(),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Toolbar back button for both camera and submit states
        ToolbarButton(
            icon = if (state.data is ImageCaptureItem.Submit) R.drawable.ic_arrow_left_blue else R.drawable.ic_x_mark_small_red_primary,
            onClick = {
                if (state.data is ImageCaptureItem.Submit) {
                    // In the Submit step the toolbar shows an arrow and acts as retake. In the
                    // Camera step it shows an X and leaves the screen.
                    onRetakeClick()
                } else {
                    onBackPressed()
                }
            },
            modifier = Modifier.align(Alignment.Start)
        )

        // Binding state.data to a val lets each branch use the smart-cast subtype.
        when (val data = state.data) {
            is ImageCaptureItem.Camera -> {
                InsulationVerificationCamera(
                    state = data,
                    flashMode = flashMode,
                    onFlashClicked = { flashMode = if (flashMode == ImageCapture.FLASH_MODE_ON) ImageCapture.FLASH_MODE_OFF else ImageCapture.FLASH_MODE_ON },
                    onImageCapture = onImageCapture,
                    imageOutputFileProvider = imageOutputFileProvider,
                )
            }

            is ImageCaptureItem.Submit -> {
                // The review step gets the Submit data directly, including submitting, which its
                // buttons check.
                InsulationVerificationSubmit(
                    state = data,
                    onRetakeClicked = onRetakeClick,
                    onSubmitClicked = onSubmitClicked,
                )
            }
        }
    }
}

/**
 * Shows the captured image cropped to IMAGE_SCREEN_RATIO, the bag-requirement text, and the two
 * buttons in a scrollable column.
 */
@Composable
private fun InsulationVerificationSubmit(
    state: ImageCaptureItem.Submit,
    onRetakeClicked: () -> Unit,
    onSubmitClicked: (Uri) -> Unit,
) {
    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        AsyncImage(
            model = state.imageUri,
            contentDescription = null,
            modifier = Modifier
                .aspectRatio(IMAGE_SCREEN_RATIO)
                .padding(horizontal = imagePadding),
            contentScale = ContentScale.Crop,
        )
        Spacer(modifier = Modifier.height(spacing))
        Text(
            text = pluralStringResource(
                R.plurals.text_insulation_verification_submit,
                state.bagRequirement,
                state.bagRequirement
            ),
            modifier = Modifier.padding(horizontal = spacing),
            color = Color.LightGray,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            style = AppTheme.typography.body1
        )
        Spacer(modifier = Modifier.weight(1f))
        // Taps are ignored while submitting is true, so a retake cannot start during a submit.
        RetakeButton(
            onRetakeClicked = {
                if (!state.submitting) onRetakeClicked()
            },
            modifier = Modifier.padding(horizontal = spacing),
        )
        Spacer(modifier = Modifier.height(spacing))
        // Submits state.imageUri from the current composition, and only when no submit is in
        // progress.
        SubmitButton(
            onSubmitClicked = { if (!state.submitting) onSubmitClicked(state.imageUri) },
            modifier = Modifier.padding(start = spacing, end = spacing, bottom = spacing),
        )
    }
}

/**
 * Full width, at least 48dp tall, in the theme's secondary colour.
 */
@Composable
private fun RetakeButton(
    onRetakeClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onRetakeClicked,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.secondary),
    ) {
        Text(text = stringResource(id = R.string.button_retake))
    }
}

/**
 * Each tap launches a coroutine that asks the provider for a new output file and emits it through
 * shutter. Rapid taps each create and emit their own file. The coroutines use shutterScope, which
 * is cancelled when the button leaves the composition.
 */
@Composable
private fun ShutterButton(shutter: CaptureEvents, imageOutputFileProvider: () -> File) {
    val shutterScope = rememberCoroutineScope()
    Image(
        painter = painterResource(R.drawable.shutter_button),
        contentDescription = stringResource(id = R.string.camera_shutter),
        modifier = Modifier
            .size(80.dp)
            .clickable {
                AppCoroutines.launch(shutterScope) {
                    shutter.emitOutputFile(imageOutputFileProvider.invoke())
                }
            }
    )
}

/**
 * Same shape and size as RetakeButton but uses the primary colour, so the two buttons differ only
 * by colour and label.
 */
@Composable
private fun SubmitButton(
    onSubmitClicked: () -> Unit,
    modifier: Modifier = Modifier
) {
    Button(
        onClick = onSubmitClicked,
        modifier = modifier
            .fillMaxWidth()
            .heightIn(min = 48.dp),
        shape = RoundedCornerShape(8.dp),
        colors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
    ) {
        Text(text = stringResource(id = R.string.button_submit))
    }
}

/**
 * Draws the given drawable resource id at 24dp, tinted with the theme's primary colour, and uses
 * the back string as its content description for both icons.
 */
@Composable
private fun ToolbarButton(
    icon: Int,
    onClick: () -> Unit,
    modifier: Modifier = Modifier
) {
    IconButton(onClick = onClick, modifier = modifier) {
        Image(
            painter = painterResource(icon),
            contentDescription = stringResource(id = R.string.back),
            modifier = Modifier
                .padding(vertical = spacing)
                .size(24.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.primary)
        )
    }
}
