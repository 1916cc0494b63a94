/*
 * Renders a profile-editing screen: the public EditProfileView takes a UiState of EditProfileState
 * plus the current first and last name strings, and turns edits, clears, save and photo taps into
 * ProfileEvents for onEvent, while back navigation pops the nav controller directly. The names are
 * held by the caller and passed back in, so typed text only appears once the caller supplies the
 * new value. The state passes through showAsync into a private EditProfileView, which stacks the
 * photo header, the two name fields, a divider and the private contact details. The name fields
 * share focus handling: Next on the first field moves to the second, and Done hides the keyboard.
 * A blank name shows an error caption and a warning icon.
 */
package unnamed

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Check
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TextField
import androidx.compose.material3.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import com.nortavo.neighborfavor.runner.features.profile.ui.api.ProfileImage
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.EditProfileState
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.ProfileEvent
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.showPrivateInformation
import com.nortavo.neighborfavor.runner.features.profile.ui.impl.R
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import com.nortavo.neighborfavor.runner.uiComponents.appbar.AppBar
import design.dialog.showAppDialog
import design.dialog.PrimaryDialogButton
import user.UserProfileImage
import java.util.Locale
import app.ralvidor.showAsync
import loader.LoaderErrorState
import ui.string.compose.asString
import theme.AppTheme
import theme.IconButtonSize
import theme.SpacingMedium
import theme.SpacingSmall
import app.state2.UiState
import app.text.UiText
import app.text.resource

/**
 * The text fields read the firstName and lastName parameters, not anything in state, so the name
 * values and the loaded state can update independently.
 */
@Composable
private fun EditProfileView(
    modifier: Modifier = Modifier,
    state: EditProfileState,
    firstName: String,
    lastName: String,
    onCaptureClick: () -> Unit,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onFirstNameClear: () -> Unit,
    onLastNameClear: () -> Unit,
) {
    // verticalScroll wraps the whole column, so the photo header, name fields and private details
    // all scroll together when they are taller than the space available.
    Column(
        modifier = modifier
            .verticalScroll(rememberScrollState())
            .fillMaxWidth()
            .background(AppTheme.colors.background),
    ) {
        // Tapping either the image or the edit icon inside ProfileCaptureView ends in
        // onCaptureClick.
        ProfileCaptureView(state.profileUrl) { onCaptureClick() }
        EditUsernameColumn(
            firstName = firstName,
            lastName = lastName,
            onFirstNameChange = { onFirstNameChange(it) },
            onLastNameChange = { onLastNameChange(it) },
            onFirstNameClear = { onFirstNameClear() },
            onLastNameClear = { onLastNameClear() },
        )
        // This divider sets the name fields apart from the block built from email, phone and legal
        // name.
        HorizontalDivider(thickness = 14.dp, color = AppTheme.colors.divider)
        showPrivateInformation(
            email = state.email,
            phone = state.phoneNumber,
            legalName = state.legalName,
        )
    }
}

@Composable
fun EditProfileView(
    asyncProfileState: UiState<EditProfileState>,
    firstName: String,
    lastName: String,
    onEvent: (ProfileEvent) -> Unit,
) {
    val navController = LocalNavController.current
    // Keyed on asyncProfileState, so a new LoaderErrorState is built only when that state object
    // changes and is reused across other recompositions; it holds resource references, resolved
    // later, not strings.
    val errorState = remember(asyncProfileState) {
        LoaderErrorState(
            title = resource(R.string.generic_error_title),
            subTitle = resource(R.string.generic_error_description),
        )
    }
    AppTheme {
        // The Scaffold's content padding goes to showAsync as its modifier, so whatever showAsync
        // draws stays inside the Scaffold insets.
        Scaffold { contentPaddings ->
            showAsync(
                asyncState = asyncProfileState,
                errorState = errorState,
                modifier = Modifier.padding(contentPaddings),
            ) { state ->
                state.dialogMessage?.let { message ->
                    ErrorDialog(message) { onEvent(ProfileEvent.DismissNotification) }
                }

                // A non-null dialogMessage adds ErrorDialog on every recomposition while it stays
                // set; dismissing only sends DismissNotification, and the dialog disappears once
                // the caller's state no longer carries a message.
                Column(Modifier.fillMaxSize()) {
                    // The check action sends SaveEvent, and the back arrow calls popBackStack
                    // without sending any ProfileEvent, so any unsaved name edits are not reported
                    // on the way out.
                    AppBar(
                        navigationIconRes = R.drawable.ic_appbar_back,
                        title = resource(R.string.profile),
                        actions = {
                            TextButton(onClick = { onEvent(ProfileEvent.SaveEvent) }) {
                                Icon(Icons.Default.Check, contentDescription = null)
                            }
                        },
                        onNavigationClick = {
                            navController.popBackStack()
                        },
                    )

                    // This resolves to the private overload through its parameter list, and each
                    // of its callbacks is mapped here to exactly one ProfileEvent.
                    EditProfileView(
                        state = state,
                        firstName = firstName,
                        lastName = lastName,
                        onCaptureClick = { onEvent(ProfileEvent.UpdateAvatar("")) },
                        onFirstNameChange = { onEvent(ProfileEvent.FirstNameChange(it)) },
                        onLastNameChange = { onEvent(ProfileEvent.LastNameChange(it)) },
                        onFirstNameClear = { onEvent(ProfileEvent.FirstNameClear) },
                        onLastNameClear = { onEvent(ProfileEvent.LastNameClear) },
                    )
                }
            }
        }
    }
}

/**
 * Both the system dismiss request and the button call onDismiss, so the caller receives the same
 * notification either way.
 */
