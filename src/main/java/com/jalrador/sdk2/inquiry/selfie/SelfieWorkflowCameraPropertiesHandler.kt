/*
 * Callback that receives CameraProperties and wraps them in a workflow action. The action is sent
 * through the render context's action sink, so SelfieWorkflowCameraReady runs with the props and
 * start time captured when this handler was built.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow
import com.jalrador.sdk2.camera.CameraProperties

internal class SelfieWorkflowCameraPropertiesHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val props: SelfieWorkflow.Props,
    private val startedAtMillis: Long
) : (CameraProperties) -> Unit {
    override fun invoke(cameraProperties: CameraProperties) {
        val actionOnCameraProperties = workflow.action {
            SelfieWorkflowCameraReady(workflow, this@SelfieWorkflowCameraPropertiesHandler.props, cameraProperties, startedAtMillis).invoke(this)
        }
        context.actionSink.send(actionOnCameraProperties)
    }
}
