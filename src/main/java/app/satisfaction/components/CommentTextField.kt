/*
 * Shows a fixed-height, full-width comment field with the caller's charCountdown text drawn over
 * its bottom-right corner. The field is controlled: it shows value and reports each edit through
 * onValueChange without keeping the text itself. The caller must therefore pass the new text back
 * for typing to appear. On first composition it asks for keyboard focus once.
 */
package app.satisfaction.components

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import theme.AppTheme

@Composable
fun CommentTextField(
    value: String,
    onValueChange: (String) -> Unit,
    charCountdown: String,
) {
    // The requester is remembered so the same instance stays attached to the field across
    // recompositions. A new one on each pass would not be tied to the node the effect focuses.
    val focusRequester = remember { FocusRequester() }
    // Keying on Unit runs this only when the composable enters composition, not on each
    // recomposition. Focus is therefore not taken back after the user moves it away.
    LaunchedEffect(Unit) {
        focusRequester.requestFocus()
    }

    Box(contentAlignment = Alignment.TopStart) {
        TextField(
            modifier =
                Modifier
                    .height(125.dp)
                    .fillMaxWidth()
                    .focusRequester(focusRequester),
            value = value,
            onValueChange = onValueChange,
            textStyle =
                AppTheme.typography.body.copy(
                    fontWeight = FontWeight.SemiBold,
                ),
            placeholder = {
                Text(
                    "Enter your comments",
                    color = AppTheme.colors.hint,
                    fontWeight = FontWeight.SemiBold,
                    style = AppTheme.typography.body,
                )
            },
            maxLines = 4,
            shape = RoundedCornerShape(8.dp),
            colors =
                TextFieldDefaults.textFieldColors(
                    textColor = AppTheme.colors.foreground,
                    backgroundColor = AppTheme.colors.surface,
                    cursorColor = AppTheme.colors.primary,
                    focusedIndicatorColor = AppTheme.colors.primary,
                    unfocusedIndicatorColor = AppTheme.colors.secondary,
                ),
        )
        // Declared after the TextField, so the Box draws it on top. The end and bottom padding
        // keep it inside the field's corner.
        Text(
            modifier =
                Modifier
                    .align(Alignment.BottomEnd)
                    .padding(
                        start = 0.dp,
                        top = 0.dp,
                        end = 16.dp,
                        bottom = 10.dp,
                    ),
            text = charCountdown,
            color = AppTheme.colors.hint,
            fontWeight = FontWeight.SemiBold,
            style = AppTheme.typography.body,
        )
    }
}
