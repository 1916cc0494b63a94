/*
 * Shows a list of included feature titles inside a loading and error wrapper and lets the user
 * retry. The view-model overload resolves an IncludedFeaturesViewModel whose creation extras carry
 * the current screen name. It collects the view model's state flow with lifecycle awareness. It
 * then forwards that state, plus a reload lambda that calls refresh, to the stateless overload,
 * which maps the state's flags to a LoaderState.
 */
package com.nortavo.neighborfavor.runner.features.runnerBetaProgram.ui.impl.includedFeatures

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.ralvidor.RalviDor
import resources.R
import app.text.resource
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import app.content.MainContentOptions
import app.content.TitleOptions
import favor.cell.composables.ComposableFavorCell
import theme.AppTheme
import loader.LoaderErrorState
import loader.LoaderState
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName

@Composable
internal fun IncludedFeaturesScreen(
    uiState: IncludedFeaturesState,
    reload: () -> Unit,
) {
    // Seeded once from the first uiState, because remember has no key; later states reach it only
    // through the LaunchedEffect below. The seed is never Error, so a state that starts out failed
    // renders as Success until the effect runs.
    var loadingEvent: LoaderState by remember {
        mutableStateOf(
            value = if (uiState.isLoading) {
                LoaderState.Loading
            } else {
                LoaderState.Success
            }
        )
    }

    val retryOptions = LoaderErrorState(
        title = resource(R.string.error_header),
        actionText = resource(R.string.error_button_text),
    )

    // Restarts whenever uiState changes by equality. isLoading is checked before isError, so a
    // state with both flags set shows Loading. The retry options used are the ones from the
    // composition that launched the effect.
    LaunchedEffect(uiState) {
        loadingEvent = when {
            uiState.isLoading -> {
                LoaderState.Loading
            }

            uiState.isError -> {
                LoaderState.Error(
                    errorState = retryOptions
                )
            }

            else -> {
                LoaderState.Success
            }
        }
    }

    // reload is passed as onRetry, so retrying calls the caller's lambda; the column below is
    // passed as this call's content.
    RalviDor(
        loadingEvent = loadingEvent,
        onRetry = reload,
    ) {
        Column(
            modifier = Modifier.fillMaxSize(),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            LazyColumn {
                // Each string in includedFeaturesList becomes one full-width cell titled with that
                // string; an empty list renders no cells.
                items(uiState.includedFeaturesList) { item ->
                    ComposableFavorCell(
                        FavorCell(
                            mainContentOptions = MainContentOptions(
                                titleOptions = TitleOptions(
                                    title = item,
                                    color = AppTheme.colors.textPrimary,
                                    fontWeight = FontWeight.Medium,
                                ),
                            ),
                        ),
                        modifier = Modifier.fillMaxWidth()
                    )
                }
            }
        }
    }
}

@Composable
internal fun IncludedFeaturesScreen(
    viewModel: IncludedFeaturesViewModel = run {
        // Throws IllegalStateException when no owner is in the composition; the require below
        // throws IllegalArgumentException when the owner has no default factory.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Wraps the owner so that created view models receive the current screen name in their creation extras.
        val screenOwner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // Rebuilt on every read: copies the owner's extras into a new mutable container and
            // adds the screen name captured during composition.
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The wrapper delegates viewModelStore to the real owner, so the view model is still
        // stored and reused there.
        hiltViewModel(screenOwner)
    },
) {
    // The flow is collected only while the lifecycle is at least STARTED; reload calls refresh,
    // which restarts the repository observation.
    IncludedFeaturesScreen(
        uiState = viewModel.includedFeaturesState.collectAsStateWithLifecycle().value
    ) { viewModel.refresh() }
}
