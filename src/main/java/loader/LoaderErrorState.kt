/*
 * Holds the content shown for a loader error; by default there is no subtitle or action, and a
 * folder drawable is shown.
 */
package loader

import androidx.compose.runtime.Stable
import app.resources.R
import app.text.UiText

@Stable
data class LoaderErrorState(
    val title: UiText,
    val subTitle: UiText? = null,
    val actionText: UiText? = null,
    val errorImage: Int = R.drawable.ic_folder
)
