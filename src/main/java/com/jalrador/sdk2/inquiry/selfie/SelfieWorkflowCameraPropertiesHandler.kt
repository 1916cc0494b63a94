/*
 * Reacts to reported camera properties by wrapping a SelfieWorkflowCameraReady run in workflow.f
 * and passing the result to context.c().d. The props and start time are the ones captured at
 * construction.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2
import com.jalrador.sdk2.camera.CameraProperties

internal class SelfieWorkflowCameraPropertiesHandler(
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val props: SelfieWorkflow.Props,
    private val startedAtMillis: Long
) : (CameraProperties) -> Unit {
    override fun invoke(cameraProperties: CameraProperties) {
        // The lambda's receiver is handed to SelfieWorkflowCameraReady as its updater.
        val actionOnCameraProperties = workflow.f {
            SelfieWorkflowCameraReady(workflow, props, cameraProperties, startedAtMillis).invoke(this)
        }
        context.c().d(actionOnCameraProperties)
    }
}
