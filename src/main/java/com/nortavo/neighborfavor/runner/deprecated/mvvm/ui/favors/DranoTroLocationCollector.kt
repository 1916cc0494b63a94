/*
 * Reacts to each location-warning UI state by driving the activity's loader, prefs, routing and
 * warning dialogs. A loading state shows loading; an error stores a default LocationWarningInfo
 * for the current event, marks its location check complete and routes on under an alert terminal;
 * an Advance result shows a location terminal, marks the favor's check complete and routes on. The
 * two warning results show an alert terminal, pass the warning info to the activity, and open a
 * first or second dialog, the second offering to report an issue.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors

import android.text.TextUtils
import app.state2.UiState
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningInfo
import com.nortavo.neighborfavor.runner.feature.locationwarning.LocationWarningState
import com.nortavo.neighborfavor.runner.feature.locationwarning.TellUsIssueActivity
import com.nortavo.neighborfavor.runner.model.TerminalState
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import kotlinx.coroutines.flow.FlowCollector

/**
 * Holds a strong reference to the activity for as long as collection runs, and reads its loader,
 * prefs, location manager and event name on each emission.
 */
internal class DranoTroLocationCollector(private val activity: DranoTroActivity) :
    FlowCollector<UiState<LocationWarningState?>> {

    override suspend fun emit(value: UiState<LocationWarningState?>) {
        // Loader updates and dialogs on a finishing or destroyed activity are skipped; the state
        // is dropped, not queued for later.
        if (activity.isDestroyed || activity.isFinishing) {
            return
        }

        when (value) {
            is UiState.LoadingState -> activity.statefulLoader.showLoading("")

            is UiState.ErrorState -> {
                // Only a non-empty event name gets its warning info reset to a default
                // LocationWarningInfo and its check flow marked complete; either way the activity
                // still routes on.
                if (!TextUtils.isEmpty(activity.eventName)) {
                    activity.eventName?.let {
                        activity.locationCheckManager.saveLocationWarningInfo(it, LocationWarningInfo())
                        activity.favorSharedPrefs.markLocationCheckFlowComplete(it)
                    }
                }

                activity.routeToCurrentStage()
                activity.statefulLoader.showTerminal(
                    TerminalState(
                        R.drawable.ic_alert_triangle_svgrepo_com,
                        null
                    )
                )
            }

            is UiState.SuccessState -> when (val location = value.data) {
                is LocationWarningState.Advance -> {
                    activity.statefulLoader.showTerminal(
                        TerminalState(
                            R.drawable.ic_location,
                            null
                        )
                    )
                    // Keyed by the favor id carried in the Advance state, not by the activity's
                    // event name as in the error branch.
                    activity.favorSharedPrefs.markLocationCheckFlowComplete(location.favor.favorId)
                    activity.routeToCurrentStage()
                }

                is LocationWarningState.ShowFirst -> {
                    activity.statefulLoader.showTerminal(
                        TerminalState(
                            R.drawable.ic_alert_triangle_svgrepo_com,
                            null
                        )
                    )

                    // The activity receives the warning info before the dialog opens; the dialog's
                    // Close action has an empty handler.
                    activity.showLocationWarningFirst(location.warningInfo)

                    // Show first warning dialog
                    SimpleFavorDialog.Builder(
                        activity,
                        activity.getString(R.string.advanced_app_location),
                        activity.getString(R.string.location_disabled_msg)
                    )
                        .addAction(
                            SimpleFavorDialog.Action(
                                activity.getString(R.string.close),
                                { },
                                true
                            )
                        )
                        .setIconResId(R.drawable.ic_error_white_24dp)
                        .setCancelable2(true)
                        .build()
                        .show()
                }


                is LocationWarningState.ShowSecond -> {
                    activity.statefulLoader.showTerminal(
                        TerminalState(
                            R.drawable.ic_alert_triangle_svgrepo_com,
                            null
                        )
                    )

                    activity.showLocationWarningSecond(location.warningInfo)
                    // Show second warning dialog
                    activity.eventName?.let { eventName ->
                        SimpleFavorDialog.Builder(
                            activity,
                            activity.getString(R.string.still_advanced_app_location),
                            activity.getString(R.string.loc_fav_termination_msg_sure)
                        )
                            .addAction(
                                SimpleFavorDialog.Action(
                                    activity.getString(R.string.tell_us_issue),
                                    {
                                        // Opens the issue report for this event; the Anyway action
                                        // below has an empty handler.
                                        TellUsIssueActivity.start(
                                            activity = activity,
                                            favorId = eventName
                                        )
                                    },
                                    true
                                )
                            )
                            .addAction(
                                SimpleFavorDialog.Action(
                                    activity.getString(R.string.anyway),
                                    { },
                                    false
                                )
                            )
                            .setIconResId(R.drawable.ic_error_white_24dp)
                            .setCancelable2(true)
                            .build()
                            .show()
                    }
                }

                else -> {}
            }

            // Idle leaves the screen as it is; a success with null data or any other warning kind
            // likewise hits the empty else branch and changes nothing.
            UiState.IdleState -> {}
        }
    }
}
