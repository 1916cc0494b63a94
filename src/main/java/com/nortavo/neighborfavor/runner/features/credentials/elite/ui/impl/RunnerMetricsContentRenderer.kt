package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import navigation.NavigationAppBarController
import app.format.UrlTitleFormatter
import app.text.resource
import com.nortavo.neighborfavor.runner.uiComponents.appbar.AppBar
import theme.AppTheme

internal class RunnerMetricsContentRenderer(
    private val navigationAppBarController: NavigationAppBarController,
    private val navController: NavController,
    private val viewModel: RunnerMetricsViewModel,
    private val webRouteProvider: UrlTitleFormatter,
) {
    @Composable
    fun renderContent(state: RunnerMetricsUiState) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            AppBar(
                iconRes = state.appBarIcon,
                title = resource(DrawableIds.ratings_screen_title),
                onBack = NavigateBackAction(navigationAppBarController),
            )

            HorizontalDivider(
                color = AppTheme.colors.divider
            )

            // New handler instances are built on every recomposition; each holds the same view
            // model and controller.
            runnerMetricsScreenEntry(
                state = state,
                onMetricSelected = MetricSelectionHandler(
                    navController = navController,
                    viewModel = viewModel,
                ),
                onRetry = ViewModelRetryAction(viewModel),
            )
        }

        // The modal is drawn after the column, on top of the screen content.
        val modalStatus = state.eliteModalStatus.value
        if (modalStatus != null) {
            EliteRunnerModal(
                modalStatus,
                webRouteProvider,
                ModalStatusDismissAction(
                    viewModel = viewModel,
                    status = modalStatus,
                ),
            )
        }
    }
}
