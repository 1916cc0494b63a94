package app.loader

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import loader.LoaderState

/**
 * A centred spinner while [state] is loading; nothing once it has succeeded or failed.
 */
@Composable
fun LoadingIndicator(state: LoaderState, modifier: Modifier = Modifier) {
    if (state is LoaderState.Loading) {
        Box(modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
            CircularProgressIndicator()
        }
    }
}
