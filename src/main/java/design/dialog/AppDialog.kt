/*
 * Composables that build app-styled dialogs from themed pieces. showAppDialog wraps plain title
 * and body strings into DialogTitle and DialogBody slots and forwards everything to
 * showAppDialogSlots. showAppDialogSlots opens a Dialog holding a padded, vertically scrollable
 * rounded Surface and hands all slots to DialogLayout. PrimaryDialogButton and
 * SecondaryDialogButton differ only in default colors, and both wrap DialogButtonText in
 * DialogButton. Styling defaults come from AppTheme and resources, and they are evaluated during
 * composition each time a caller omits them.
 */
package design.dialog

import android.graphics.Typeface
import android.view.Gravity
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import resources.R
import theme.AppTheme
import theme.buttonCornerRadius
import theme.buttonHeight
import theme.dialogSpacing
import widgets.AndroidText
import widgets.colorIntResource
import widgets.typefaceResource

/**
 * Dialog body text, drawn with a resource-backed size, color and typeface.
 */
@Composable
fun DialogBody(
    body: String,
    modifier: Modifier = Modifier,
    textSize: Dp = dimensionResource(R.dimen.dialog_body_text_size),
    textColor: Int = colorIntResource(R.color.dialog_body_text),
    typeface: Typeface = typefaceResource(R.font.dialog_body),
    gravity: Int = Gravity.CENTER,
) {
    // Arguments are positional, and textColor and gravity are both Int, so swapping them here or
    // in AndroidText would still compile while drawing wrongly.
    AndroidText(body, textSize, textColor, typeface, modifier, gravity)
}

/**
 * Full-width dialog button.
 *
 * @param onClick Callback fired when the button is pressed; a null value makes the press a no-op.
 */
@Composable
fun DialogButton(
    modifier: Modifier = Modifier,
    buttonColors: ButtonColors = ButtonDefaults.buttonColors(backgroundColor = AppTheme.colors.primary),
    onClick: (() -> Unit)? = null,
    content: @Composable (RowScope.() -> Unit)
) {
    // Caller modifiers run first, then width and height are forced, so a caller cannot shrink the
    // button through modifier. Button needs a non-null onClick, so a null callback becomes a
    // lambda that does nothing while the button stays enabled.
    Button(
        shape = RoundedCornerShape(buttonCornerRadius),
        modifier = modifier
            .fillMaxWidth()
            .height(buttonHeight),
        onClick = { onClick?.invoke() },
        colors = buttonColors,
        content = content,
    )
}

/**
 * Dialog button text.
 */
@Composable
fun DialogButtonText(
    text: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.surface,
    textFontWeight: FontWeight = FontWeight.SemiBold,
    textAlign: TextAlign? = TextAlign.Center,
    textStyle: TextStyle = AppTheme.typography.button,
) {
    // The explicit color and fontWeight take precedence over the values inside textStyle. A null
    // textAlign leaves the style's own alignment in effect.
    Text(
        text = text,
        modifier = modifier,
        color = color,
        fontWeight = textFontWeight,
        textAlign = textAlign,
        style = textStyle,
    )
}

/**
 * Dialog title text using [textStyle].
 */
@Composable
fun DialogTitle(
    title: String,
    modifier: Modifier = Modifier,
    color: Color = AppTheme.colors.textPrimary,
    textFontWeight: FontWeight = FontWeight.SemiBold,
    textAlign: TextAlign? = TextAlign.Center,
    textStyle: TextStyle = AppTheme.typography.title,
) {
    // Same precedence as DialogButtonText: explicit color and weight override the title style, and
    // a null textAlign defers to it.
    Text(
        text = title,
        modifier = modifier,
        color = color,
        fontWeight = textFontWeight,
        textAlign = textAlign,
        style = textStyle,
    )
}

/**
 * Default dialog, configured by text values.
 */
