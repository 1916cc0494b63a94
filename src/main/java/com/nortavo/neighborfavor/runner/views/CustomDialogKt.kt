/*
 * Shows a modal dialog made of an optional icon, a bold title, a gray body text and zero or more
 * full-width buttons stacked one under another. CustomDialog lays these out in a rounded,
 * scrollable surface and hands each piece to the private DialogTitle, DialogBody and DialogButton
 * helpers. The buttons come from a map keyed by order value, so their sequence on screen follows
 * key order, not the order the map was built in. The dialog stays on screen for as long as the
 * caller keeps composing it. Neither a dismiss request nor a button click removes it here.
 */
package com.nortavo.neighborfavor.runner.views

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.nortavo.neighborfavor.R
import androidx.compose.material.MaterialTheme
import theme.spacingLarge
import theme.spacingMedium
import theme.spacingSmall
import theme.spacingXs
import widgets.AndroidText
import widgets.colorIntResource
import widgets.typefaceResource

/**
 * dismissDialog runs on a back press or an outside tap. Its default does nothing, so the caller
 * must stop composing this dialog to close it. The default properties turn off the platform width,
 * so the dialog spans the window minus the horizontal dialogPaddingValues.
 */
@Composable
fun CustomDialog(
    dialogPaddingValues: PaddingValues = PaddingValues(horizontal = spacingMedium),
    dialogProperties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    dismissDialog: () -> Unit = {},
    icon: (@Composable () -> Unit)? = null,
    title: String,
    body: String,
    buttons: Map<CustomDialogButtonOrder, Pair<CustomDialogButton, (() -> Unit)?>> = emptyMap()
) {
    Dialog(
        onDismissRequest = dismissDialog,
        properties = dialogProperties,
    ) {
        // Padding comes before verticalScroll, so the outer margin stays fixed while content
        // taller than the window scrolls inside the surface.
        Surface(
            modifier = Modifier
                .padding(dialogPaddingValues)
                .verticalScroll(rememberScrollState()),
            shape = RoundedCornerShape(spacingMedium),
            color = MaterialTheme.colors.surface
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Icon
                icon?.invoke()
                // Title
                DialogTitle(title = title)
                // Body
                DialogBody(body = body)
                // Buttons, in the order given by their keys
                buttons.toSortedMap().values.forEach { button ->
                    val (customDialogButton, onClick) = button
                    // Map keys are unique, so there is at most one button per order value. An
                    // empty map draws no buttons. A null handler still draws a clickable button
                    // that does nothing.
                    DialogButton(backgroundColor = customDialogButton.style.backgroundColor,
                    buttonName = customDialogButton.text,
                    buttonNameTextColor = customDialogButton.style.textColor,
                    onClick = onClick)
                }
            }
        }
    }
}

@Composable
private fun DialogBody(body: String) {
    // The large bottom padding is what separates the body from the first button, since each button
    // pads only its sides and bottom.
    AndroidText(
        body,
        dimensionResource(id = R.dimen.large_font_size),
        colorIntResource(R.color.gray),
        typefaceResource(R.font.circlifiy_text_regular),
        Modifier
            .padding(
                start = spacingMedium,
                top = spacingSmall,
                end = spacingMedium,
                bottom = spacingLarge
            )
    )
}

@Composable
private fun DialogButton(
    backgroundColor: Color = MaterialTheme.colors.primary,
    buttonName: String,
    buttonNameTextColor: Color = MaterialTheme.colors.surface,
    onClick: (() -> Unit)? = null
) {
    // The null check sits inside the lambda because Button needs a non-null onClick. A click never
    // closes the dialog by itself.
    Button(
        onClick = { onClick?.invoke() },
        modifier = Modifier
            .padding(start = spacingMedium, end = spacingMedium, bottom = spacingMedium)
            .fillMaxWidth()
            .heightIn(min = ButtonDefaults.MinHeight),
        shape  = RoundedCornerShape(spacingSmall),
        colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)
    ) {
        Text(
            text = buttonName,
            color = buttonNameTextColor,
            fontWeight = FontWeight.Bold,
            style = MaterialTheme.typography.button
        )
    }
}

@Composable
private fun DialogTitle(title: String) {
    // Only top padding is set here, because the body's top padding supplies the gap below the
    // title.
    Text(
        text = title,
        modifier = Modifier.padding(top = spacingLarge),
        color = MaterialTheme.colors.onSurface,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Center,
        style = MaterialTheme.typography.h6
    )
}
