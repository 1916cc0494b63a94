package com.jalrador.sdk2.inquiry.selfie

import android.os.Parcelable
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.Worker
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

internal class SelfieWorkflow(
  private val mediaRecorderFactory: MediaRecorderFactory,
  private val faceDetector: FaceDetector,
  private val cameraSession: SelfieCameraSession,
) :
  StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>() {

  @Parcelize
  data class Props(val selfieRequest: SelfieRequest, val debug: Boolean) : Parcelable

  sealed interface Output : Parcelable {
    @Parcelize
    data class CaptureComplete(val selfies: List<Selfie.Capture>, val nextStep: Step? = null) :
      Output

    @Parcelize data object Back : Output
  }

  override fun initialState(props: Props, snapshot: Snapshot?): SelfieState {
    // A restored snapshot always wins, so the flow resumes where it stopped instead of restarting
    // from the request.
    val parsedState = snapshot?.toParcelable<SelfieState>()
    parsedState?.let {
      return it
    }

    // Order matters: a take override is checked before poses, so it applies even when poses are
    // requested.
    return when {
      props.selfieRequest.includeTakeOverride -> {
        SelfieState.TakeOverride(backState = SelfieState.Back())
      }
      props.selfieRequest.poseChallenge.poses.isEmpty() -> {
        // With no poses there is no intro video, so capture starts at once with no poses needed
        // and auto capture assumed until face detection says otherwise.
        SelfieState.Capture(
          selfies = emptyList(),
          posesNeeded = emptyList(),
          startSelfieTimestamp = System.currentTimeMillis(),
          cameraProperties = null,
          startCaptureTimestamp = null,
          statusBar = null,
          autoCaptureSupported = true,
          backState = SelfieState.Back(),
        )
      }
      else -> {
        // Poses are non-empty here because the branch above handles the empty case, so first()
        // cannot throw. The first pose starts out as already seen.
        SelfiePoseVideoState(
          videoContentUri = props.selfieRequest.poseChallenge.poses.first().videoUri,
          currentPoseIndex = 0,
          seenPoses = setOf(props.selfieRequest.poseChallenge.poses.first().pose),
          selfies = emptyList(),
          backState = SelfieState.Back(),
        )
      }
    }
  }

  override fun render(
    renderProps: Props,
    renderState: SelfieState,
    context: RenderContext
  ) = when (renderState) {
    is SelfiePoseVideoState ->
      onRenderVideo(
        state = renderState,
        props = renderProps,
        context = context,
      )
    is SelfieState.AccessPermissionRequested ->
      onRenderAccessPermissionRequested(
        state = renderState,
        aspectRatio = renderProps.selfieRequest.videoAspectRatio,
        context = context
      )
    is SelfieState.CountdownToCapture -> renderCountdownToCapture(context, renderState)
    is SelfieState.Capture -> onRenderCapture(state = renderState, context = context)
    is BroadcastCommand.WaitForCameraFeed -> onRenderWaitForCameraFeed(
      state = renderState,
      context = context,
      props = renderProps
    )
    is StartCaptureNotDetected ->
      onRenderStartCaptureNotDetected(
        state = renderState,
        context = context,
      )
    is StartCaptureDetected ->
      onRenderStartCaptureDetected(
        state = renderState,
        context = context,
      )
    is HoldTight ->
      onRenderHoldTight(
        state = renderState,
        props = renderProps,
        context = context,
      )
    is SelfieState.CountdownToManualCapture ->
      renderCountdownToManualCapture(renderProps, renderState, context)
    is SelfieState.Camera ->
      onCameraRender(
        state = renderState,
        context = context,
        aspectRatio = renderProps.selfieRequest.videoAspectRatio,
        includeOval = renderProps.selfieRequest.includeCameraOverlay,
        poses =
          if (renderState.selfies.isEmpty() && renderProps.selfieRequest.includeVideoStream) {
            // Pose list is shown only before any selfie is taken and only when a video stream is
            // requested.
            renderProps.selfieRequest.poseChallenge.poses
          } else {
            emptyList()
          }
      )
    is SelfieState.Error ->
      onRenderAlert(
        state = renderState,
        context = context,
      )
    is SelfieState.CameraPermissionDenied ->
      onRenderAlert(
        state = renderState,
        context = context,
      )
    is SelfieState.Complete -> {
      context.runningWorker(Worker.create<Unit> {}) {
        Complete(Output.CaptureComplete(selfies = renderState.selfies))
      }
    }
    is SelfieState.Fallback -> {
      // Unlike Complete, this output also carries the state's next step.
      context.runningWorker(Worker.create<Unit> {}) {
        Fallback(
          Output.CaptureComplete(
            selfies = renderState.selfies,
            nextStep = renderState.nextStep,
          )
        )
      }
    }
    is SelfieState.ManualOverride -> onRenderManualOverride(
      state = renderState,
      context = context,
    )
    is SelfieState.TakeOverride -> onTakeOverrideRender(renderState, context)
    is WebRtcNoAccess -> onRenderWebRtcNoAccess(renderState, context)
    is NoCameraAccess -> onRenderNoCameraAccess(renderState, context)
    is SelfieState.PhoneStandPending -> onRenderPhoneStandPending(renderState, context)
    is WebRtcCapturing -> onRenderWebRtcCapturing(renderState, context)
    is SelfieState.ShowingAlert -> onRenderShowingAlert(
      state = renderState,
      context = context,
    )
  }

  /**
   * Pairs with the toParcelable restore in initialState; every SelfieState must therefore be
   * Parcelable.
   */
  override fun snapshotState(state: SelfieState) = state.toSnapshot()

  // Moves on with the saved file and lets the camera session reset afterwards.
  private fun onFinishingCaptureFileSaved(
    renderState: SelfieState.FinishingCapture,
    context: RenderContext,
  ): (String) -> Unit = { filePath ->
    context.actionSink.send(
      action {
        // The new state is set before the session reset, both in the same action.
        this.state = SelfieState.CaptureFinished(
          renderState.selfies,
          filePath,
          renderState.cameraProperties,
          renderState.startSelfieTimestamp,
          backState(this, false),
        )
        cameraSession.reset()
      }
    )
  }

  /**
   * Nothing to clean up when finishing is ignored.
   */
  private fun onFinishingCaptureIgnored(): () -> Unit = {}

  private fun onFinishingCaptureCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
  }

  private fun onRestart(context: RenderContext): () -> Unit = {
    context.actionSink.send(
      action {
        this.state = SelfieState.Restart(backState = backState(this, false))
      }
    )
  }

  private fun onRestartFromOverlay(context: RenderContext): () -> Unit = {
    context.actionSink.send(
      action {
        // Same as onRestart, but the back target comes from overlayBackState.
        this.state = SelfieState.Restart(backState = overlayBackState(this))
      }
    )
  }

  private fun onRestartCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
  }

  private fun onPrepareCaptureFinished(
    renderState: SelfieState.PrepareCapture,
    context: RenderContext,
  ): () -> Unit = {
    context.actionSink.send(
      action {
        // The capture timestamp is reset to when capturing actually begins, not kept from
        // preparation.
        this.state = SelfieState.Capturing(
          posesNeeded = renderState.posesNeeded,
          selfies = renderState.selfies,
          startCaptureTimestamp = System.currentTimeMillis(),
          autoCaptureSupported = renderState.autoCaptureSupported,
          cameraProperties = renderState.cameraProperties,
          startSelfieTimestamp = renderState.startSelfieTimestamp,
          backState = backState(this, false),
        )
      }
    )
  }

  private fun onPrepareCaptureCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
  }

  private fun onStartCaptureFaceDetection(
    result: FaceDetectionWorker.Output,
    renderState: BroadcastCommand.StartCapture,
  ): WorkflowAction<Props, SelfieState, Output> = action {
    // Assumes the state is still StartCapture when the result arrives; any other state throws
    // ClassCastException.
    val currentState = this.state as BroadcastCommand.StartCapture
    this.state = when (result) {
      // Success builds from the render-time fields, not from currentState.
      FaceDetectionWorker.Output.Success -> SelfieState.FaceDetected(
        renderState.posesNeeded,
        renderState.startCaptureTimestamp,
        renderState.cameraProperties,
        renderState.startSelfieTimestamp,
        backState(this, false),
      )
      is FaceDetectionWorker.Output.Error ->
        // Without face detection support only manual capture is left.
        if (result.error == SelfieError.FaceDetectionUnsupported) {
          // No error is recorded, so the user stays in StartCapture with only manual capture.
          currentState.copy(detectingFace = false, autoCaptureSupported = false)
        } else {
          // Other errors are kept on the state with detection marked finished.
          currentState.copy(detectingFace = false, error = result.error)
        }
    }
  }

  private fun onStartCaptureCountdown(
    renderState: BroadcastCommand.StartCapture,
    context: RenderContext,
  ): () -> Unit = {
    context.actionSink.send(
      action {
        val currentState = this.state as BroadcastCommand.StartCapture
        // Countdown starts at 3. Poses and camera data come from the live state; only
        // startSelfieTimestamp comes from renderState.
        this.state = SelfieState.CountdownToManualCapture(
          3,
          posesNeeded = currentState.posesNeeded,
          startCaptureTimestamp = System.currentTimeMillis(),
          autoCaptureSupported = currentState.autoCaptureSupported,
          cameraProperties = currentState.cameraProperties,
          startSelfieTimestamp = renderState.startSelfieTimestamp,
          backState = backState(this, false),
        )
      }
    )
  }

  private fun onStartCaptureManualCapture(
    pose: Selfie.Pose,
    renderState: BroadcastCommand.StartCapture,
    props: Props,
    context: RenderContext,
  ): (String) -> Unit = { absolutePath ->
    val capture = Selfie.Capture(
      absolutePath,
      Selfie.CaptureMethod.MANUAL,
      pose,
      System.currentTimeMillis(),
    )
    context.actionSink.send(
      action {
        // stateAfterCapture picks the next state from the new capture and the request.
        this.state = stateAfterCapture(
          renderState,
          props,
          capture,
          renderState.cameraProperties,
          context,
        )
      }
    )
  }

  private fun onStartCaptureCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
  }

  // A detection error sends the user back to the start of the capture.
  private fun onFaceDetectedResult(
    result: FaceDetectionWorker.Output,
    renderState: SelfieState.FaceDetected,
  ): WorkflowAction<Props, SelfieState, Output> = action {
    // Success leaves the state unchanged.
    if (result is FaceDetectionWorker.Output.Error) {
      this.state = BroadcastCommand.StartCapture(
        error = result.error,
        posesNeeded = renderState.posesNeeded,
        startCaptureTimestamp = renderState.startCaptureTimestamp,
        cameraProperties = renderState.cameraProperties,
        startSelfieTimestamp = renderState.startSelfieTimestamp,
        backState = backState(this, false),
      )
    }
  }

  // Capture runs the manual-capture checker; its key is fixed, so repeated renders of Capture keep
  // a single polling loop, and leaving Capture stops it.
  private fun onRenderCapture(
    state: SelfieState.Capture,
    context: RenderContext,
  ): Any {
    runManualCaptureEnabledChecker(state, context)
    val onCancel: () -> Unit = { sendOutput(context, cancelOutput) }
    return onCancel
  }

  private fun renderCountdownToCapture(
    context: RenderContext,
    renderState: SelfieState.CountdownToCapture,
  ): Any {
    // Keying on countDown starts a fresh 600 ms tick for each value and drops the previous
    // one.
    context.runningSideEffect("countdown_to_capture_${renderState.countDown}") {
      delay(600L)
      context.actionSink.send(
        action {
          // The state may have changed by the time the delayed action runs. In that case
          // the tick does nothing.
          val countdownState = state as? SelfieState.CountdownToCapture ?: return@action
          val countDown = countdownState.countDown
          // Values above 1 step down and 1 switches to Capture. Starting from 3, that
          // takes three ticks, about 1800 ms.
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
    renderProps: Props,
    renderState: SelfieState.CountdownToManualCapture,
    context: RenderContext,
  ): Any {
    context.runningSideEffect("countdown_to_manual_capture_${renderState.countDown}") {
      delay(1000L)
      context.actionSink.send(
        action {
          val countdownState =
            state as? SelfieState.CountdownToManualCapture ?: return@action
          val countDown = countdownState.countDown
          // This counts down to 0 and stops there. The tick at 0 leaves both the state
          // and the key unchanged.
          if (countDown >= 1) {
            state = countdownState.copy(
              countDown = countDown - 1,
              selfieError = countdownState.selfieError,
            )
          }
        }
      )
    }
    // This throws if posesNeeded is empty. The captured image is tagged with the first pose.
    val pose = renderState.posesNeeded.first()
    val onPhotoCaptured: (String) -> Unit = { absolutePath ->
      val selfie = Selfie.Capture(
        absolutePath,
        Selfie.CaptureMethod.MANUAL,
        pose,
        System.currentTimeMillis(),
      )
      context.actionSink.send(
        action {
          // This uses renderState from the render that built this callback, not the
          // state current when the photo arrives.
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
    // While the key stays the same, only the first render's loop runs, and it reads this flag.
    // If the flag starts false, no polling happens.
    var checkEnabled = !renderState.isExpired()
    context.runningSideEffect("manual_capture_enabled_checker") {
      while (checkEnabled) {
        delay(1000L)
        context.actionSink.send(
          action {
            val captureState = state as? SelfieState.Capture ?: return@action
            if (captureState.isExpired()) {
              // The loop reads this flag only between its one-second delays.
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
