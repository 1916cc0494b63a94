package textfield

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.KeyboardConfig
import app.textfield.TrailingIcon
import field.InputField

/** [InputField] with a title (label), a hint (placeholder) and an optional length limit. */
@Composable
fun Field(
    fieldText: () -> String,
    keyboardOption: KeyboardConfig,
    onTextChanged: (String) -> Unit,
    fieldModifier: Modifier = Modifier,
    label: String? = null,
    placeholder: String? = null,
    maxLength: Int? = null,
    trailingIcon: TrailingIcon? = null,
    transformations: VisualTransformation = VisualTransformation.None,
) {
    InputField(
        inputText = fieldText,
        modifier = fieldModifier,
        title = label,
        hint = placeholder,
        maxLength = maxLength,
        keyboardConfig = keyboardOption,
        trailing = trailingIcon,
        visualTransformation = transformations,
        onTextChanged = onTextChanged,
    )
}
