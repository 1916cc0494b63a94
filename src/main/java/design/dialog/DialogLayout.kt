package design.dialog

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import theme.dialogSpacing

/**
 * Stacks the dialog slots top to bottom: header, title, body, extra content, primary button,
 * secondary button, dialogSpacing apart and inset by it at top and bottom. Absent slots take no
 * room.
 */
@Composable
fun DialogLayout(
    titleContent: @Composable () -> Unit,
    modifier: Modifier = Modifier,
    headerContent: (@Composable () -> Unit)? = null,
    dialogContent: (@Composable () -> Unit)? = null,
    primaryButtonContent: (@Composable () -> Unit)? = null,
    secondaryButtonContent: (@Composable () -> Unit)? = null,
    bodyContent: @Composable () -> Unit,
) {
    Column(
        modifier = modifier.padding(vertical = dialogSpacing),
        verticalArrangement = Arrangement.spacedBy(dialogSpacing),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        headerContent?.invoke()
        titleContent()
        bodyContent()
        dialogContent?.invoke()
        primaryButtonContent?.invoke()
        secondaryButtonContent?.invoke()
    }
}
