/*
 * Drives the selfie screens as a Square Workflow that starts in Capture, where render dispatches
 * on the state type. Each renderer returns either a cancel callback or, during the manual
 * countdown, a callback that takes the saved photo's path. Timed side effects change state by
 * sending actions. Each action first checks that the current state still has the expected type and
 * does nothing otherwise, so a late timer cannot overwrite a newer state.
 */
package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.action
import kotlinx.coroutines.delay

internal class SelfieWorkflow :
    StatefulWorkflow<SelfieWorkflow.Input, SelfieState, SelfieWorkflow.Output, Any>() {

    /**
     * The snapshot is ignored, and snapshotState returns null, so every start begins in Capture
     * with fresh timestamps.
     */
    override fun initialState(props: Input, snapshot: Snapshot?): SelfieState =
        SelfieState.Capture(
            startCaptureTimestamp = System.currentTimeMillis(),
            captureEnabled = null,
            backState = null,
            posesNeeded = props.posesNeeded,
            selfieError = null,
            autoCaptureSupported = props.autoCaptureSupported,
            startSelfieTimestamp = System.currentTimeMillis(),
            cameraProperties = props.cameraProperties,
        )

    override fun render(
        renderProps: Input,
        renderState: SelfieState,
        context: RenderContext
    ): Any =
        when (renderState) {
            is SelfieState.CountdownToCapture -> renderCountdownToCapture(context, renderState)

            is SelfieState.CountdownToManualCapture ->
                renderCountdownToManualCapture(renderProps, renderState, context)

            is SelfieState.Capture -> {
                // The checker's side effect key never changes, so it keeps running across
                // re-renders while the state stays Capture and is dropped once another state is
                // rendered.
                runManualCaptureEnabledChecker(renderState, context)
                val onCancel: () -> Unit = { sendOutput(context, cancelOutput) }
                onCancel
            }
        }

    override fun snapshotState(state: SelfieState): Snapshot? = null

    private fun renderCountdownToCapture(
        context: RenderContext,
        renderState: SelfieState.CountdownToCapture,
    ): Any {
        // The key includes the count, so each value starts a new side effect and drops the last
        // one; for countDown 3 the state goes 3, 2, 1, then Capture, one step per 600 ms, about
        // 1.8 s.
        context.runningSideEffect("countdown_to_capture_${renderState.countDown}") {
            delay(600L)
            context.actionSink.send(
                action {
                    val countdownState = state as? SelfieState.CountdownToCapture ?: return@action
                    val countDown = countdownState.countDown
                    if (countDown > 1) {
                        state = countdownState.copy(
                            countDown = countDown - 1,
                            selfieError = countdownState.selfieError,
                        )
                    } else {
                        // Countdown finished, start capturing
                        state = SelfieState.Capture(
                            selfieError = countdownState.selfieError,
                            posesNeeded = countdownState.posesNeeded,
                            startCaptureTimestamp = countdownState.startCaptureTimestamp,
                            cameraProperties = countdownState.cameraProperties,
                            startSelfieTimestamp = renderState.startSelfieTimestamp,
                            backState = backStateFor(this, false),
                        )
                    }
                }
            )
        }
        val onCancel: () -> Unit = { sendOutput(context, cancelOutput) }
        return onCancel
    }

    private fun renderCountdownToManualCapture(
        renderProps: Input,
        renderState: SelfieState.CountdownToManualCapture,
        context: RenderContext,
    ): Any {
        // This countdown reaches 0 and stays there; at 0 the side effect still fires once but
        // changes nothing. For countDown 3 it goes 3, 2, 1, 0 over about 3 s.
        context.runningSideEffect("countdown_to_manual_capture_${renderState.countDown}") {
            delay(1000L)
            context.actionSink.send(
                action {
                    val countdownState =
                        state as? SelfieState.CountdownToManualCapture ?: return@action
                    val countDown = countdownState.countDown
                    if (countDown >= 1) {
                        state = countdownState.copy(
                            countDown = countDown - 1,
                            selfieError = countdownState.selfieError,
                        )
                    }
                }
            )
        }
        // first() throws NoSuchElementException when posesNeeded is empty, so this state needs at
        // least one pose.
        val pose = renderState.posesNeeded.first()
        val onPhotoCaptured: (String) -> Unit = { absolutePath ->
            val selfie = Selfie.SelfieImage(
                absolutePath,
                Selfie.CaptureMethod.MANUAL,
                pose,
                System.currentTimeMillis(),
            )
            context.actionSink.send(
                action {
                    // The next state is computed from the renderState captured when this callback
                    // was built, not from the current state.
                    state = processManualCapture(
                        renderState,
                        renderProps,
                        selfie,
                        renderState.cameraProperties,
                        context,
                    )
                }
            )
        }
        return onPhotoCaptured
    }

    // Polls every second while enabled, until the capture state has expired
    private fun runManualCaptureEnabledChecker(
        renderState: SelfieState.Capture,
        context: RenderContext,
    ) {
        // checkEnabled is shared by the loop and the actions it sends, and it is read once from
        // the render-time state; if that state is already expired, the loop never runs.
        var checkEnabled = !renderState.isExpired()
        context.runningSideEffect("manual_capture_enabled_checker") {
            while (checkEnabled) {
                delay(1000L)
                context.actionSink.send(
                    action {
                        val captureState = state as? SelfieState.Capture ?: return@action
                        // Example: with capture started at 0 ms, a tick at 11,000 ms finds more
                        // than 10,000 ms passed, so it disables capture and clears checkEnabled to
                        // end the loop.
                        if (captureState.isExpired()) {
                            checkEnabled = false
                            state = captureState.copy(captureEnabled = false)
                        }
                    }
                )
            }
        }
    }

    private fun outputAction(output: Output) = action {
        setOutput(output)
    }
}
