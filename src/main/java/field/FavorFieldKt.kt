/*
 * Builds an outlined Compose text input. InputField places EditTextField inside FieldContainer,
 * which stacks an optional title, the field and an optional error message in a column.
 * EditTextField drives a BasicTextField from a text supplier. It keeps its own remembered
 * TextFieldValue for the cursor and composition, while the shown text always comes from the
 * caller. Edits reach the caller through onTextChanged only when the text really changed, the
 * field is not loading and any length limit holds. The decoration box draws the border, the hint,
 * the leading content, and either a trailing icon or a progress indicator.
 */
package field

import androidx.compose.foundation.interaction.InteractionSource
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.TextFieldValue
import androidx.compose.ui.text.input.VisualTransformation
import app.textfield.KeyboardConfig
import app.textfield.Multiline
import app.textfield.TitleAccessory
import app.textfield.TrailingIcon
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import favor.field.commons.ErrorText
import favor.field.commons.TitleText
import favor.field.commons.modifierWithBringIntoView
import favor.field.commons.trailingIconButton
import theme.AppTheme
import theme.defaultMultilineHeight
import theme.fieldBottomPadding
import theme.fieldPadding
import theme.singleLineFieldHeight

/**
 * The caller owns the text. An edit that is not passed on through onTextChanged leaves inputText
 * unchanged, so the next composition shows the caller's text again. The cursor and composition
 * still come from the edit.
 */
@Composable
fun EditTextField(
    inputText: () -> String,
    multiline: Multiline,
    keyboardConfig: KeyboardConfig,
    modifier: Modifier = Modifier,
    hint: String? = null,
    maxLength: Int? = null,
    isError: Boolean = false,
    trailing: TrailingIcon? = null,
    isLoading: Boolean = false,
    enabled: Boolean = true,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leading: (@Composable () -> Unit)? = null,
    onTextChanged: (String) -> Unit
) {
    // The same source goes to BasicTextField, the decoration box and the border, so they all react
    // to the same focus state and set the border colour from it.
    val interactionSource = remember { MutableInteractionSource() }
    // The height is fixed: the multiline height for multiline fields, otherwise the single-line
    // height.
    val fieldModifier = modifier.fillMaxWidth().withFieldHeight(multiline = multiline)
    val text = inputText()
    // This state survives text changes. Only the first composition places the cursor at the end of
    // the initial text.
    val textFieldValue = rememberTextFieldValue(text = text)
    // Merges the caller's current text with the remembered selection and composition.
    val value = textFieldValue.value.copy(text = text)

    // Keeps the remembered selection and composition in line with the shown value.
    SideEffect {
        // Only selection and composition are compared here. The text is replaced from inputText on
        // every composition, so storing it would add nothing.
        if (value.isValueChanged(other = textFieldValue.value)) {
            textFieldValue.value = value
        }
    }

    // Keyed on the caller's text, so it resets whenever the caller accepts new text. It lets
    // changes to only the cursor or composition pass without a callback. For example, tapping to
    // move the cursor gives isSameText true, so onTextChanged is not called.
    var lastTextValue by remember(text) { mutableStateOf(text) }

    // The field is disabled while loading as well as when enabled is false.
    BasicTextField(
        value = value,
        modifier = fieldModifier.testTagAsResourceId("favor-field-input"),
        enabled = enabled && !isLoading,
        keyboardOptions = keyboardConfig.toKeyboardOptions(),
        keyboardActions = keyboardConfig.keyboardActions,
        maxLines = if (multiline.isMultiline) multiline.maxLines else 1,
        singleLine = multiline.isMultiline.not(),
        textStyle = fieldTextStyle(),
        cursorBrush = cursorBrush(isError = isError),
        onValueChange = { newTextFieldValueState ->
            textFieldValue.value = newTextFieldValueState

            val isSameText = lastTextValue == newTextFieldValueState.text
            lastTextValue = newTextFieldValueState.text

            if (!isSameText) {
                // Edits made while loading are dropped even though the new selection is kept.
                if (!isLoading) {
                    if (maxLength != null) {
                        // An edit is passed on only up to the limit. With maxLength 5, going from
                        // "abcde" to "abcdef" (length 6) is not reported, so the field keeps
                        // showing "abcde".
                        if (newTextFieldValueState.text.length <= maxLength) {
                            onTextChanged(newTextFieldValueState.text)
                        }
                    } else {
                        onTextChanged(newTextFieldValueState.text)
                    }
                }
            }
        },
        visualTransformation = visualTransformation,
        interactionSource = interactionSource,
        decorationBox = { innerTextField ->
            GetOutlinedTextFieldSettings(
                inputText = inputText,
                multiline = multiline,
                interactionSource = interactionSource,
                innerTextField = innerTextField,
                hint = hint,
                trailing = trailing,
                isError = isError,
                isLoading = isLoading,
                leading = leading
            )
        }
    )
}

