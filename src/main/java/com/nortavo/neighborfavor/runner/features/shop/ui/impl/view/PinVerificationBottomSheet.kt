/*
 * Shows a modal bottom sheet where the user types a four-digit PIN, and reacts to a
 * PinVerificationState passed in from outside. The sheet content turns each new state into side
 * effects: Input focuses the field after a short wait, Loading hides the keyboard behind an
 * overlay, Success closes the sheet, and Error shakes the digits. Typed digits live in PinCode's
 * own state and go out through onPinSubmitted once four are present, and the next state comes back
 * in as the state parameter. When a shake ends, onResetState is called, and closing always hides
 * the keyboard before onDismiss runs.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.spring
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState.Error as ErrorState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState.Input as InputState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState.Loading as LoadingState
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.checkout.PinVerificationState.Success as SuccessState
import app.flow.CoroutineLauncher
import kotlinx.coroutines.delay
import ui.string.compose.asString
import theme.AppTheme
import kotlin.math.roundToInt

/**
 * Used by ShakeableContent, whose loop runs over 0..DEFAULT_SHAKE_FRAMES, so 5 gives six swings
 * before settling.
 */
private const val DEFAULT_SHAKE_FRAMES = 5
/**
 * Pixels, not dp, because it becomes an IntOffset, and the swings alternate between +10 and -10.
 */
private const val SHAKE_X_TARGET = 10f
private const val SHAKE_SPRING_STIFFNESS = 50_000f
/**
 * Milliseconds waited before focusing the field on Input, and between clearing focus and calling
 * onDismiss.
 */
private const val SHOW_HIDE_KEYBOARD_DELAY = 200L
/**
 * Drawn in each unfilled slot, and PinInputFields tells empty slots apart by comparing against
 * this string.
 */
private const val INPUT_PLACEHOLDER = "•"

/**
 * The sheet has no drag handle, and imePadding lifts it above the keyboard. The caller's modifier
 * goes to the content, not to the sheet.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun PinVerificationBottomSheet(
    state: PinVerificationState,
    sheetState: SheetState,
    modifier: Modifier = Modifier,
    onPinSubmitted: (String) -> Unit,
    onResetState: () -> Unit,
    onDismiss: () -> Unit
) {
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.imePadding().padding(top = 16.dp).fillMaxWidth(),
        sheetState = sheetState,
        dragHandle = null
    ) {
        BottomSheetContent(state, modifier, onPinSubmitted, onResetState, onDismiss)
    }
}

@Composable
internal fun BottomSheetContent(
    state: PinVerificationState,
    modifier: Modifier = Modifier,
    onPinSubmitted: (String) -> Unit,
    onResetState: () -> Unit,
    onDismiss: () -> Unit
) {
    val focusRequester = remember { FocusRequester() }
    val scope = rememberCoroutineScope()
    val focusManager = LocalFocusManager.current
    // Seeded only from the first state, and afterwards only the effect below changes it.
    var showLoading by remember { mutableStateOf(state is LoadingState) }

    // Hides the keyboard first and reports the dismissal once that is done
    fun dismiss() {
        // Focus is force-cleared and the delay gives the keyboard time to close. onDismiss is a
        // completion handler, so it runs only after that launched work finishes.
        CoroutineLauncher.launch(scope) {
            focusManager.clearFocus(true)
            delay(SHOW_HIDE_KEYBOARD_DELAY)
        }.invokeOnCompletion { onDismiss() }
    }

    // Keyed on state, so each new state cancels the previous run. For example, a Loading state
    // that arrives during Input's 200 ms wait stops the focus request.
    LaunchedEffect(state) {
        when (state) {
            is InputState -> {
                showLoading = false
                // Lets the sheet settle before the field takes focus and raises the keyboard.
                delay(SHOW_HIDE_KEYBOARD_DELAY)
                focusRequester.requestFocus()
            }

            is LoadingState -> {
                showLoading = true
                focusManager.clearFocus(true)
            }

            is SuccessState -> {
                showLoading = false
                // Goes through dismiss() rather than onDismiss so the keyboard closes first.
                dismiss()
            }

            is ErrorState -> {
                showLoading = false
            }
        }
    }

    // The overlay is declared after the Column, so the Box draws it on top of the header and the
    // PIN field.
    Box {
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(color = AppTheme.colors.surface)
                .padding(top = 16.dp)
        ) {
            // The close button gets the local dismiss, so it also hides the keyboard before
            // reporting.
            Header(
                state,
                modifier = Modifier.padding(horizontal = 16.dp),
                onDismiss = ::dismiss
            )
            Spacer(modifier = Modifier.size(24.dp))
            PinCode(
                state,
                focusRequester,
                modifier = Modifier.align(Alignment.CenterHorizontally),
                onPinSubmitted = onPinSubmitted,
                onResetState = onResetState
            )
        }
        if (showLoading) {
            LoadingOverLay(modifier = Modifier)
        }
    }
}

/**
 * The title and subtitle come from the current state, so both texts change with every state.
 */
