// Stand-in for the ID-verification SDK's inquiry runner (short form a_2; the SDK and its servers are not
// served by any registry here). It runs an inquiry against the inquiry server through the InquiryService it
// is built with: it opens a session (unless built with a session token), runs the SDK's selfie workflow
// (SelfieWorkflow, whose screens it plays as the user would) for the selfie, then takes the front of a
// government ID; each picture is the next camera frame handed to it while that step waits (the camera is the
// device's), saved as a JPEG in the app's cache and uploaded; then it hands the inquiry in. The server's
// verdict ("passed" or "review") ends the inquiry as complete; a failed call ends it with an error.
// Template title, polling mode, delegate, analytics, sandbox flags and store are kept as given.
package com.jalrador.sdk2.inquiry.internal

import android.content.Context
import android.graphics.Bitmap
import app.analytics.Analytics
import app.delegate.InquiryDelegate
import app.storage.LocalStore
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.governmentid.Frame
import com.jalrador.sdk2.inquiry.internal.network.InquiryService
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import com.jalrador.sdk2.camera.CameraProperties
import com.jalrador.sdk2.inquiry.selfie.FaceDetector
import com.jalrador.sdk2.inquiry.selfie.MediaRecorderFactory
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.selfie.SelfieCameraSession
import com.jalrador.sdk2.inquiry.selfie.SelfieError
import com.jalrador.sdk2.inquiry.selfie.SelfieRequest
import com.jalrador.sdk2.inquiry.selfie.SelfieScreen
import com.jalrador.sdk2.inquiry.selfie.SelfieWorkflow
import com.squareup.workflow1.renderWorkflowIn
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CompletableDeferred
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.plus
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File

class a_2(
  val templateTitle: String?,
  val sessionToken: String?,
  val pollingMode: PollingMode?,
  val delegate: InquiryDelegate?,
  val context: Context,
  val service: InquiryService,
  val analytics: Analytics,
  val sandboxFlags: SandboxFlags,
  val store: LocalStore,
) {
  /** Where the inquiry stands. */
  sealed class Step {
    object Starting : Step()
    object Selfie : Step()
    object GovernmentIdFront : Step()
    object Submitting : Step()
    /** Ended: the response the inquiry screen hands back, and the server's verdict when it got one. */
    class Done(val response: InquiryResponse, val status: String?) : Step()
  }

  private val _step = MutableStateFlow<Step>(Step.Starting)
  val step: StateFlow<Step> get() = _step

  @Volatile private var pendingFrame: CompletableDeferred<Bitmap>? = null
  private var job: Job? = null
  @Volatile private var token: String? = sessionToken

  /** The collected selfie and ID frames, as the capture steps saved them. */
  var selfie: Selfie? = null
    private set
  var governmentIdFrame: Frame? = null
    private set

  /** Runs the inquiry [inquiryId] in [scope]. */
  fun start(inquiryId: String, scope: CoroutineScope) {
    if (job != null) return
    job = scope.launch {
      _step.value = try {
        val session = token ?: service.createInquirySession(inquiryId).also { token = it }

        val taken = takeSelfie()
        selfie = taken
        service.uploadSelfie(session, File(taken.path))

        _step.value = Step.GovernmentIdFront
        val frontFile = save(awaitFrame(), "government_id_front.jpg")
        governmentIdFrame = Frame(frontFile.absolutePath, "image/jpeg")
        service.uploadGovernmentId(session, "front", frontFile)

        _step.value = Step.Submitting
        val status = service.submitInquiry(session)
        Step.Done(InquiryResponse.Complete(inquiryId), status)
      } catch (e: CancellationException) {
        throw e
      } catch (e: Exception) {
        Step.Done(InquiryResponse.Error(e.message ?: e.toString()), null)
      }
    }
  }

  /** A camera frame: taken by the capture step that waits for one, else dropped. */
  fun onFrame(frame: Bitmap) {
    pendingFrame?.complete(frame)
  }

  /** The user leaves: the session is closed on the server and the inquiry ends as cancelled. */
  fun cancel(inquiryId: String, scope: CoroutineScope) {
    job?.cancel()
    token?.let { session -> scope.launch { runCatching { service.cancelCurrentInquirySession(session) } } }
    _step.value = Step.Done(InquiryResponse.Cancel(inquiryId), null)
  }

  /**
   * The selfie step runs the SDK's selfie workflow: this screen plays its renderings as the user would (no pose
   * video to watch, the camera opens, the user takes the picture), and the picture is the next camera frame,
   * taken while the step shows Step.Selfie. The step's output is the capture the workflow hands over.
   */
  private suspend fun takeSelfie(): Selfie.Capture = coroutineScope {
    val output = CompletableDeferred<SelfieWorkflow.Output>()
    val session = Job(coroutineContext[Job])
    val workflow = SelfieWorkflow(
      object : MediaRecorderFactory {},
      // The device's face detector is not here: no frame is analysed, so the picture is taken by hand.
      object : FaceDetector { override fun frameErrors(): Flow<SelfieError?> = emptyFlow() },
      object : SelfieCameraSession { override fun reset() {}; override fun stop() {} },
    )
    val request = SelfieRequest(
      poseChallenge = SelfieRequest.PoseChallenge(listOf(SelfieRequest.PoseVideo(Selfie.Pose.Center, ""))),
      includeTakeOverride = false,
      includeCameraOverlay = true,
      includeVideoStream = false,
      videoAspectRatio = 0.75f,
      fps = 30,
      requestPermissions = false,
    )
    val renderings = renderWorkflowIn(workflow, this + session, MutableStateFlow(SelfieWorkflow.Props(request, false))) {
      output.complete(it)
    }
    launch(session) {
      var pictureTaken = false
      renderings.collect { (rendering) ->
        when (rendering) {
          is SelfieScreen.PoseVideo -> rendering.onVideoFinished()
          is SelfieScreen.Camera -> rendering.onCameraReady?.invoke(CameraProperties()) ?: rendering.onManualCapture?.invoke()
          // The countdown to a manual capture waits for the picture's file.
          is Function1<*, *> -> if (!pictureTaken) {
            pictureTaken = true
            _step.value = Step.Selfie
            @Suppress("UNCHECKED_CAST")
            (rendering as (String) -> Unit)(save(awaitFrame(), "selfie_center.jpg").absolutePath)
          }
        }
      }
    }
    val result = output.await()
    session.cancel()
    (result as? SelfieWorkflow.Output.CaptureComplete)?.selfies?.firstOrNull() ?: error("The selfie step ended without a selfie: $result")
  }

  private suspend fun awaitFrame(): Bitmap =
    CompletableDeferred<Bitmap>().also { pendingFrame = it }.await().also { pendingFrame = null }

  private suspend fun save(frame: Bitmap, name: String): File = withContext(Dispatchers.IO) {
    val dir = File(context.cacheDir, "inquiry").apply { mkdirs() }
    File(dir, name).also { file -> file.outputStream().use { frame.compress(Bitmap.CompressFormat.JPEG, 90, it) } }
  }
}