/**
 * remember has no key, so this value is created once per composition position and never rebuilt
 * from a later text.
 */
@Composable
private fun rememberTextFieldValue(text: String): MutableState<TextFieldValue> = remember {
    mutableStateOf(
        TextFieldValue(text = text, selection = TextRange(text.length))
    )
}

/**
 * Runs during composition and asks the keyboard to hide whenever loading is true and a keyboard
 * controller is available.
 */
@Composable
private fun HideKeyboardIfLoading(isLoading: Boolean) {
    val softwareKeyboardController = LocalSoftwareKeyboardController.current
    if (isLoading && softwareKeyboardController != null) {
        softwareKeyboardController.hide()
    }
}

/**
 * Ignores the text because the text always comes from the caller. Only cursor and composition
 * differences count.
 */
private fun TextFieldValue.isValueChanged(other: TextFieldValue) =
    selection != other.selection || composition != other.composition

/**
 * Copies capitalization, keyboard type and IME action from the config. The config's keyboard
 * actions are passed to BasicTextField separately.
 */
private fun KeyboardConfig.toKeyboardOptions(): KeyboardOptions = KeyboardOptions(
    capitalization = capitalization,
    keyboardType = keyboardType,
    imeAction = imeAction
)

/**
 * Colours the cursor with the error colour when the field is in error, otherwise with the primary
 * colour.
 */
@Composable
private fun cursorBrush(isError: Boolean): Brush =
    if (isError) {
        SolidColor(AppTheme.colors.error)
    } else {
        SolidColor(AppTheme.colors.primary)
    }

// Trailing content shown while the field is loading.
private fun loadingIndicator(): @Composable () -> Unit = {
    CircularProgressIndicator()
}

/**
 * Wraps any field content in a column that uses the bring-into-view modifier. Children appear in a
 * fixed order: title, field, then error.
 */
@Composable
fun FieldContainer(
    modifier: Modifier = Modifier,
    title: String? = null,
    titleAccessory: TitleAccessory? = null,
    error: String? = null,
    highlightTitle: Boolean = false,
    isLoading: Boolean = false,
    editTextField: @Composable () -> Unit
) {
    // Called before the column, so the keyboard is hidden whenever the container is composed while
    // loading.
    HideKeyboardIfLoading(isLoading)

    Column(
        modifier = modifier
            .modifierWithBringIntoView()
    ) {
        if (title != null) {
            TitleText(
                title,
                highlightTitle,
                Modifier.testTagAsResourceId("favor-field-title")
            )
        }

        editTextField()

        // The error text appears below the field only when error is non-null.
        error?.let { text ->
            ErrorText(
                text,
                Modifier.testTagAsResourceId("favor-field-error")
            )
        }
    }
}

/**
 * Public entry point that joins the container and the text field. The field is marked as in error
 * exactly when error is non-null, so one parameter drives both the error text and the red styling.
 */
