/*
 * Renders the runner profile screen in Compose from a UiState<ProfileState>. ProfileScreen passes
 * that state to showAsync, which shows a loader error with a retry action on failure and otherwise
 * hands the loaded ProfileState to its content lambda. The lambda draws the app bar, an error
 * dialog when the avatar flagged an error, and showProfileContent. showProfileContent stacks the
 * header, the name section and the private information section in one scrolling column, and the
 * two lower sections both use showProfileRow for their label and value pairs. Every click is
 * passed to a callback supplied by the caller, so the only state these composables hold is the
 * remembered error state and the scroll position.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.ralvidor.showAsync
import app.state2.UiState
import app.text.resource
import design.dialog.PrimaryDialogButton
import design.dialog.showAppDialog
import loader.LoaderErrorState
import navigation.NavigationAppBarController
import theme.AppTheme
import theme.itemSpacing
import theme.screenPadding
import ui.string.compose.asString
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.features.profile.ui.api.ProfileImage
import com.nortavo.neighborfavor.runner.uiComponents.appbar.AppBar

/**
 * Builds a dialog with only a primary button, which calls onDismissClick; the button label is the
 * dismiss string upper-cased when it is composed.
 */
@Composable
private fun showErrorDialog(onDismissClick: () -> Unit) {
    showAppDialog(
        title = stringResource(R.string.generic_error_title),
        body = stringResource(R.string.error_cannot_update_profile_pic),
        primaryButtonContent = {
            PrimaryDialogButton(stringResource(R.string.action_dismiss).uppercase(), onClick = { onDismissClick() })
        },
    )
}

/**
 * Three label and value rows with a thin divider between each pair and none after the last, under
 * a sub-header and a top spacer of screenPadding.
 */
