/*
 * Callback that, when invoked, sends an action running SelfieWorkflowStartCaptureFromWebRtcSetup
 * with the props and WebRTC setup state captured at construction. The qualified this picks the
 * handler's props rather than the updater's props.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.action
import com.squareup.workflow1.StatefulWorkflow

internal class SelfieWorkflowStartCaptureFromWebRtcSetupHandler(
    private val context: StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.RenderContext,
    private val workflow: SelfieWorkflow,
    private val props: SelfieWorkflow.Props,
    private val webRtc: BroadcastCommand.WaitForWebRtcSetup,
) : () -> Unit {
    override fun invoke() {
        context.actionSink.send(
            workflow.action { SelfieWorkflowStartCaptureFromWebRtcSetup(this@SelfieWorkflowStartCaptureFromWebRtcSetupHandler.props, webRtc).invoke(this) }
        )
    }
}
