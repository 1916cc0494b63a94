package design.dialog

import androidx.compose.runtime.Composable

/**
 * App dialog with a title, one body text (callers name it text, bodyText or message) and up to
 * two buttons: confirmButton or topEndContent first, bottomEndContent second.
 */
@Composable
fun FavorDialog(
    title: String,
    text: String? = null,
    bodyText: String? = null,
    message: String? = null,
    confirmButton: (@Composable () -> Unit)? = null,
    topEndContent: (@Composable () -> Unit)? = null,
    bottomEndContent: (@Composable () -> Unit)? = null,
    onDismissRequest: () -> Unit = {},
) {
    showAppDialog(
        title = title,
        body = text ?: bodyText ?: message.orEmpty(),
        primaryButtonContent = confirmButton ?: topEndContent,
        secondaryButtonContent = bottomEndContent,
        onDismissRequest = onDismissRequest,
    )
}
