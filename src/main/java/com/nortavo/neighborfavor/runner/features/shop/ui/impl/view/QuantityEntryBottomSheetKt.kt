/*
 * Shows a modal bottom sheet where the user enters either a whole-number count through a stepper
 * or a decimal weight through a text field, chosen by event.isRequestingWeight.
 * QuantityEntryBottomSheet wraps BottomSheetContent, which keeps the entered value as one string
 * in state. Whichever entry composable is shown reports each change upward through a callback that
 * overwrites that string. The confirm button passes the string and the event to onConfirm and is
 * enabled only while the string is non-blank; the weight field's Done key does the same when its
 * own text is non-blank.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.view

import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.favor.button.FavorButton
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopDrawables
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.ShopStrings
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.ShopPickEvent.QuantityEvent
import field.FavorTextField
import app.textfield.KeyboardConfig
import theme.AppTheme
import ui.string.compose.asString

/**
 * Opacity that getEnabledAlpha gives a stepper button that cannot currently be pressed.
 */
private const val DISABLED_ALPHA = .3f
/**
 * Starting count and lower bound of the stepper: decrement is enabled only while the count is
 * above this value.
 */
private const val MIN_STEP = 1
/**
 * Amount added or removed by each stepper tap.
 */
private const val STEP = 1

/**
 * Extra gap below the status bar inset, applied after statusBarsPadding so the two add up.
 */
private val TOP_OFFSET = 16.dp

/**
 * A bottom sheet for entering quantity or weight.
 * It adjusts the UI and validation based on [QuantityEntry.isRequestingWeight].
 *
 * @param event An event instance of [QuantityEntry].
 * @param sheetState The state of the bottom sheet.
 * @param onConfirm Callback invoked with the final entered text (quantity or weight) upon confirmation.
 * @param onDismiss Callback invoked when the sheet is dismissed or the user cancels.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun QuantityEntryBottomSheet(
    event: QuantityEvent.QuantityEntry,
    sheetState: SheetState,
    onConfirm: (String, QuantityEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // Swiping the sheet away or tapping outside it calls onDismiss, the same callback the header
    // close button uses.
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier
            .testTagAsResourceId("quantity_entry_bottom_sheet")
            .statusBarsPadding()
            .padding(top = TOP_OFFSET),
        sheetState = sheetState,
    ) {
        BottomSheetContent(
            event = event,
            onConfirm = onConfirm,
            onDismiss = onDismiss,
        )
    }
}

@Composable
internal fun BottomSheetContent(
    event: QuantityEvent.QuantityEntry,
    onConfirm: (String, QuantityEvent) -> Unit,
    onDismiss: () -> Unit,
) {
    // Latest value reported by the visible entry composable. It starts empty, so in weight mode
    // confirm stays disabled until the user types. In count mode QuantityEntry reports "1" on its
    // first composition, so confirm is enabled at once.
    var quantity by remember { mutableStateOf<String>("") }

    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.background)
            .padding(16.dp),
        contentAlignment = Alignment.TopStart,
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
        ) {
            // Header Section
            Header(
                event = event,
                onDismiss = onDismiss,
                modifier = Modifier
                    .testTagAsResourceId("sheet_header_container")
                    .padding(bottom = 16.dp),
            )

            HorizontalDivider(
                color = AppTheme.colors.divider,
            )

            Description(event)

            HorizontalDivider(
                color = AppTheme.colors.divider,
            )

            // In weight mode the keyboard Done action is wired to the same onConfirm call as the
            // button, so either one confirms with the current string.
            if (event.isRequestingWeight) {
                WeightEntry(
                    event = event,
                    onWeightChanged = { quantity = it },
                    onDone = { onConfirm(quantity, event) },
                )
            } else {
                // A null maximum becomes Float.MAX_VALUE, leaving increment enabled with no
                // practical cap. With a maximum of 3 the count goes 1, 2, 3, and then increment
                // disables because 3 < 3 is false.
                QuantityEntry(
                    event = event,
                    maxAmountAllowed = event.maxAmountAllowed ?: Float.MAX_VALUE,
                    onQuantityChanged = { quantity = it },
                )
            }

            // Only blankness is checked, so any text the weight filter lets through, such as
            // "0.5", enables the button.
            val confirmButtonEnabled = quantity.isNotBlank()
            // Kotlin's argument-free uppercase() is locale-invariant, so the label is uppercased
            // the same way on every device locale.
            val confirmLabel = stringResource(ShopStrings.confirm).uppercase()

            FavorButton(
                text = confirmLabel,
                onClick = { onConfirm(quantity, event) },
                modifier = Modifier
                    .testTagAsResourceId("quantity_confirm_button")
                    .align(Alignment.CenterHorizontally)
                    .fillMaxWidth()
                    .navigationBarsPadding(),
                enabled = confirmButtonEnabled,
            )
        }
    }
}

/**
 * Shows the event body. Only when itemDescription is non-null does it add a divider and the
 * description in medium weight below it.
 */
