/*
 * Shared building blocks for form fields. Two composables draw a field's title and error text with
 * theme colours and spacing. A modifier asks for the focused field to be brought into view after a
 * short pause. A factory turns a TrailingIcon into a ready-made icon button slot.
 */
package favor.field.commons

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.relocation.BringIntoViewRequester
import androidx.compose.foundation.relocation.bringIntoViewRequester
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.LocalContentColor
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.text.font.FontWeight
import app.textfield.TrailingIcon
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import app.flow.CoroutineLauncher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import theme.AppTheme
import theme.fieldTextSpacing

/**
 * Top padding of fieldTextSpacing sets the gap between the field and the error message below it.
 */
@Composable
internal fun ErrorText(
    error: String,
    modifier: Modifier = Modifier,
) {
    Text(
        text = error,
        modifier = modifier.padding(top = fieldTextSpacing),
        color = AppTheme.colors.error,
        fontWeight = FontWeight.Medium,
        style = AppTheme.typography.bodySmall,
    )
}

@Composable
internal fun TitleText(
    title: String,
    isRequired: Boolean,
    modifier: Modifier = Modifier,
) {
    // A required field gets an asterisk appended, so a title of "Name" shows as "Name*".
    Text(
        text = if (isRequired) "$title*" else title,
        modifier = modifier.padding(bottom = fieldTextSpacing),
        color = AppTheme.colors.text,
        fontWeight = FontWeight.Medium,
        style = AppTheme.typography.titleSmall,
    )
}

/**
 * The composed block gives each field that uses this modifier its own coroutine scope and its own
 * requester.
 */
internal fun Modifier.modifierWithBringIntoView(): Modifier =
    composed {
        val scope: CoroutineScope = rememberCoroutineScope()
        val bringIntoViewRequester = BringIntoViewRequester()
        this
            .bringIntoViewRequester(bringIntoViewRequester)
            .onFocusChanged {
                // Only gaining focus triggers a request; losing focus does nothing.
                if (it.isFocused) {
                    CoroutineLauncher.launch(scope) {
                        delay(200)
                        bringIntoViewRequester.bringIntoView()
                    }
                }
            }
    }

/**
 * This returns a composable lambda instead of drawing anything, so the caller can pass the result
 * wherever a trailing-icon slot is expected.
 */
internal fun trailingIconButton(trailingIcon: TrailingIcon): @Composable () -> Unit =
    {
        CompositionLocalProvider(LocalContentColor provides AppTheme.colors.onSurface) {
            IconButton(
                onClick = trailingIcon.onIconClicked,
                modifier = Modifier.testTagAsResourceId("favor-field-trailing-icon"),
            ) {
                Icon(
                    imageVector = trailingIcon.imageVector,
                    contentDescription = trailingIcon.contentDescription,
                    tint = trailingIcon.tint ?: AppTheme.colors.onSurfaceVariant,
                )
            }
        }
    }
