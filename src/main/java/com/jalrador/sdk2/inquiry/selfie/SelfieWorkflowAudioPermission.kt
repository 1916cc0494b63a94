/*
 * Handles the microphone permission result in the selfie flow by trying four outcomes in order. A
 * granted result marks audio as requested on the RequestPermissions state. Any other result lets
 * props decide whether to drop to Idle, continue, or fail the workflow.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.k_2
import Be.r_2
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import com.jalrador.sdk2.inquiry.permissions.PermissionResult
import permissionrequest.PermissionRequestWorkflow

internal class SelfieWorkflowAudioPermission(
    private val permissionResult: PermissionRequestWorkflow.Output,
    private val state: SelfieState.RequestPermissions,
    private val props: SelfieWorkflow.Props,
    private val workflow: SelfieWorkflow,
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
) : (r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) -> Unit {
    override fun invoke(updater: r_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output>.c_2) {
        val micPermissionResult = permissionResult.permissionState.result
        if (micPermissionResult == PermissionResult.PermissionGranted) {
            updater.e(
                state.copy(hasRequestedAudioPermissions = true)
            )
        } else if (!props.shouldRequestPermission()) {
            updater.e(SelfieState.Idle(backState = null))
        } else if (props.isAllowed()) {
            workflow.finish(context, SelfieWorkflow.Output.Continue)
        } else {
            workflow.finish(
                context,
                SelfieWorkflow.Output.Failure(InternalErrorInfo.PermissionErrorInfo("User rejected camera permissions for the selfie flow."))
            )
        }
    }
}