@Composable
fun Description(event: QuantityEvent.QuantityEntry) {
    Text(
        text = event.body.asString(),
        modifier = Modifier
            .testTagAsResourceId("item_description_title")
            .padding(vertical = 16.dp),
        style = AppTheme.typography.label,
    )

    if (event.itemDescription != null) {
        HorizontalDivider(
            color = AppTheme.colors.divider,
        )

        Text(
            text = event.itemDescription.asString(),
            modifier = Modifier
                .testTagAsResourceId("item_description_subtitle")
                .padding(vertical = 16.dp),
            fontWeight = FontWeight.Medium,
            style = AppTheme.typography.label,
        )
    }
}

/**
 * Lays out the event image tinted with onSurface, the title, and a close button pushed to the
 * trailing edge.
 */
@Composable
private fun Header(
    event: QuantityEvent.QuantityEntry,
    onDismiss: () -> Unit,
    modifier: Modifier = Modifier,
) {
    Row(
        modifier = modifier,
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Image(
            painter = painterResource(event.image),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.onSurface),
            contentDescription = "quantity entry",
            modifier = Modifier.size(24.dp),
        )

        Spacer(Modifier.size(16.dp))

        Text(
            text = event.title.asString(),
            modifier = Modifier
                .testTagAsResourceId("sheet_header_text"),
            style = AppTheme.typography.title,
        )

        // Takes all leftover row width so the close button sits at the end whatever the title
        // length.
        Spacer(
            modifier = Modifier
                .weight(1f),
        )

        IconButton(
            modifier = Modifier
                .testTagAsResourceId("sheet_close_button"),
            onClick = onDismiss,
            content = {
                Icon(
                    painter = painterResource(id = android.R.drawable.ic_menu_close_clear_cancel),
                    contentDescription = "Close",
                    tint = AppTheme.colors.onSurface,
                )
            },
        )
    }
}

/**
 * Keeps the count as Int state starting at MIN_STEP; remember keeps it across recompositions, not
 * after this composable leaves composition.
 */
