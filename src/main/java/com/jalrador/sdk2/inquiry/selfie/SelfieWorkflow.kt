/*
 * Drives a selfie capture step as a Square Workflow state machine. It plays the pose intro videos
 * and asks for camera access, plus microphone access when streaming, through a child workflow. It
 * then opens the camera, waits for a detected face or a manual trigger, counts down and takes one
 * picture per pose. initialState restores a parceled snapshot or picks the first state, and render
 * maps each SelfieState to a screen whose callbacks send actions that replace the state. Timed
 * steps run as keyed side effects and workers, and the step ends by setting an Output.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.Manifest
import android.os.Parcelable
import androidx.camera.core.CameraSelector
import app.webrtc.WebRtcManager
import app.webrtc.createWebRtcManager
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.camera.video.VideoCaptureMethod
import com.jalrador.sdk2.inquiry.network.InternalErrorInfo
import permissionrequest.PermissionRequestWorkflow
import com.squareup.workflow1.Snapshot
import com.squareup.workflow1.StatefulWorkflow
import com.squareup.workflow1.WorkflowAction
import com.squareup.workflow1.action
import com.squareup.workflow1.runningWorker
import com.squareup.workflow1.ui.toParcelable
import com.squareup.workflow1.ui.toSnapshot
import kotlinx.coroutines.delay
import kotlinx.parcelize.Parcelize

/**
 * Props carry the request, SelfieState is the whole persisted state, Output is what the parent
 * receives, and renderings are untyped (Any). webRtcManager may be null; then getCaptureMethod
 * picks Upload and the WaitForWebRtcSetup state starts capture at once.
 */