@Composable
private fun Header(
    state: PinVerificationState,
    modifier: Modifier = Modifier,
    onDismiss: () -> Unit
) {
    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        IconButton(
            onClick = onDismiss,
            modifier = Modifier.align(Alignment.End)
        ) {
            Icon(
                imageVector = Icons.Default.Close,
                contentDescription = "Close",
                tint = AppTheme.colors.onSurface
            )
        }
        HorizontalDivider(
            modifier = Modifier.padding(vertical = 16.dp),
            color = AppTheme.colors.divider
        )
        Text(
            text = state.title.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.titleMedium
        )
        Spacer(modifier = Modifier.size(8.dp))
        Text(
            text = state.subtitle.asString(),
            textAlign = TextAlign.Center,
            style = AppTheme.typography.bodyMedium
        )
    }
}

/**
 * The typed digits are remembered locally across recompositions. The shake runs while the state is
 * Error, and onResetState is called when it ends.
 */
@Composable
private fun PinCode(
    state: PinVerificationState,
    focusRequester: FocusRequester,
    modifier: Modifier = Modifier,
    onPinSubmitted: (String) -> Unit,
    onResetState: () -> Unit
) {
    var pin by remember { mutableStateOf("") }
    if (state == InputState) pin = ""
    val isError = state is ErrorState
    ShakeableContent(
        shakeTrigger = isError,
        modifier = modifier,
        onReset = onResetState
    ) {
        // Text longer than four characters is ignored, and once the pin reaches four characters it
        // goes to onPinSubmitted. The selection is rebuilt at the end each time, so the cursor
        // cannot move inside the digits. The decorationBox never calls the inner text field, so
        // only the slot row is drawn. NumberPassword asks for a numeric keyboard, and the Done
        // action does nothing.
        BasicTextField(
            value = TextFieldValue(pin, selection = TextRange(pin.length)),
            onValueChange = {
                if (it.text.length <= 4) pin = it.text
                if (pin.length == 4) onPinSubmitted(pin)
            },
            modifier = modifier.focusRequester(focusRequester),
            keyboardOptions = KeyboardOptions.Default.copy(
                keyboardType = KeyboardType.NumberPassword,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(onDone = {}),
            decorationBox = { PinInputFields(pin, 4, isError) }
        )
    }
}

/**
 * Each slot gets a 12 dp spacer before it and 12 dp of padding after it.
 */
@Composable
private fun PinInputFields(pin: String, totalInputSize: Int, isError: Boolean) {
    Row(
        horizontalArrangement = Arrangement.Center
    ) {
        repeat(totalInputSize) { index ->
            val char = if (index >= pin.length) INPUT_PLACEHOLDER else pin[index].toString()
            val isPlaceholder = char == INPUT_PLACEHOLDER
            // The active slot is the first empty one. For example, with pin "12" and four slots,
            // slot 2 is active and slot 3 is just empty.
            val isActive = pin.length == index
            Spacer(modifier = Modifier.size(12.dp))
            Text(
                modifier = Modifier.padding(end = 12.dp),
                text = char,
                style = AppTheme.typography.titleMedium,
                textAlign = TextAlign.Center,
                color = when {
                    // The order matters: an error colours every slot, then filled slots use
                    // onSurface, the active empty slot uses primary, and the rest use outline. For
                    // "12" that gives onSurface, onSurface, primary, outline.
                    isError -> AppTheme.colors.error
                    !isPlaceholder -> AppTheme.colors.onSurface
                    isActive -> AppTheme.colors.primary
                    else -> AppTheme.colors.outline
                }
            )
        }
    }
}

/**
 * Moves its content sideways each time shakeTrigger becomes true, then calls onReset once the
 * content is back at rest.
 */
@Composable
private fun ShakeableContent(
    shakeTrigger: Boolean,
    shakeFrames: Int = DEFAULT_SHAKE_FRAMES,
    modifier: Modifier = Modifier,
    onReset: () -> Unit,
    content: @Composable () -> Unit
) {
    val shakable = remember { Animatable(0f) }
    // Keyed on a Boolean, so two errors in a row with no false between them shake only once.
    LaunchedEffect(shakeTrigger) {
        if (shakeTrigger) {
            // Alternates between both sides, the range includes shakeFrames itself
            (0..shakeFrames).forEach { index ->
                val target = if (index % 2 == 0) SHAKE_X_TARGET else -SHAKE_X_TARGET
                // Each animateTo suspends until it ends, so the swings run one after another.
                shakable.animateTo(
                    target,
                    spring(stiffness = SHAKE_SPRING_STIFFNESS),
                )
            }
            // Uses the default spring back to zero, so the content is centred before onReset lets
            // the state move on.
            shakable.animateTo(0f)
            onReset()
        }
    }
    // The offset lambda reads the animated value during placement, so each frame moves the content
    // without recomposing it, rounded to whole pixels.
    Box(
        modifier = modifier.offset { IntOffset(shakable.value.roundToInt(), 0) }
    ) { content() }
}
