/*
 * Models a loader as loading, succeeded, or failed with error details.
 */
package loader

import androidx.compose.runtime.Stable

@Stable
sealed class LoaderState {
    data object Loading : LoaderState()
    data object Success : LoaderState()
    data class Error(val errorState: LoaderErrorState) : LoaderState()
}
