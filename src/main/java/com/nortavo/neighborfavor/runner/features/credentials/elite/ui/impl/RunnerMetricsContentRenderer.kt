/*
 * Renders the runner metrics screen from one UI state: a column with an app bar, a divider and the
 * metrics screen, followed by the elite modal when the state carries a modal status. Each click is
 * routed through a small callback object. Back goes to the app bar controller, and metric clicks
 * navigate to the view model's detail destination. Card clicks and modal dismissal go to the view
 * model.
 */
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
            // The navigation icon comes from the state, while the title is a fixed string
            // resource.
            AppBar(
                navigationIconRes = state.appBarIcon,
                title = resource(R.string.ratings_screen_title),
                onNavigationClick = NavigateBackAction(navigationAppBarController),
            )

            HorizontalDivider(
                color = AppTheme.colors.divider
            )

            RunnerMetricsScreen(
                state = state,
                onMetricClick = MetricSelectionHandler(
                    navController = navController,
                    viewModel = viewModel,
                ),
                onCardClick = viewModel::onCardClick,
            )
        }

        // The modal is drawn after the column, on top of the screen content.
        val modalStatus = state.eliteModalStatus.value
        // The modal is composed only while the status is non-null, and its dismiss action captures
        // this same status, so dismissing reports the modal that was actually shown.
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