internal class SelfieWorkflow(
  private val mediaRecorderFactory: MediaRecorderFactory,
  private val faceDetector: FaceDetector,
  private val cameraSession: SelfieCameraSession,
  internal val webRtcManager: WebRtcManager? = createWebRtcManager(),
) :
  StatefulWorkflow<SelfieWorkflow.Props, SelfieState, SelfieWorkflow.Output, Any>() {

  /**
   * Parcelable so it can be carried in parceled form; poses() differs from the raw request list in
   * never being empty.
   */
  @Parcelize
  data class Props(val selfieRequest: SelfieRequest, val debug: Boolean) : Parcelable {
    /** The poses to take, in order; at least the centre pose. */
    fun poses(): List<Selfie.Pose> =
      selfieRequest.poseChallenge.poses.map { it.pose }.ifEmpty { listOf(Selfie.Pose.Center) }

    fun streamSettings(): SelfieRequest.StreamSettings = selfieRequest.streamSettings

    fun shouldRequestPermission(): Boolean = selfieRequest.requestPermissions

    fun isAllowed(): Boolean = selfieRequest.continueWithoutPermissions
  }

  sealed interface Output : Parcelable {
    /**
     * nextStep stays null when the step ends from Complete and carries the Fallback state's
     * nextStep otherwise (see renderWorkerWorkflow).
     */
    @Parcelize
    data class CaptureComplete(val selfies: List<Selfie.Capture>, val nextStep: Step? = null) :
      Output

    @Parcelize data object Back : Output

    /** The step is skipped and the inquiry goes on. */
    @Parcelize data object Continue : Output

    /**
     * Produced by handleFailure after the camera stop is sent.
     */
    @Parcelize
    data class Failure(val cause: InternalErrorInfo) : Output
  }

  /**
   * A saved snapshot always wins over props, so a restored step resumes where it was instead of
   * replaying the intro.
   */
  override fun initialState(props: Props, snapshot: Snapshot?): SelfieState {
    val parsedState = snapshot?.toParcelable<SelfieState>()
    parsedState?.let {
      return it
    }

    return when {
      // The take-override check comes first, so it applies even when the request has no poses.
      props.selfieRequest.includeTakeOverride -> {
        SelfieState.TakeOverride(backState = SelfieState.Back())
      }
      props.selfieRequest.poseChallenge.poses.isEmpty() -> {
        // With no poses there is no intro video, so the camera opens at once.
        BroadcastCommand.WaitForCameraFeed(backState = SelfieState.Back())
      }
      else -> {
        // Starts on the first pose's video; seenPoses already holds that pose, and onRenderVideo
        // advances currentPoseIndex as each video ends.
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

  /**
   * Every state is routed to one renderer, and states without their own branch fall to
   * onRenderCaptureFlow. Most renderings are screens, but the countdown and Capture states render
   * bare callbacks, and Complete and Fallback only start a side effect.
   */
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
    is BroadcastCommand.CountdownToCapture -> renderCountdownToCapture(context, renderState)
    is BroadcastCommand.Capture -> onRenderCapture(state = renderState, context = context)
    is BroadcastCommand.WaitForCameraFeed -> onRenderWaitForCameraFeed(
      state = renderState,
      context = context,
      props = renderProps
    )
    is BroadcastCommand.StartCapture ->
      onRenderStartCaptureNotDetected(
        state = renderState,
        context = context,
      )
    is BroadcastCommand.StartCaptureFaceDetected ->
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
    is BroadcastCommand.CountdownToManualCapture ->
      renderCountdownToManualCapture(renderProps, renderState, context)
    is SelfieState.Camera ->
      onCameraRender(
        state = renderState,
        context = context,
        aspectRatio = renderProps.selfieRequest.videoAspectRatio,
        includeOval = renderProps.selfieRequest.includeCameraOverlay,
        poses =
          if (renderState.selfies.isEmpty() && renderProps.selfieRequest.includeVideoStream) {
            // Poses are shown only before the first selfie and only when streaming. For example, a
            // restart after one capture passes an empty list, which onCameraRender turns into a
            // single Center pose.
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
    is SelfieState.Complete, is SelfieState.Fallback -> {
      // Runs once while the step stays finished and ends it with the capture (renderWorkerWorkflow).
      context.runningSideEffect("capture_complete") { renderSelfie(context, this@SelfieWorkflow) }
    }
    is SelfieState.ManualOverride -> onRenderManualOverride(
      state = renderState,
      context = context,
    )
    is SelfieState.TakeOverride -> onTakeOverrideRender(renderState, context)
    is WebRtcNoAccess -> onRenderWebRtcNoAccess(renderState, context)
    is NoCameraAccess -> onRenderNoCameraAccess(renderState, context)
    is SelfieState.PhoneStandPending -> onRenderPhoneStandPending(renderState, context)
    is BroadcastCommand.WebRtcCapturing -> onRenderWebRtcCapturing(renderState, context)
    is SelfieState.ShowingAlert -> onRenderShowingAlert(
      state = renderState,
      context = context,
    )
    else -> onRenderCaptureFlow(renderState, renderProps, context)
  }

  /**
   * Parcels the whole state, and initialState reads it back with toParcelable, so every
   * SelfieState must stay parcelable.
   */
  override fun snapshotState(state: SelfieState) = state.toSnapshot()

  // Moves on with the saved file and lets the camera session reset afterwards.
  private fun onFinishingCaptureFileSaved(
    renderState: SelfieState.FinishingCapture,
    context: RenderContext,
  ): (String) -> Unit = { filePath ->
    context.actionSink.send(
      action {
        this.state = SelfieState.CaptureFinished(
          renderState.selfies,
          filePath,
          renderState.cameraProperties,
          renderState.startSelfieTimestamp,
          backState(this, false),
        )
        // Runs when the action is applied, right after the new state is set, not when the callback
        // fires.
        cameraSession.reset()
      }
    )
  }

  /**
   * Leaves the state as FinishingCapture, so the progress screen keeps waiting for a saved file or
   * a cancel.
   */
  private fun onFinishingCaptureIgnored(): () -> Unit = {}

  /**
   * Only stops the camera; no state change or output is sent here.
   */
  private fun onFinishingCaptureCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
  }

  private fun onRestart(context: RenderContext): () -> Unit = {
    context.actionSink.send(
      action {
        // RestartCamera renders cameraFeedScreen again, so the camera reopens and its ready
        // handler restarts capture.
        this.state = BroadcastCommand.RestartCamera(backState = backState(this, false))
      }
    )
  }

  private fun onRestartFromOverlay(context: RenderContext): () -> Unit = {
    context.actionSink.send(
      action {
        // Same as onRestart, but the back target comes from overlayBackState instead of
        // backState(this, false).
        this.state = BroadcastCommand.RestartCamera(backState = overlayBackState(this))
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
        // Entered when the camera reports ready in PrepareCapture. The capture timestamp is read
        // when the action is applied, so it marks the start of Capturing rather than of
        // PrepareCapture.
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
    // This action must only reach the workflow while the state is still StartCapture; any other
    // state makes this cast throw.
    val currentState = this.state as BroadcastCommand.StartCapture
    this.state = when (result) {
      // Success builds from the rendered state, while both error branches copy the live state so
      // its other fields are kept.
      FaceDetectionWorker.Output.Success -> BroadcastCommand.StartCaptureFaceDetected(
        renderState.posesNeeded,
        renderState.startCaptureTimestamp,
        renderState.cameraProperties,
        renderState.startSelfieTimestamp,
        backState(this, false),
        selfies = renderState.selfies,
      )
      is FaceDetectionWorker.Output.Error ->
        // Without face detection support only manual capture is left.
        if (result.error == SelfieError.FaceDetectionUnsupported) {
          // With autoCaptureSupported false, the next render of StartCapture starts no
          // FaceDetectionWorker, leaving only the manual countdown.
          currentState.copy(autoCaptureSupported = false)
        } else {
          currentState.copy(selfieError = result.error)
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
        // Always starts at 3, and renderCountdownToManualCapture then ticks once a second; the
        // capture timestamp is reset to now.
        this.state = BroadcastCommand.CountdownToManualCapture(
          3,
          posesNeeded = currentState.posesNeeded,
          startCaptureTimestamp = System.currentTimeMillis(),
          autoCaptureSupported = currentState.autoCaptureSupported,
          cameraProperties = currentState.cameraProperties,
          startSelfieTimestamp = renderState.startSelfieTimestamp,
          backState = backState(this, false),
          selfies = currentState.selfies,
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
        // The capture is stored under the pose passed in, and buildCaptureState removes that pose
        // from the poses still needed.
        this.state = buildCaptureState(
          renderState,
          props,
          capture,
          renderState.cameraProperties,
          context,
        )
      }
    )
  }

  /**
   * Sends the camera stop before the step ends with Back.
   */
  private fun onStartCaptureCancelled(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
    sendOutput(context, cancelOutput)
  }

  // A detection error sends the user back to the start of the capture.
  private fun onFaceDetectedResult(
    result: FaceDetectionWorker.Output,
    renderState: BroadcastCommand.StartCaptureFaceDetected,
  ): WorkflowAction<Props, SelfieState, Output> = action {
    // A success result changes nothing, so the start_countdown side effect in
    // onRenderStartCaptureDetected keeps running.
    if (result is FaceDetectionWorker.Output.Error) {
      // Leaving StartCaptureFaceDetected cancels the pending countdown, because render no longer
      // runs its side effect.
      this.state = BroadcastCommand.StartCapture(
        selfieError = result.error,
        posesNeeded = renderState.posesNeeded,
        startCaptureTimestamp = renderState.startCaptureTimestamp,
        cameraProperties = renderState.cameraProperties,
        startSelfieTimestamp = renderState.startSelfieTimestamp,
        backState = backState(this, false),
        selfies = renderState.selfies,
      )
    }
  }

  // Capture runs the manual-capture checker; its key is fixed, so repeated renders of Capture keep
  // a single polling loop, and leaving Capture stops it.
  private fun onRenderCapture(
    state: BroadcastCommand.Capture,
    context: RenderContext,
  ): Any {
    runManualCaptureEnabledChecker(state, context)
    // The rendering is the cancel callback itself rather than a screen; it ends with Back and,
    // unlike cancel(), sends no camera stop.
    val onCancel: () -> Unit = { sendOutput(context, cancelOutput) }
    return onCancel
  }

  private fun renderCountdownToCapture(
    context: RenderContext,
    renderState: BroadcastCommand.CountdownToCapture,
  ): Any {
    // The key holds the current count, so each new value starts a fresh 600 ms tick and the old
    // one ends. From countDown 3 the ticks go 3 to 2, then 2 to 1, then 1 becomes Capture, about
    // 1.8 s in all.
    context.runningSideEffect("countdown_to_capture_${renderState.countDown}") {
      delay(600L)
      context.actionSink.send(
        action {
          // A tick that lands after the state has moved on is dropped.
          val countdownState = state as? BroadcastCommand.CountdownToCapture ?: return@action
          val countDown = countdownState.countDown
          if (countDown > 1) {
            state = countdownState.copy(
              countDown = countDown - 1,
              selfieError = countdownState.selfieError,
            )
          } else {
            // Countdown finished, start capturing
            state = BroadcastCommand.Capture(
              selfieError = countdownState.selfieError,
              posesNeeded = countdownState.posesNeeded,
              startCaptureTimestamp = countdownState.startCaptureTimestamp,
              cameraProperties = countdownState.cameraProperties,
              startSelfieTimestamp = renderState.startSelfieTimestamp,
              backState = backState(this, false),
              selfies = countdownState.selfies,
            )
          }
        }
      )
    }
    // Cancel during the countdown ends with Back without sending a camera stop.
    val onCancel: () -> Unit = { sendOutput(context, cancelOutput) }
    return onCancel
  }

  private fun renderCountdownToManualCapture(
    renderProps: Props,
    renderState: BroadcastCommand.CountdownToManualCapture,
    context: RenderContext,
  ): Any {
    // Ticks every second while the count is at least 1, so 3 goes to 2, 1 and 0 over about 3 s. At
    // 0 the last tick changes nothing, and since the key stays the same no further tick starts.
    context.runningSideEffect("countdown_to_manual_capture_${renderState.countDown}") {
      delay(1000L)
      context.actionSink.send(
        action {
          val countdownState =
            state as? BroadcastCommand.CountdownToManualCapture ?: return@action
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
    // The picture goes to the first pose still needed; posesNeeded must not be empty here, or
    // first() throws.
    val pose = renderState.posesNeeded.first()
    // The rendering is this callback: the camera calls it with the saved photo path, and
    // buildCaptureState picks the next state.
    val onPhotoCaptured: (String) -> Unit = { absolutePath ->
      val selfie = Selfie.Capture(
        absolutePath,
        Selfie.CaptureMethod.MANUAL,
        pose,
        System.currentTimeMillis(),
      )
      context.actionSink.send(
        action {
          state = buildCaptureState(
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
    renderState: BroadcastCommand.Capture,
    context: RenderContext,
  ) {
    // checkEnabled is captured by the side effect of the render that started it, and later renders
    // make new copies that the running loop never reads. If the state is already expired when the
    // loop starts, its body never runs.
    var checkEnabled = !renderState.isExpired()
    context.runningSideEffect("manual_capture_enabled_checker") {
      while (checkEnabled) {
        delay(1000L)
        context.actionSink.send(
          action {
            val captureState = state as? BroadcastCommand.Capture ?: return@action
            if (captureState.isExpired()) {
              // Clears the flag the loop reads, so the loop ends at its next check.
              checkEnabled = false
              // The change is made on a copy, so the old state object is left as it was and the
              // workflow sees a new state.
              state = captureState.copy().apply { captureEnabled = false }
            }
          }
        )
      }
    }
  }

  private fun outputAction(output: Output) = action {
    setOutput(output)
  }

  /**
   * The output used by the cancel callbacks that end the step.
   */
  private val cancelOutput: Output = Output.Back

  /**
   * One child workflow instance serves both the camera and the microphone request; the render keys
   * camera_permission and audio_permission keep them apart.
   */
  private val permissionRequestWorkflow = PermissionRequestWorkflow()

  /** The selfie is taken with the front camera. */
  internal val cameraFacing: Int = CameraSelector.LENS_FACING_FRONT

  /**
   * Streamed when the request includes the video stream and a stream manager exists, otherwise
   * recorded and uploaded; no video when the request has none.
   */
  internal fun getCaptureMethod(props: Props): VideoCaptureMethod = when {
    // Checked first, so a request without a video stream gets None even when a stream manager
    // exists.
    !props.selfieRequest.includeVideoStream -> VideoCaptureMethod.None
    webRtcManager != null -> VideoCaptureMethod.Stream
    else -> VideoCaptureMethod.Upload
  }

  /** Goes back to the current state's back target, or leaves the step when there is none. */
  internal val backNavigation: WorkflowAction<Props, SelfieState, Output> = action("back") {
    val back = (state as? BroadcastCommand)?.backState
    // States that are not BroadcastCommand have no back target here, and a Back marker also means
    // leaving the step.
    if (back == null || back is SelfieState.Back) setOutput(Output.Back) else state = back
  }

  /** Closes the camera and ends the step with the failure. */
  internal fun handleFailure(context: RenderContext, cause: InternalErrorInfo) {
    // The camera stop is sent before the failure output.
    stopCamera(context, cameraSession)
    sendOutput(context, Output.Failure(cause))
  }

  /**
   * Ends the step with the finished capture of the current state; other states are left as they
   * are.
   */
  internal fun renderWorkerWorkflow(updater: WorkflowAction<Props, SelfieState, Output>.Updater) {
    // Called with the updater of the capture_complete action; states other than Complete and
    // Fallback set no output.
    when (val state = updater.state) {
      is SelfieState.Complete -> updater.setOutput(Output.CaptureComplete(selfies = state.selfies))
      is SelfieState.Fallback -> updater.setOutput(
        Output.CaptureComplete(
          selfies = state.selfies,
          nextStep = state.nextStep,
        )
      )
      else -> Unit
    }
  }

  /** Ends the step with output. */
  internal fun sendOutput(context: RenderContext, output: Output) {
    // Goes through the action sink, so the output is emitted when the action is applied, not
    // during this call.
    context.actionSink.send(outputAction(output))
  }

  /**
   * The state after a picture for the current pose: while poses remain, the completed pose is
   * shown and then the hint for the next; after the last one the recording is saved when the
   * request streams video, otherwise the step is complete.
   */
  internal fun buildCaptureState(
    captureState: CaptureState,
    parentState: Props,
    capture: Selfie.Capture,
    cameraProperties: CameraProperties,
    context: RenderContext,
  ): SelfieState {
    // Only BroadcastCommand states carry earlier selfies and a back target. For
    // SelfieState.Capture, current is null, so the list holds just this capture and every back
    // target below is null.
    val current = captureState as? BroadcastCommand
    val selfies = current?.selfies.orEmpty() + capture
    // List minus an element removes only the first matching pose. Example: poses [Center, Left]
    // and a Center capture leave [Left], so a PoseCompleted for Center follows; capturing Left
    // next leaves an empty list.
    val posesNeeded = captureState.poses - capture.pose
    // The when is an expression with no else, so these four types are all that CaptureState
    // allows.
    val autoCaptureSupported = when (captureState) {
      is BroadcastCommand.StartCapture -> captureState.autoCaptureSupported
      is BroadcastCommand.CountdownToManualCapture -> captureState.autoCaptureSupported
      is BroadcastCommand.Capture -> captureState.autoCaptureSupported
      is SelfieState.Capture -> captureState.autoCaptureSupported
    }
    if (posesNeeded.isEmpty()) {
      // When streaming, the recording must still be saved, and FinishingCapture waits for that.
      return if (parentState.selfieRequest.includeVideoStream) {
        SelfieState.FinishingCapture(
          selfies,
          cameraProperties,
          captureState.startSelfieTimestamp,
          current?.backState,
        )
      } else {
        // Only Selfie.Capture entries go into the completed result.
        SelfieState.Complete(selfies.filterIsInstance<Selfie.Capture>(), current?.backState)
      }
    }
    // PoseCompleted shows the finished pose for a second, then ShowPoseHint waits 1.5 s before
    // StartCapture for the next pose.
    return BroadcastCommand.PoseCompleted(
      nextState = BroadcastCommand.ShowPoseHint(
        selfies = selfies,
        posesNeeded = posesNeeded,
        autoCaptureSupported = autoCaptureSupported,
        cameraProperties = cameraProperties,
        startSelfieTimestamp = captureState.startSelfieTimestamp,
        backState = current?.backState,
      ),
      completedPose = capture.pose,
      backState = current?.backState,
    )
  }

  /**
   * Returns a callback: nothing happens until it is invoked, and next is computed inside the
   * action from the live updater.
   */
  private fun moveTo(context: RenderContext, next: (WorkflowAction<Props, SelfieState, Output>.Updater) -> SelfieState): () -> Unit = {
    context.actionSink.send(action { this.state = next(this) })
  }

  /**
   * The common cancel for most screens: sends the camera stop, then ends the step with Back.
   */
  private fun cancel(context: RenderContext): () -> Unit = {
    stopCamera(context, cameraSession)
    sendOutput(context, cancelOutput)
  }

  // Plays the pose videos one after the other, then opens the camera.
  private fun onRenderVideo(
    state: SelfiePoseVideoState,
    props: Props,
    context: RenderContext,
  ): Any {
    // Uses the raw request list; initialState only enters this state when that list is not empty.
    val poses = props.selfieRequest.poseChallenge.poses
    return SelfieScreen.PoseVideo(
      videoUri = state.videoContentUri,
      onVideoFinished = moveTo(context) { updater ->
        val next = poses.getOrNull(state.currentPoseIndex + 1)
        // Example with two poses: the first video ending moves to index 1 and the second pose's
        // video, and the second ending finds no index 2 and opens the camera.
        if (next != null) {
          // state is the one captured at render time, so a callback from an older rendering
          // rebuilds from that older state.
          state.copy(
            videoContentUri = next.videoUri,
            currentPoseIndex = state.currentPoseIndex + 1,
            seenPoses = state.seenPoses + next.pose,
          )
        } else {
          BroadcastCommand.WaitForCameraFeed(backState = backState(updater, true))
        }
      },
      onCancel = cancel(context),
    )
  }

  // Camera access is asked for as the camera opens; an opened camera means it was given.
  private fun onRenderAccessPermissionRequested(
    state: SelfieState.AccessPermissionRequested,
    aspectRatio: Float,
    context: RenderContext,
  ): Any = SelfieScreen.Camera(
    aspectRatio = aspectRatio,
    onCameraReady = { cameraProperties ->
      moveTo(context) { updater ->
        BroadcastCommand.WaitForCameraFeed(
          hasRequestedCameraPermissions = true,
          backState = state.backState ?: backState(updater, false),
        )
      }()
    },
    onCameraError = moveTo(context) { updater ->
      SelfieState.CameraPermissionDenied(backState(updater, false))
    },
    onCancel = cancel(context),
  )

  // Opens the camera; once it runs, capture starts (after the stream is set up when streaming).
  private fun onRenderWaitForCameraFeed(
    state: BroadcastCommand.WaitForCameraFeed,
    context: RenderContext,
    props: Props,
  ): Any {
    // Camera access first, then the microphone when the video is streamed.
    if (props.shouldRequestPermission() && !state.hasRequestedCameraPermissions) {
      // SelfieWorkflowCameraPermission turns the child's result into this workflow's next state.
      return context.renderChild(
        permissionRequestWorkflow,
        PermissionRequestWorkflow.Props(Manifest.permission.CAMERA),
        "camera_permission",
      ) { result -> action { SelfieWorkflowCameraPermission(result, state, props, this@SelfieWorkflow, context).invoke(this) } }
    }
    // The microphone is asked for only when the request streams video, and only after camera
    // access has been handled.
    if (props.shouldRequestPermission() && props.selfieRequest.includeVideoStream &&
      !state.hasRequestedAudioPermissions
    ) {
      return context.renderChild(
        permissionRequestWorkflow,
        PermissionRequestWorkflow.Props(Manifest.permission.RECORD_AUDIO),
        "audio_permission",
      ) { result -> action { SelfieWorkflowAudioPermission(result, state, props, this@SelfieWorkflow, context).invoke(this) } }
    }
    // Once both requests are done, or none are wanted, the camera screen is shown.
    return cameraFeedScreen(state.hasRequestedCameraPermissions, props, context)
  }

  /**
   * Shared by WaitForCameraFeed and RestartCamera. The ready handler receives the time of this
   * render as its start timestamp.
   */
  private fun cameraFeedScreen(
    hasRequestedCameraPermissions: Boolean,
    props: Props,
    context: RenderContext,
  ): Any = SelfieScreen.Camera(
    aspectRatio = props.selfieRequest.videoAspectRatio,
    includeOval = props.selfieRequest.includeCameraOverlay,
    onCameraReady = SelfieWorkflowCameraPropertiesHandler(context, this, props, System.currentTimeMillis()),
    onCameraError = moveTo(context) { updater ->
      if (hasRequestedCameraPermissions) {
        // Access was already asked for, so an error leads to NoCameraAccess. Otherwise it leads to
        // AccessPermissionRequested, which opens the camera again to ask.
        NoCameraAccess(backState(updater, false))
      } else {
        SelfieState.AccessPermissionRequested(backState(updater, false))
      }
    },
    onCancel = cancel(context),
  )

  // Waits for a centred face; the user may also start a countdown and take the picture.
  private fun onRenderStartCaptureNotDetected(
    state: BroadcastCommand.StartCapture,
    context: RenderContext,
  ): Any {
    // The detection worker runs only while auto capture is supported; an unsupported result turns
    // the flag off and drops the worker on the next render.
    if (state.autoCaptureSupported) {
      context.runningWorker(FaceDetectionWorker(faceDetector)) { result ->
        onStartCaptureFaceDetection(result, state)
      }
    }
    return SelfieScreen.Camera(
      selfieError = state.selfieError,
      onManualCapture = onStartCaptureCountdown(state, context),
      onCancel = onStartCaptureCancelled(context),
    )
  }

  // A face is centred: the countdown starts unless the face is lost first.
  private fun onRenderStartCaptureDetected(
    state: BroadcastCommand.StartCaptureFaceDetected,
    context: RenderContext,
  ): Any {
    // Detection keeps running during the short wait, so a lost face can still cancel the
    // countdown.
    context.runningWorker(FaceDetectionWorker(faceDetector)) { result ->
      onFaceDetectedResult(result, state)
    }
    context.runningSideEffect("start_countdown") {
      // The face must stay detected for 500 ms. If the state changes first, this side effect is
      // cancelled and SelfieWorkflowStartCountdown is never applied.
      delay(500L)
      context.actionSink.send(action { SelfieWorkflowStartCountdown(state).invoke(this) })
    }
    return SelfieScreen.Camera(onCancel = onStartCaptureCancelled(context))
  }

  /**
   * HoldTight shows a progress screen whose cancel sends the camera stop and leaves with Back.
   */
  private fun onRenderHoldTight(
    state: HoldTight,
    props: Props,
    context: RenderContext,
  ): Any = SelfieScreen.Progress(onCancel = cancel(context))

  // The camera preview with the poses to take; capture is prepared once the camera runs.
  private fun onCameraRender(
    state: SelfieState.Camera,
    context: RenderContext,
    aspectRatio: Float,
    includeOval: Boolean,
    poses: List<SelfieRequest.PoseVideo>,
  ): Any = SelfieScreen.Camera(
    aspectRatio = aspectRatio,
    includeOval = includeOval,
    poses = poses,
    onCameraReady = { cameraProperties ->
      moveTo(context) { updater ->
        SelfieState.PrepareCapture(
          posesNeeded = poses.map { it.pose }.ifEmpty { listOf(Selfie.Pose.Center) },
          selfies = state.selfies,
          autoCaptureSupported = true,
          cameraProperties = cameraProperties,
          startSelfieTimestamp = System.currentTimeMillis(),
          backState = backState(updater, false),
        )
      }()
    },
    onCameraError = moveTo(context) { updater -> NoCameraAccess(backState(updater, false)) },
    onCancel = cancel(context),
  )

  /**
   * Shared by Error and CameraPermissionDenied. Only the kind differs, and continuing restarts the
   * camera.
   */
  private fun onRenderAlert(state: SelfieState, context: RenderContext): Any = SelfieScreen.Prompt(
    kind = if (state is SelfieState.CameraPermissionDenied) {
      SelfieScreen.Kind.CameraPermissionDenied
    } else {
      SelfieScreen.Kind.CameraError
    },
    onContinue = onRestart(context),
    onCancel = cancel(context),
  )

  /**
   * The first action returns to the state's back target.
   */
  private fun onRenderManualOverride(state: SelfieState.ManualOverride, context: RenderContext): Any =
    SelfieScreen.Prompt(SelfieScreen.Kind.ManualOverride, goBack(state, context), cancel(context))

  /**
   * Accepting the override opens the camera directly.
   */
  private fun onTakeOverrideRender(state: SelfieState.TakeOverride, context: RenderContext): Any =
    SelfieScreen.Prompt(
      SelfieScreen.Kind.TakeOverride,
      moveTo(context) { updater -> BroadcastCommand.WaitForCameraFeed(backState = backState(updater, true)) },
      cancel(context),
    )

  /**
   * Continuing restarts the camera.
   */
  private fun onRenderWebRtcNoAccess(state: WebRtcNoAccess, context: RenderContext): Any =
    SelfieScreen.Prompt(SelfieScreen.Kind.WebRtcNoAccess, onRestart(context), cancel(context))

  /**
   * Continuing restarts the camera.
   */
  private fun onRenderNoCameraAccess(state: NoCameraAccess, context: RenderContext): Any =
    SelfieScreen.Prompt(SelfieScreen.Kind.NoCameraAccess, onRestart(context), cancel(context))

  /**
   * Accepting opens the camera; the second action returns to the state's back target.
   */
  private fun onRenderPhoneStandPending(state: SelfieState.PhoneStandPending, context: RenderContext): Any =
    SelfieScreen.Prompt(
      SelfieScreen.Kind.PhoneStand,
      moveTo(context) { updater -> BroadcastCommand.WaitForCameraFeed(backState = backState(updater, true)) },
      goBack(state, context),
    )

  /**
   * Cancelling here runs StopCameraCallback, then ends with Back.
   */
  private fun onRenderWebRtcCapturing(state: BroadcastCommand.WebRtcCapturing, context: RenderContext): Any =
    SelfieScreen.Camera(
      onManualCapture = ShowPoseStateCallback(context, this, state),
      onCancel = {
        StopCameraCallback(context, this).invoke()
        sendOutput(context, cancelOutput)
      },
    )

  /**
   * The first action returns to the back target, and the second restarts the camera with the
   * overlay's back target.
   */
  private fun onRenderShowingAlert(state: SelfieState.ShowingAlert, context: RenderContext): Any =
    SelfieScreen.Prompt(SelfieScreen.Kind.Alert, goBack(state, context), onRestartFromOverlay(context))

  /**
   * With no back target the camera restarts with none, so a later backNavigation leaves the step.
   */
  private fun goBack(state: BroadcastCommand, context: RenderContext): () -> Unit =
    moveTo(context) { updater -> state.backState ?: BroadcastCommand.RestartCamera(backState = null) }

  // The states the render above leaves to this one.
  private fun onRenderCaptureFlow(
    state: SelfieState,
    props: Props,
    context: RenderContext,
  ): Any = when (state) {
    is BroadcastCommand.Idle -> SelfieScreen.Prompt(
      SelfieScreen.Kind.CameraPermission,
      moveTo(context) { updater -> SelfieState.AccessPermissionRequested(backState(updater, true)) },
      cancel(context),
    )
    is BroadcastCommand.RestartCamera ->
      cameraFeedScreen(state.hasRequestedCameraPermissions, props, context)
    is BroadcastCommand.WaitForWebRtcSetup -> {
      // Without a stream manager there is no stream to set up, so capture starts at once.
      if (webRtcManager == null) {
        context.runningSideEffect("webrtc_setup") {
          SelfieWorkflowStartCaptureFromWebRtcSetupHandler(context, this@SelfieWorkflow, props, state).invoke()
        }
      }
      // With a stream manager, nothing in this branch moves the state on; only cancel, through
      // StopCameraOnStopCallback, acts here.
      SelfieScreen.Progress(onCancel = StopCameraOnStopCallback(context, this))
    }
    is BroadcastCommand.PoseCompleted -> {
      context.runningSideEffect("pose_completed") {
        delay(1000L)
        // nextState was fixed when PoseCompleted was built, so the hint carries the remaining
        // poses from buildCaptureState.
        context.actionSink.send(action { this.state = state.nextState })
      }
      SelfieScreen.Camera(onCancel = cancel(context))
    }
    is BroadcastCommand.ShowPoseHint -> {
      context.runningSideEffect("pose_hint") {
        delay(1500L)
        context.actionSink.send(
          action {
            // The capture timestamp restarts for each pose, while startSelfieTimestamp is carried
            // over unchanged.
            this.state = BroadcastCommand.StartCapture(
              posesNeeded = state.posesNeeded,
              startCaptureTimestamp = System.currentTimeMillis(),
              autoCaptureSupported = state.autoCaptureSupported,
              startSelfieTimestamp = state.startSelfieTimestamp,
              cameraProperties = state.cameraProperties,
              backState = backState(this, false),
              selfies = state.selfies,
            )
          }
        )
      }
      SelfieScreen.Camera(onCancel = cancel(context))
    }
    is SelfieState.PrepareCapture -> SelfieScreen.Camera(
      onCameraReady = { onPrepareCaptureFinished(state, context).invoke() },
      onCancel = onPrepareCaptureCancelled(context),
    )
    is SelfieState.Capturing -> SelfieScreen.Camera(
      onManualCapture = moveTo(context) { updater ->
        BroadcastCommand.CountdownToManualCapture(
          3,
          cameraProperties = state.cameraProperties,
          posesNeeded = state.posesNeeded,
          startCaptureTimestamp = state.startCaptureTimestamp,
          autoCaptureSupported = state.autoCaptureSupported,
          startSelfieTimestamp = state.startSelfieTimestamp,
          backState = backState(updater, false),
          selfies = state.selfies,
        )
      },
      onCancel = cancel(context),
    )
    is SelfieState.FinishingCapture -> SelfieScreen.Progress(
      onFileSaved = onFinishingCaptureFileSaved(state, context),
      onIgnored = onFinishingCaptureIgnored(),
      onCancel = onFinishingCaptureCancelled(context),
    )
    is SelfieState.CaptureFinished -> {
      context.runningSideEffect("capture_finished") {
        // Moves to Complete as soon as it runs, and Complete then ends the step through the
        // capture_complete side effect.
        context.actionSink.send(
          action {
            this.state = SelfieState.Complete(
              state.selfies.filterIsInstance<Selfie.Capture>(),
              backState(this, false),
            )
          }
        )
      }
      SelfieScreen.Progress(onCancel = cancel(context))
    }
    is SelfieState.Back -> {
      // Sends Back once per entry into this state; the progress screen's cancel does nothing
      // because the step is already ending.
      context.runningSideEffect("back") { sendOutput(context, Output.Back) }
      SelfieScreen.Progress(onCancel = {})
    }
    else -> SelfieScreen.Progress(onCancel = cancel(context))
  }
}
