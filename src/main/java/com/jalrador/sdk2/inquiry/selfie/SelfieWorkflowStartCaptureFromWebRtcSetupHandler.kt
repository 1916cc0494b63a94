/*
 * Takes no arguments when invoked. It wraps SelfieWorkflowStartCaptureFromWebRtcSetup in
 * workflow.f, using the props and WaitForWebRtcSetup state captured at construction, and passes
 * the result to context.c().d.
 */
package com.jalrador.sdk2.inquiry.selfie

import Be.f
import Be.k_2

internal class SelfieWorkflowStartCaptureFromWebRtcSetupHandler(
    private val context: k_2<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>.a_2,
    private val workflow: SelfieWorkflow,
    private val props: SelfieWorkflow.Props,
    private val webRtc: SelfieState.WaitForWebRtcSetup,
) : () -> Unit {
    override fun invoke() {
        context.c().d(
            workflow.f { SelfieWorkflowStartCaptureFromWebRtcSetup(props, webRtc).invoke(this) }
        )
    }
}