@Composable
fun showAppDialog(
    title: String,
    body: String,
    modifier: Modifier = Modifier,
    dialogContent: (@Composable () -> Unit)? = null,
    primaryButtonContent: (@Composable () -> Unit)? = null,
    secondaryButtonContent: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismissRequest: () -> Unit = {},
    headerContent: (@Composable () -> Unit)? = null,
) {
    // The strings are captured in lambdas so that DialogTitle and DialogBody are composed inside
    // the dialog. Arguments are passed by name, so the differing parameter order of the two
    // functions does not matter.
    showAppDialogSlots(
        titleContent = { DialogTitle(title) },
        modifier = modifier,
        headerContent = headerContent,
        dialogContent = dialogContent,
        primaryButtonContent = primaryButtonContent,
        secondaryButtonContent = secondaryButtonContent,
        properties = properties,
        onDismissRequest = onDismissRequest,
        bodyContent = { DialogBody(body) },
    )
}

/**
 * Slot-enabled dialog: a scrollable rounded surface hosting the dialog layout.
 */
@Composable
fun showAppDialogSlots(
    titleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headerContent: (@Composable () -> Unit)? = null,
    dialogContent: (@Composable () -> Unit)? = null,
    primaryButtonContent: (@Composable () -> Unit)? = null,
    secondaryButtonContent: (@Composable () -> Unit)? = null,
    properties: DialogProperties = DialogProperties(usePlatformDefaultWidth = false),
    onDismissRequest: () -> Unit = {},
    bodyContent: @Composable () -> Unit,
) {
    // With the default properties, platform width limits are off, and the Surface padding below is
    // what keeps side margins. The default onDismissRequest does nothing, so back presses and
    // outside taps leave the dialog shown unless the caller passes a handler that stops composing
    // it.
    Dialog(onDismissRequest = onDismissRequest, properties = properties) {
        // Padding comes before verticalScroll, so the margin sits outside the scrolling area. The
        // scroll state is remembered, so the position survives recomposition. The corner radius
        // reuses dialogSpacing.
        Surface(
            modifier = modifier
                .padding(horizontal = dialogSpacing)
                .verticalScroll(rememberScrollState()),
            color = AppTheme.colors.surface,
            shape = RoundedCornerShape(dialogSpacing),
        ) {
            // The slots are passed positionally in this order: title, modifier, header, dialog,
            // primary, secondary, body. This modifier is new, so the caller's modifier applies
            // only to the Surface, and its padding adds a second horizontal inset inside the
            // surface.
            DialogLayout(
                titleContent,
                Modifier
                    .padding(horizontal = dialogSpacing)
                    .fillMaxWidth(),
                headerContent,
                dialogContent,
                primaryButtonContent,
                secondaryButtonContent,
                bodyContent,
            )
        }
    }
}

/**
 * Primary dialog button with a filled background.
 *
 * @param buttonText Text drawn inside the button.
 * @param backgroundColor Button fill color.
 * @param textColor Button text color.
 * @param onClick Callback fired when the button is pressed. Defaults to a no-op.
 */
@Composable
fun PrimaryDialogButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.primary,
    textColor: Color = AppTheme.colors.onPrimary,
    onClick: (() -> Unit)? = {},
) {
    // The default onClick is an empty lambda rather than null, and both do nothing. Only the
    // background is overridden, so the other button colors come from ButtonDefaults. The trailing
    // lambda becomes DialogButton's content.
    DialogButton(modifier, ButtonDefaults.buttonColors(backgroundColor = backgroundColor), onClick) {
        DialogButtonText(buttonText, color = textColor)
    }
}

/**
 * Secondary dialog button.
 *
 * @param buttonText Text drawn inside the button.
 * @param backgroundColor Button fill color.
 * @param textColor Button text color.
 * @param onClick Callback fired when the button is pressed. Defaults to a no-op.
 */
@Composable
fun SecondaryDialogButton(
    buttonText: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color = AppTheme.colors.secondary,
    textColor: Color = AppTheme.colors.textPrimary,
    onClick: (() -> Unit)? = {},
) {
    // Identical to PrimaryDialogButton except for the secondary background and the textPrimary
    // text defaults.
    DialogButton(modifier, ButtonDefaults.buttonColors(backgroundColor = backgroundColor), onClick) {
        DialogButtonText(buttonText, color = textColor)
    }
}