@Composable
private fun ErrorDialog(
    message: UiText,
    onDismiss: () -> Unit,
) {
    // The button label is uppercased with Locale.ROOT so its casing does not change with the
    // device locale, for example the Turkish dotted i.
    showAppDialog(
        title = stringResource(id = R.string.generic_error_title),
        body = message.asString(),
        onDismissRequest = { onDismiss() },
        primaryButtonContent = {
            PrimaryDialogButton(
                buttonText = stringResource(id = R.string.action_dismiss).uppercase(Locale.ROOT),
                onClick = { onDismiss() },
            )
        },
    )
}

/**
 * Draws nothing, taking no space, unless the text is blank; blank includes whitespace, so a name
 * of three spaces still shows the invalid-name caption.
 */
@Composable
private fun ErrorForTextField(text: String) {
    if (text.isBlank()) {
        Text(
            text = stringResource(id = R.string.error_invalid_name),
            modifier = Modifier.padding(start = SpacingSmall),
            color = AppTheme.colors.error,
            style = AppTheme.typography.caption,
        )
    }
}

/**
 * user may be null and is handed to ProfileImage unchanged; the header is a full-width black box
 * with a 250 dp image centered and an edit button at the bottom end.
 */
@Composable
private fun ProfileCaptureView(
    user: UserProfileImage?,
    onClick: () -> Unit,
) {
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Black),
    ) {
        ProfileImage(
            userProfileImage = user,
            modifier = Modifier.size(250.dp).align(Alignment.Center),
            onClick = { onClick() },
        )
        // Because the size is applied after the padding, the button is inset by SpacingMedium from
        // the bottom-right corner.
        IconButton(
            onClick = { onClick() },
            modifier = Modifier
                .align(Alignment.BottomEnd)
                .padding(SpacingMedium)
                .then(Modifier.size(IconButtonSize)),
        ) {
            Icon(Icons.Default.Edit, contentDescription = null)
        }
    }
}

@Composable
private fun UsernameTextField(
    modifier: Modifier = Modifier,
    text: String,
    imeAction: ImeAction,
    keyboardActions: KeyboardActions,
    onValueChange: (String) -> Unit,
    onClear: () -> Unit,
) {
    // The trailing icon also shows validity: a blank field gets the exclamation icon in the error
    // color, otherwise the close icon in primary; both still call onClear when tapped.
    val icon = if (text.isBlank()) {
        R.drawable.ic_exclamation_circle_blue
    } else {
        R.drawable.ic_x_close
    }
    // The same tint drives the focused indicator, so a focused blank field shows an error-colored
    // underline while an unfocused one uses the outline color.
    val iconTint = if (text.isBlank()) {
        AppTheme.colors.error
    } else {
        AppTheme.colors.primary
    }

    // singleLine keeps the field to one line, so the keyboard's Enter key delivers the Next or
    // Done action rather than inserting a newline.
    TextField(
        value = text,
        onValueChange = { onValueChange(it) },
        modifier = modifier.fillMaxWidth(),
        textStyle = TextStyle(
            color = AppTheme.colors.textPrimary,
            fontSize = AppTheme.typography.body.fontSize,
            fontWeight = FontWeight.ExtraLight,
        ),
        trailingIcon = {
            IconButton(onClick = { onClear() }) {
                Icon(painter = painterResource(id = icon), contentDescription = null, tint = iconTint)
            }
        },
        keyboardOptions = KeyboardOptions.Default.copy(imeAction = imeAction),
        keyboardActions = keyboardActions,
        singleLine = true,
        shape = RoundedCornerShape(dimensionResource(id = R.dimen.space_12)),
        colors = TextFieldDefaults.colors(
            focusedIndicatorColor = iconTint,
            unfocusedIndicatorColor = AppTheme.colors.outline,
        ),
    )
}

/**
 * Only the last-name field carries the FocusRequester; the first field's onNext uses it to move
 * focus there.
 */
@Composable
private fun EditUsernameColumn(
    firstName: String,
    lastName: String,
    onFirstNameChange: (String) -> Unit,
    onLastNameChange: (String) -> Unit,
    onFirstNameClear: () -> Unit,
    onLastNameClear: () -> Unit,
) {
    // remember keeps one FocusRequester across recompositions, so the modifier on the last-name
    // field and the onNext callback refer to the same instance.
    val focusRequester = remember { FocusRequester() }
    // The controller can be null, hence the safe call before hide in the Done action.
    val keyboardController = LocalSoftwareKeyboardController.current
    val focusManager = LocalFocusManager.current

    // Each clear callback drops focus first and then reports the clear, so after clearing neither
    // field stays focused.
    Column(
        modifier = Modifier
            .padding(SpacingMedium),
    ) {
        Text(text = stringResource(id = R.string.name), style = AppTheme.typography.body)
        Spacer(Modifier.height(SpacingSmall))

        // First Name
        UsernameTextField(
            text = firstName,
            imeAction = ImeAction.Next,
            keyboardActions = KeyboardActions(onNext = { focusRequester.requestFocus() }),
            onValueChange = { onFirstNameChange(it) },
            onClear = {
                focusManager.clearFocus()
                onFirstNameClear()
            },
        )
        // The caption sits under its own field, and each field is checked separately against its
        // current text.
        ErrorForTextField(firstName)
        Spacer(Modifier.height(SpacingSmall))

        // Last Name
        UsernameTextField(
            modifier = Modifier.focusRequester(focusRequester),
            text = lastName,
            imeAction = ImeAction.Done,
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus()
            }),
            onValueChange = { onLastNameChange(it) },
            onClear = {
                focusManager.clearFocus()
                onLastNameClear()
            },
        )
        // The last name gets the same blank check, drawn below the last-name field.
        ErrorForTextField(lastName)
    }
}
