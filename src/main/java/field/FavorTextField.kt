package field

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import app.textfield.KeyboardConfig
import app.textfield.TrailingIcon

/** [InputField] with the label as its title and the supporting text shown as its error line. */
@Composable
fun FavorTextField(
    text: () -> String,
    keyboardOptions: KeyboardConfig,
    modifier: Modifier = Modifier,
    hint: String? = null,
    label: String? = null,
    supportingText: String? = null,
    trailingIcon: TrailingIcon? = null,
    onValueChange: (String) -> Unit,
) {
    InputField(
        inputText = text,
        modifier = modifier,
        title = label,
        error = supportingText,
        hint = hint,
        keyboardConfig = keyboardOptions,
        trailing = trailingIcon,
        onTextChanged = onValueChange,
    )
}

/** The same field for callers that pass the text as value. */
@Composable
fun AppTextField(
    value: () -> String,
    onValueChange: (String) -> Unit,
    keyboardOptions: KeyboardConfig,
    modifier: Modifier = Modifier,
    label: String? = null,
    supportingText: String? = null,
    trailingIcon: TrailingIcon? = null,
) {
    FavorTextField(value, keyboardOptions, modifier, null, label, supportingText, trailingIcon, onValueChange)
}