@Composable
fun showPrivateInformation(
    modifier: Modifier = Modifier,
    email: String,
    phone: String,
    legalName: String,
) {

    Column(
        modifier = modifier.padding(horizontal = screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Spacer(modifier = Modifier.height(screenPadding))
        Text(
            text = stringResource(R.string.private_information),
            modifier = Modifier.testTagAsResourceId("information-sub-header"),
            style = AppTheme.typography.titleMedium,
        )
        showProfileRow(Modifier.testTagAsResourceId("email-row"), stringResource(R.string.email), email)
        HorizontalDivider(color = AppTheme.colors.divider)
        showProfileRow(Modifier.testTagAsResourceId("phone-row"), stringResource(R.string.phone), phone)
        HorizontalDivider(color = AppTheme.colors.divider)
        showProfileRow(Modifier.testTagAsResourceId("legal-name-row"), stringResource(R.string.legal_name), legalName)
    }
}
/**
 * The caller's modifier comes first in the chain, so its test tag covers the whole row, including
 * the vertical padding added after it.
 */
@Composable
private fun showProfileRow(modifier: Modifier = Modifier, leftText: String, rightText: String) {
    // SpaceBetween pins the label to the left edge and the value to the right edge, however short
    // either string is.
    Row(
        modifier = modifier
            .padding(vertical = screenPadding)
            .fillMaxWidth(),
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Text(
            text = leftText,
            modifier = Modifier.testTagAsResourceId("label"),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.labelLarge,
            fontWeight = FontWeight.Medium
        )
        // Keeps at least screenPadding between label and value when the value grows long enough to
        // reach the label.
        Spacer(Modifier.width(screenPadding))
        // The value is kept to one line and cut with an ellipsis, so a long email or legal name
        // shortens instead of making the row taller.
        Text(
            text = rightText,
            modifier = Modifier.testTagAsResourceId("value"),
            style = AppTheme.typography.bodyLarge,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * screenPadding is used as the divider thickness, so the sections are split by thick bands in the
 * section divider colour rather than by hairlines.
 */
@Composable
internal fun showProfileContent(modifier: Modifier = Modifier, profileState: ProfileState, onClickAvatar: () -> Unit) {
    Surface(
        modifier = modifier,
        color = AppTheme.colors.surface,
    ) {
        // The scroll state is remembered, so the scroll position survives recomposition while this
        // content stays in the composition.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            showHeaderSection(profileState, onClickAvatar)
            HorizontalDivider(thickness = screenPadding, color = AppTheme.colors.sectionDivider)
            showUserName(
                firstName = profileState.firstName,
                lastName = profileState.lastName,
            )
            HorizontalDivider(thickness = screenPadding, color = AppTheme.colors.sectionDivider)
            showPrivateInformation(
                email = profileState.email,
                phone = profileState.phoneNumber,
                legalName = profileState.legalName
            )
        }
    }
}
@Composable
fun ProfileScreen(
    asyncProfileState: UiState<ProfileState>,
    appBarHasNotification: Boolean,
    navigationAppBarController: NavigationAppBarController,
    onClickAvatar: () -> Unit,
    onClickReload: () -> Unit,
    onActionEdit: () -> Unit,
    onDismissClick: () -> Unit,
) {
    // Keyed on asyncProfileState, so a new LoaderErrorState is built only when the state object
    // changes, not on every recomposition.
    val errorState =
        remember(asyncProfileState) {
            LoaderErrorState(
                title = resource(R.string.generic_error_title),
                actionText = resource(R.string.generic_error_description),
            )
        }
    AppTheme {
        Scaffold(
            modifier = Modifier.fillMaxSize(),
        ) {
            // Modifier.padding(it) applies the Scaffold's inner padding to the async content.
            showAsync(
                asyncState = asyncProfileState,
                errorState = errorState,
                modifier = Modifier.padding(it),
                onRetry = { onClickReload() }
            ) { profileState ->
                // The profile picture could not be updated
                if (profileState.avatarInfo.isError) {
                    // The dialog is composed on each pass while avatarInfo.isError is true, ahead
                    // of the Column that holds the screen itself.
                    showErrorDialog(onDismissClick = { onDismissClick() })
                }
                Column {
                    // With appBarHasNotification true the hamburger icon with a notification mark
                    // is used, otherwise the plain one. The edit action is icon-only with a null
                    // content description, and the navigation click opens the drawer through the
                    // controller.
                    AppBar(
                        navigationIconRes = if (appBarHasNotification)
                            R.drawable.ic_appbar_hamburger_notification
                        else R.drawable.ic_appbar_hamburger,
                        title = resource(R.string.profile),
                        actions = {
                            TextButton(onClick = { onActionEdit() }) {
                                Icon(Icons.Default.Edit, contentDescription = null)
                            }
                        },
                        onNavigationClick = {
                            navigationAppBarController.openDrawer()
                        })

                    showProfileContent(profileState = profileState, onClickAvatar = onClickAvatar)
                }
            }
        }
    }
}

/**
 * Centred header made of the avatar, the full name and a secondary line built from lifeTimeFavors.
 */
@Composable
private fun showHeaderSection(profileState: ProfileState, onClickAvatar: () -> Unit) {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        val userImage = profileState.avatarInfo.profileUrl
        // Modifier order matters here: the border is drawn around the full 125dp box, the 2dp
        // padding then insets the content, and the clip applies to that inset area. The image is
        // therefore a circle set 2dp inside its circular border.
        ProfileImage(
            userProfileImage = userImage,
            modifier = Modifier
                .size(125.dp)
                .border(1.dp, AppTheme.colors.avatarBorder, CircleShape)
                .padding(2.dp)
                .clip(CircleShape)
                .testTagAsResourceId("profile-image"),
            onClick = { onClickAvatar() }
        )
        Spacer(modifier = Modifier.height(screenPadding))
        // First and last name are joined with one space, so an empty lastName leaves a trailing
        // space, for example "Ana" and "" give "Ana ".
        Text(
            text = "${profileState.firstName} ${profileState.lastName}",
            modifier = Modifier.testTagAsResourceId("full-name"),
            style = AppTheme.typography.headlineSmall
        )
        Spacer(modifier = Modifier.height(itemSpacing))

        // A null lifeTimeFavors gives an empty string, so the Text is still composed but shows
        // nothing.
        Text(
            text = profileState.lifeTimeFavors?.asString().orEmpty(),
            modifier = Modifier.testTagAsResourceId("runner-since"),
            color = AppTheme.colors.textSecondary,
            style = AppTheme.typography.bodyMedium
        )
    }
}


/**
 * Same layout as showPrivateInformation, with two rows for first and last name.
 */
@Composable
private fun showUserName(
    modifier: Modifier = Modifier, firstName: String, lastName: String
) {
    Column(
        modifier = modifier.padding(horizontal = screenPadding),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Spacer(modifier = Modifier.height(screenPadding))
        Text(
            text = stringResource(R.string.name),
            modifier = Modifier.testTagAsResourceId("name-sub-header"),
            style = AppTheme.typography.titleMedium
        )
        // The row modifier carries only the test tag, and showProfileRow adds the padding and full
        // width after it.
        showProfileRow(Modifier.testTagAsResourceId("first-name-row"),stringResource(R.string.first_name), firstName)
        HorizontalDivider(color = AppTheme.colors.divider)
        showProfileRow(Modifier.testTagAsResourceId("last-name-row"), stringResource(R.string.last_name), lastName)
    }
}