@Composable
private fun QuantityEntry(
    event: QuantityEvent.QuantityEntry,
    maxAmountAllowed: Float,
    onQuantityChanged: (String) -> Unit,
) {
    var quantityText by remember {
        mutableIntStateOf(MIN_STEP)
    }
    // Runs on every composition, not only on taps, so the parent's string mirrors the count from
    // first display, before any tap.
    onQuantityChanged.invoke(quantityText.toString())

    Spacer(Modifier.size(16.dp))

    Row(
        horizontalArrangement = Arrangement.Start,
    ) {
        Text(
            text = event.entryTitle.asString(),
            modifier = Modifier
                .testTagAsResourceId("quantity_input_title")
                .align(alignment = Alignment.CenterVertically),
            style = AppTheme.typography.label,
        )

        Spacer(
            modifier = Modifier.weight(1f),
        )

        Row(
            modifier = Modifier
                .testTagAsResourceId("quantity_stepper_container")
                .background(
                    color = AppTheme.colors.surface,
                    shape = RoundedCornerShape(22.dp),
                ),
        ) {
            // Enabled and fully opaque only while the count is above MIN_STEP. Tapping at 2 gives
            // 1, and the button then dims to DISABLED_ALPHA and stops responding.
            StepperButton(
                modifier = Modifier
                    .testTagAsResourceId("decrement_quantity_button")
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(alpha = getEnabledAlpha(quantityText > MIN_STEP)),
                iconId = ShopDrawables.ic_minus_simple,
                onClickEnabled = quantityText > MIN_STEP,
                onClick = {
                    quantityText -= STEP
                    onQuantityChanged(quantityText.toString())
                },
            )

            // Shows the current count in a fixed 48dp width, so the stepper does not change size
            // as the number of digits changes.
            Text(
                text = quantityText.toString(),
                modifier = Modifier
                    .testTagAsResourceId("quantity_text")
                    .width(48.dp)
                    .align(alignment = Alignment.CenterVertically),
                color = AppTheme.colors.background,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.title,
            )

            // The Int count is compared with the Float maximum, so it is widened to Float. Each
            // tap adds STEP and reports the new count to the parent immediately.
            StepperButton(
                modifier = Modifier
                    .testTagAsResourceId("increment_quantity_button")
                    .align(alignment = Alignment.CenterVertically)
                    .alpha(alpha = getEnabledAlpha(quantityText < maxAmountAllowed)),
                iconId = ShopDrawables.ic_plus_simple,
                onClickEnabled = quantityText < maxAmountAllowed,
                onClick = {
                    quantityText += STEP
                    onQuantityChanged(quantityText.toString())
                },
            )
        }
    }
}

/**
 * Maps an enabled flag to full opacity or DISABLED_ALPHA. Callers pass the same condition they
 * pass as onClickEnabled, so look and behaviour match.
 */
private fun getEnabledAlpha(isEnabled: Boolean) =
    if (isEnabled) 1f else DISABLED_ALPHA

/**
 * The padding comes before the size, so the 24dp icon area sits inside a 10dp margin. Disabling
 * only blocks clicks; the caller applies the dimming.
 */
@Composable
private fun StepperButton(
    modifier: Modifier = Modifier,
    @DrawableRes iconId: Int,
    onClickEnabled: Boolean,
    onClick: () -> Unit,
) {
    IconButton(
        modifier = modifier
            .padding(10.dp)
            .size(24.dp),
        enabled = onClickEnabled,
        onClick = onClick,
    ) {
        Icon(
            modifier = Modifier,
            painter = painterResource(id = iconId),
            contentDescription = "Stepper button",
            tint = AppTheme.colors.background,
        )
    }
}

/**
 * inputText holds what the field shows, separate from the parent's string. Both are updated
 * together in onValueChange, so they hold the same accepted text.
 */
@Composable
fun WeightEntry(
    event: QuantityEvent.QuantityEntry,
    onWeightChanged: (String) -> Unit,
    onDone: () -> Unit,
) {
    var inputText by remember { mutableStateOf("") }

    Text(
        text = event.entryTitle.asString(),
        modifier = Modifier
            .testTagAsResourceId("weight_input_title")
            .padding(top = 16.dp),
        style = AppTheme.typography.label,
    )
    Spacer(
        modifier = Modifier
            .size(size = 8.dp),
    )
    // Define keyboard actions to handle 'Done' action
    val keyboardActions = KeyboardActions(
        onDone = {
            if (inputText.isNotBlank()) {
                onDone.invoke()
            }
        },
    )
    // Define keyboard options for decimal input and done action
    val keyboardOptions = KeyboardConfig(
        keyboardType = KeyboardType.Decimal,
        imeAction = ImeAction.Done,
        keyboardActions = keyboardActions,
    )

    // Text is supplied as a lambda reading inputText, so the field always shows the last accepted
    // value.
    FavorTextField(
        text = { inputText },
        hint = "0.000",
        modifier = Modifier
            .testTagAsResourceId("weight_input_field")
            .padding(bottom = 16.dp),
        keyboardOptions = keyboardOptions,
        onValueChange = { input ->
            val filteredText = input.filter { it.isDigit() || it == '.' }
            if (filteredText.count { it == '.' } <= 1) {
                // The parent is told before local state changes; both receive the same filtered
                // string.
                onWeightChanged.invoke(filteredText)
                inputText = filteredText
            }
        },
    )
}
