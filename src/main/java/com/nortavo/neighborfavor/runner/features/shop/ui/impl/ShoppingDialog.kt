/*
 * Shows a shopping dialog whose title, header image, body and two buttons all come from one
 * DialogEvent, placed into the slots of showAppDialogSlots. The title, body and each button render
 * nothing when their text is null or resolves to a blank string. The header slot is passed as null
 * when the event has neither an icon URL nor a drawable. Button taps go back to the caller through
 * onDialogAction as PRIMARY or SECONDARY. Both buttons go through DialogButton, so they share the
 * same size and style.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material.ButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.button.AppButtonDefaults
import androidx.compose.material.Button
import androidx.compose.material.Text
import coil.compose.AsyncImage
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.model.event.DialogEvent
import com.nortavo.neighborfavor.runner.tools.imageutils.pngImageUrlSquare
import design.dialog.DialogBody
import design.dialog.showAppDialogSlots
import design.dialog.DialogTitle
import androidx.compose.ui.text.font.FontWeight
import widgets.colorIntResource
import ui.string.compose.asString
import app.text.UiText
import theme.AppTheme

/**
 * Holds no state of its own. What is shown depends only on event, and the caller reacts to the
 * reported action type.
 */
@Composable
fun ShoppingDialog(event: DialogEvent, onDialogAction: (DialogEvent.DialogActionType) -> Unit) {

    showAppDialogSlots(
        titleContent = {
            event.title?.asString()?.takeIf { it.isNotBlank() }?.let {
                // A title that resolves to, for example, "  " fails takeIf, so the slot lambda
                // emits nothing.
                DialogTitle(
                    it,
                    modifier = Modifier.testTagAsResourceId("title"),
                    textFontWeight = FontWeight.Bold
                )
            }
        },
        modifier = Modifier.testTagAsResourceId("shopping_dialog"),
        // The remote icon takes precedence over the local drawable
        headerContent = if (event.iconUrl == null && event.image == null) null else {
            {
                // The elvis fallback runs only when iconUrl is null, because the let around
                // AsyncImage yields Unit rather than null once a URL is present.
                event.iconUrl?.let {
                    // The image model is the URL after pngImageUrlSquare has been applied with an
                    // 80 dp size.
                    AsyncImage(
                        model = pngImageUrlSquare(it, 80.dp),
                        contentDescription = null,
                    )
                } ?: event.image?.let {
                    // The event's drawable resource id is used here and is reached only when there
                    // is no iconUrl.
                    Image(
                        painter = painterResource(id = it),
                        contentDescription = "no sub warning"
                    )
                }
            }
        },
        primaryButtonContent = {
            PrimaryButton(event.primaryButtonText, event.primaryButtonColor, onDialogAction)
        },
        secondaryButtonContent = {
            SecondaryButton(event.secondaryButtonText, onDialogAction)
        },
        bodyContent = {
            event.body?.asString()?.takeIf { it.isNotBlank() }?.let {
                // The body follows the same blank-text rule as the title and takes its text color
                // from the foreground_primary color resource.
                DialogBody(
                    it,
                    modifier = Modifier.testTagAsResourceId("shopping_dialog_body"),
                    textColor = colorIntResource(R.color.foreground_primary),
                )
            }
        },
    )
}

/**
 * The color parameter is a color resource id resolved through colorResource, so it must name a
 * color resource. The button's content color comes from the theme.
 */
@Composable
private fun PrimaryButton(
    text: UiText?,
    color: Int,
    onDialogAction: (DialogEvent.DialogActionType) -> Unit,
) {
    text?.asString()?.takeIf { it.isNotBlank() }?.let {
        DialogButton(
            modifier = Modifier.testTagAsResourceId("primary_button"),
            text = it,
            onClick = { onDialogAction(DialogEvent.DialogActionType.PRIMARY) },
            colors = AppButtonDefaults.buttonColors(
                colorResource(id = color),
                AppTheme.colors.primaryButtonContent
            )
        )
    }
}

/**
 * Background and content colors both come from the theme, so the event cannot change them, unlike
 * the primary button.
 */
@Composable
private fun SecondaryButton(
    text: UiText?,
    onDialogAction: (DialogEvent.DialogActionType) -> Unit,
) {
    text?.asString()?.takeIf { it.isNotBlank() }?.let {
        DialogButton(
            modifier = Modifier.testTagAsResourceId("secondary_button"),
            text = it,
            onClick = { onDialogAction(DialogEvent.DialogActionType.SECONDARY) },
            colors = AppButtonDefaults.buttonColors(
                AppTheme.colors.secondaryButtonBackground,
                AppTheme.colors.secondaryButtonContent
            )
        )
    }
}

/**
 * Gives both buttons full width, a 48 dp height, flat elevation and no content padding. The label
 * is uppercased, so "Confirm" shows as "CONFIRM".
 */
@Composable
private fun DialogButton(
    modifier: Modifier = Modifier,
    text: String,
    onClick: () -> Unit,
    colors: ButtonColors,
) {
    Button(
        onClick = onClick,
        modifier = modifier
            .fillMaxWidth()
            .height(48.dp),
        elevation = AppButtonDefaults.flatButtonElevation(),
        colors = colors,
        contentPadding = PaddingValues(0.dp),
    ) { Text(text = text.uppercase()) }
}
