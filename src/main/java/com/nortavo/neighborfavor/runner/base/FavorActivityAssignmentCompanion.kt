/*
 * Shows and hides an assignment fragment over the activity's whole content area to match the
 * assignment state published by AssignmentStateManager. activate starts a loop tied to the
 * activity lifecycle: each time the activity reaches STARTED it waits one second, then collects
 * the state flow until the activity drops below STARTED. Every emitted state goes to
 * handleAssignmentState, which removes the fragment for NoAssignment, or adds a new one for a
 * CurrentAssignment whose id differs from the one on screen. All lookups share the tag
 * "AssignmentFragment".
 */
package com.nortavo.neighborfavor.runner.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.assignment.AssignedResourceId
import app.assignment.AssignmentDetails
import app.assignment.DeliveryAssignment
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.favor.AssignmentFragment
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.CurrentAssignmentState
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.flow.CoroutineLauncher
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.delay

/**
 * Companion class to perform assignments handling on the Activity level.
 */
class FavorActivityAssignmentCompanion @Inject constructor(
    private val assignmentStateManager: AssignmentStateManager
) {

    /**
     * Call once per activity instance; calling it again would start a second collector, and each
     * state would then be handled twice.
     */
    fun activate(activity: FavorActivity) {
        with(CoroutineLauncher) {
            activity.lifecycleScope.launch {
                // repeatOnLifecycle cancels the block when the activity stops and runs it again
                // from the start on the next start, so the one-second delay and the collection
                // restart each time.
                activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    delay(1.seconds)
                    LogHelper.log(TAG, "ready to display assignments for $activity")
                    assignmentStateManager.state.collect { state ->
                        LogHelper.log(TAG, "$activity: latest assignment ui state: $state")
                        handleAssignmentState(
                            activity,
                            state
                        )
                    }
                }
            }
        }
    }

    /**
     * Returns false when no fragment carries the tag, because the null from the safe call differs
     * from the id.
     */
    private fun isAssignmentShown(
        activity: FavorActivity,
        assignmentId: AssignedResourceId
    ): Boolean {
        val fragment = activity.supportFragmentManager.findFragmentByTag(
            "AssignmentFragment"
        ) as AssignmentFragment?
        return fragment?.getAssignmentInfo()  == assignmentId
    }

    /**
     * States other than NoAssignment and CurrentAssignment are ignored and leave the screen as it
     * is.
     */
    private fun handleAssignmentState(
        activity: FavorActivity,
        state: CurrentAssignmentState
    ) {
        if (state == CurrentAssignmentState.NoAssignment) {
            removeAssignmentFragment(activity)
        } else if (state is CurrentAssignmentState.CurrentAssignment) {
            // Skipping an assignment that is already shown stops repeated emissions of the same
            // assignment from rebuilding the fragment and replaying its slide-in animation.
            if (!isAssignmentShown(activity, state.assignment.assignedResourceId)) {
                showAssignmentFragment(activity, state.assignment, state.assignmentDetails)
            }
        }
    }

    private fun removeAssignmentFragment(activity: FavorActivity) {
        val fragmentManager = activity.supportFragmentManager
        // Does nothing when no fragment is present, so NoAssignment can arrive any number of
        // times.
        fragmentManager.findFragmentByTag("AssignmentFragment")?.let { existingFragment ->
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
            fragmentTransaction.remove(existingFragment)
            fragmentTransaction.commit()
        }
    }

    private fun showAssignmentFragment(
        activity: FavorActivity,
        assignment: DeliveryAssignment,
        assignmentDetails: AssignmentDetails
    ) {
        val fragmentManager = activity.supportFragmentManager
        val fragmentTransaction = fragmentManager.beginTransaction()
        fragmentTransaction.setCustomAnimations(R.anim.slide_in_bottom, R.anim.slide_out_bottom)
        // replace removes every fragment currently in android.R.id.content before adding the new
        // one, so an assignment that follows a different one swaps out the old fragment.
        fragmentTransaction.replace(
            android.R.id.content, AssignmentFragment.newInstance(assignment, assignmentDetails),
            "AssignmentFragment"
        )
        fragmentTransaction.commit()
    }

    private companion object {
        const val TAG = "FavorActivityAssignmentCompanion"
    }
}