@Composable
fun InputField(
    inputText: () -> String,
    modifier: Modifier = Modifier,
    title: String? = null,
    titleAccessory: TitleAccessory? = null,
    error: String? = null,
    highlightTitle: Boolean = false,
    hint: String? = null,
    multiline: Multiline = Multiline(false, defaultMultilineHeight, 1),
    maxLength: Int? = null,
    keyboardConfig: KeyboardConfig = KeyboardConfig(),
    trailing: TrailingIcon? = null,
    isLoading: Boolean = false,
    visualTransformation: VisualTransformation = VisualTransformation.None,
    leading: (@Composable () -> Unit)? = null,
    onTextChanged: (String) -> Unit
) {
    // Title, error and loading go to the container; the editing options go to the inner field.
    FieldContainer(
        modifier = modifier,
        title = title,
        titleAccessory = titleAccessory,
        error = error,
        highlightTitle = highlightTitle,
        isLoading = isLoading
    ) {
        EditTextField(
            inputText = inputText,
            multiline = multiline,
            keyboardConfig = keyboardConfig,
            hint = hint,
            maxLength = maxLength,
            isError = error != null,
            trailing = trailing,
            isLoading = isLoading,
            visualTransformation = visualTransformation,
            leading = leading,
            onTextChanged = onTextChanged
        )
    }
}

@Composable
private fun fieldTextStyle(): TextStyle = AppTheme.typography.body.copy(
    color = AppTheme.colors.primaryText,
    fontWeight = FontWeight.Normal
)

/**
 * Appends the height after any size modifiers already on the chain.
 */
private fun Modifier.withFieldHeight(
    multiline: Multiline,
): Modifier =
    then(
        if (multiline.isMultiline) {
            Modifier.height(multiline.multilineHeight)
        } else {
            Modifier.height(singleLineFieldHeight)
        }
    )

/**
 * Supplies the outlined look for BasicTextField's decoration slot. The current text is passed so
 * the decoration box can tell whether to show the placeholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun GetOutlinedTextFieldSettings(
    inputText: () -> String,
    multiline: Multiline,
    interactionSource: InteractionSource,
    innerTextField: @Composable () -> Unit,
    hint: String? = null,
    trailing: TrailingIcon? = null,
    isError: Boolean = false,
    isLoading: Boolean = false,
    leading: (@Composable () -> Unit)? = null
) {
    // Loading takes priority: the progress indicator replaces any trailing icon. With neither, no
    // trailing slot is drawn.
    val trailingContent = when {
        isLoading -> loadingIndicator()
        trailing != null -> trailingIconButton(trailing)
        else -> null
    }

    // Enabled is fixed to true, so the decoration keeps its enabled colours while the inner field
    // is disabled during loading. No visual transformation is used here because BasicTextField
    // already applies it.
    TextFieldDefaults.OutlinedTextFieldDecorationBox(
        value = inputText(),
        innerTextField = innerTextField,
        enabled = true,
        singleLine = !multiline.isMultiline,
        colors = TextFieldDefaults.outlinedTextFieldColors(
            backgroundColor = AppTheme.colors.fieldBackground
        ),
        contentPadding = TextFieldDefaults.outlinedTextFieldPadding(
            start = fieldPadding,
            top = fieldPadding,
            bottom = fieldBottomPadding
        ),
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = isError,
        placeholder = {
            if (hint != null) {
                // Drawn only when a hint is given, and styled in the body type with the secondary
                // colour.
                Text(
                    text = hint,
                    modifier = Modifier.testTagAsResourceId("favor-field-hint"),
                    color = AppTheme.colors.secondary,
                    fontWeight = FontWeight.Normal,
                    style = AppTheme.typography.body
                )
            }
        },
        leadingIcon = leading,
        trailingIcon = trailingContent,
        border = {
            TextFieldDefaults.BorderBox(
                enabled = true,
                isError = isError,
                interactionSource = interactionSource,
                colors = TextFieldDefaults.outlinedTextFieldColors(
                    focusedBorderColor = AppTheme.colors.primary,
                    unfocusedBorderColor = AppTheme.colors.secondary,
                    errorBorderColor = AppTheme.colors.error
                ),
                shape = RoundedCornerShape(fieldPadding)
            )
        }
    )
}
