/*
 * Handles the result of the camera permission request while the selfie flow waits for its camera
 * feed. A granted result keeps the WaitForCameraFeed state and sets hasRequestedCameraPermissions.
 * A denial goes idle, continues or fails according to the props, in the same order as the audio
 * handler.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.permissions.PermissionResult
import permissionrequest.PermissionRequestWorkflow

internal class SelfieWorkflowCameraPermission(
    private val permissionResult: PermissionRequestWorkflow.Output,
    private val state: BroadcastCommand.WaitForCameraFeed,
    private val props: SelfieWorkflow.Props,
    private val workflow: SelfieWorkflow,
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
) : (WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) -> Unit {
    override fun invoke(updater: WorkflowAction<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.Updater) {
        // Only PermissionGranted is success; every other result is treated as a denial.
        val cameraPermissionResult = permissionResult.permissionState.result
        if (cameraPermissionResult == PermissionResult.PermissionGranted) {
            updater.state = state.copy(hasRequestedCameraPermissions = true)
        } else if (!props.shouldRequestPermission()) {
            // Checked first: when the props say not to request permission, the state becomes Idle
            // with a null back state and nothing is emitted.
            updater.state = BroadcastCommand.Idle(backState = null)
        } else if (props.isAllowed()) {
            // When props.isAllowed() is true, Continue is emitted and the state is left as it was.
            workflow.sendOutput(context, SelfieWorkflow.Output.Continue)
        } else {
            workflow.sendOutput(
                context,
                SelfieWorkflow.Output.Failure(InternalErrorInfo.PermissionErrorInfo("User rejected camera permissions for the selfie flow."))
            )
        }
    }
}
