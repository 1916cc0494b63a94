/*
 * Asks the activity's view model to show the runner beta program dialog, then collects its
 * blockingDialog flow. For each non-null state, it shows a blocking dialog built from that state's
 * title and description resources.
 */
package com.nortavo.neighborfavor.runner.feature

import kotlinx.coroutines.flow.FlowCollector

/**
 * Runner Beta Program Dialog State Collector
 */
class NavigationStatusCollector(private val activity: NavigationActivity) {

    private inner class NavigationStatusEmitter : FlowCollector<NavigationActivityViewModel.RunnerBetaProgramDialogState?> {

        override suspend fun emit(value: NavigationActivityViewModel.RunnerBetaProgramDialogState?) = showStatusMessage(value)

        private fun showStatusMessage(runnerDialogState: NavigationActivityViewModel.RunnerBetaProgramDialogState?) {
            // Show the dialog only when a state is present
            runnerDialogState?.run {
                with (activity) {
                    showBlockingDialog(titleRes, descriptionRes)
                }
            }
        }
    }
    /**
     * Collect Status Events
     */
    suspend fun collect() {
        with (activity.navigationActivityViewModel) {
            // This request runs first. The collect below then suspends this coroutine for as long
            // as the flow stays active, so any code placed after it waits.
            showRunnerBetaProgramDialog()
            blockingDialog.collect(NavigationStatusEmitter())
        }
    }
}
