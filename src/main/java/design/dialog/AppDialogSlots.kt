package design.dialog

import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

/** The app dialog parts reached through one name. */
object AppDialog {
    @Composable
    fun DialogTitle(title: String, weight: FontWeight) {
        design.dialog.DialogTitle(title = title, textFontWeight = weight)
    }
}
