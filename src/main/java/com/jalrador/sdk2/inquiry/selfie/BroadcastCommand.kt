/*
 * Models each step of the selfie capture flow as a subclass of one sealed state type, so code
 * holding a BroadcastCommand can branch over a closed set of cases. Each state is Parcelable and
 * writes its own fields in a fixed order; its Creator reads them back in exactly that order, so
 * the writer and reader of a class must always be changed together. States hold a backState, and
 * writing one writes its whole chain of back states recursively, ending at a null. Poses and
 * errors travel as enum names, booleans as 0/1 ints, and lists as a count followed by the entries.
 */
package com.jalrador.sdk2.inquiry.selfie

import android.annotation.SuppressLint
import android.os.Parcel
import android.os.Parcelable
import com.jalrador.sdk2.camera.CameraProperties

/**
 * States of the selfie camera capture flow.
 */
@Suppress("KDocMissingDocumentation")
@SuppressLint("BanParcelableUsage")
internal sealed class BroadcastCommand() : SelfieState(), Parcelable {

  /**
   * Mutable flag shared by every state. Because it is declared in this base class body rather than
   * in a constructor, it takes no part in data class equals, hashCode or copy, so a copy() starts
   * at false. No writeToParcel here writes it, so a state read back from a parcel also has it
   * false.
   */
  var captureEnabled: Boolean = false

  /** The selfies we've captured up to this point. */
  abstract val selfies: List<Selfie>

  /** The state to return to. */
  abstract override val backState: BroadcastCommand?

  class Idle(override val backState: BroadcastCommand?) : BroadcastCommand() {
    // Idle has no captured selfies, so nothing about selfies needs to be parceled.
    override val selfies: List<Selfie> = emptyList()

    override fun describeContents(): Int {
      return 0
    }

    // The only field is backState. writeParcelable records the concrete class before its contents,
    // so any subclass, or null, can be read back.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeParcelable(backState, flags)
    }

    class IdleCreator : Parcelable.Creator<Idle> {
      override fun createFromParcel(parcel: Parcel): Idle {
        // The class loader from this class is passed so the nested back state, which may be any
        // BroadcastCommand subclass, can be resolved by name when read.
        return Idle(backState = parcel.readParcelable(Idle::class.java.classLoader))
      }

      override fun newArray(size: Int): Array<Idle?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = IdleCreator()
    }
  }

  /**
   * Holds which permission prompts have already been requested, so a restart does not lose that
   * history. selfies is fixed empty and is not parceled.
   */
  data class RestartCamera(
    val hasRequestedCameraPermissions: Boolean = false,
    val hasRequestedAudioPermissions: Boolean = false,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override val selfies: List<Selfie> = emptyList()

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Booleans are written as ints, 1 for true and 0 for false, and are read back as true for
      // any nonzero value.
      parcel.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      parcel.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      parcel.writeParcelable(backState, flags)
    }

    class RestartCameraCreator : Parcelable.Creator<RestartCamera> {
      override fun createFromParcel(parcel: Parcel): RestartCamera {
        // Kotlin evaluates named arguments in the order they appear at the call site, so this
        // argument order is the read order and must match the write order in writeToParcel
        // exactly.
        return RestartCamera(
          hasRequestedCameraPermissions = parcel.readInt() != 0,
          hasRequestedAudioPermissions = parcel.readInt() != 0,
          backState = parcel.readParcelable(RestartCamera::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<RestartCamera?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = RestartCameraCreator()
    }
  }

  /**
   * Same fields and same parcel layout as RestartCamera: camera flag, audio flag, then backState.
   */
  data class WaitForCameraFeed(
    val hasRequestedCameraPermissions: Boolean = false,
    val hasRequestedAudioPermissions: Boolean = false,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override val selfies: List<Selfie> = emptyList()

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (hasRequestedCameraPermissions) 1 else 0)
      parcel.writeInt(if (hasRequestedAudioPermissions) 1 else 0)
      parcel.writeParcelable(backState, flags)
    }

    class WaitForCameraFeedCreator : Parcelable.Creator<WaitForCameraFeed> {
      override fun createFromParcel(parcel: Parcel): WaitForCameraFeed {
        return WaitForCameraFeed(
          hasRequestedCameraPermissions = parcel.readInt() != 0,
          hasRequestedAudioPermissions = parcel.readInt() != 0,
          backState = parcel.readParcelable(WaitForCameraFeed::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<WaitForCameraFeed?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = WaitForCameraFeedCreator()
    }
  }

  /**
   * Unlike the other capture states, selfieError defaults to FaceNotCentered rather than null.
   * selfies has a default and is not written to the parcel, so an instance read back always has an
   * empty selfies list whatever it held before.
   */
  data class StartCapture(
    val centered: Boolean = false,
    val selfieError: SelfieError? = SelfieError.FaceNotCentered,
    val posesNeeded: List<Selfie.Pose>,
    val startCaptureTimestamp: Long,
    val autoCaptureSupported: Boolean = true,
    override val startSelfieTimestamp: Long,
    val cameraProperties: CameraProperties,
    override val backState: BroadcastCommand?,
    override val selfies: List<Selfie> = emptyList(),
  ) : BroadcastCommand(), CaptureState {
    // The shared capture-state members, under this class's own names.
    override val poses: List<Selfie.Pose> get() = posesNeeded
    /**
     * Maps this class's startCaptureTimestamp onto the shared capture-state member, keeping
     * callers of that interface independent of the field name.
     */
    override val startedAtMillis: Long get() = startCaptureTimestamp
    /**
     * Reads the inherited mutable flag on every access, so the value seen through the interface
     * can change after construction even though the data class fields cannot.
     */
    override val isEnabled: Boolean get() = captureEnabled

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Layout, in order: centered, error flag plus optional name, pose count plus names,
     * startCaptureTimestamp, autoCaptureSupported, startSelfieTimestamp, cameraProperties,
     * backState. For example centered=true, no error, poses [A, B] writes ints 1, 0, 2, then
     * strings "A", "B", then the remaining fields.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(if (centered) 1 else 0)

      // A leading 0 or 1 marks whether an error name follows, so the reader knows whether to
      // consume a string. The reader checks for exactly 0 to mean null.
      if (selfieError == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selfieError.name)
      }
      // The count is written first so the reader knows how many names to read. An empty list
      // writes just 0.
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      parcel.writeLong(startCaptureTimestamp)
      parcel.writeInt(if (autoCaptureSupported) 1 else 0)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeParcelable(backState, flags)
    }

    class StartCaptureCreator : Parcelable.Creator<StartCapture> {
      override fun createFromParcel(parcel: Parcel): StartCapture {
        // Each argument consumes the next value from the parcel, so reordering these named
        // arguments changes which value lands in which field even though the names still match.
        return StartCapture(
          centered = (parcel.readInt() != 0),
          selfieError = if (parcel.readInt() == 0) null else SelfieError.valueOf(parcel.readString()!!),
          posesNeeded = mutableListOf<Selfie.Pose>().apply {
            // repeat runs once per stored count. A count of 0 yields an empty mutable list.
            repeat(parcel.readInt()) {
              // valueOf throws IllegalArgumentException if the stored name is not a current
              // constant, so renaming a Pose constant makes previously written parcels unreadable.
              // The !! throws if a null string was read.
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          startCaptureTimestamp = parcel.readLong(),
          autoCaptureSupported = (parcel.readInt() != 0),
          startSelfieTimestamp = parcel.readLong(),
          cameraProperties = parcel.readParcelable(StartCapture::class.java.classLoader),
          backState = parcel.readParcelable(StartCapture::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<StartCapture?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = StartCaptureCreator()
    }
  }

  /**
   * Counts down before an automatic capture. selfieError defaults to null here, and selfies is not
   * parceled, so it comes back as the empty default.
   */
  data class CountdownToCapture(
    val countDown: Int,
    val selfieError: SelfieError? = null,
    val posesNeeded: List<Selfie.Pose>,
    val startCaptureTimestamp: Long,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
    override val selfies: List<Selfie> = emptyList(),
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    /**
     * The field order differs from StartCapture: cameraProperties is written before
     * startSelfieTimestamp. Only this class's own Creator below mirrors it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(countDown)

      if (selfieError == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selfieError.name)
      }
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      parcel.writeLong(startCaptureTimestamp)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class CountdownToCaptureCreator : Parcelable.Creator<CountdownToCapture> {
      override fun createFromParcel(parcel: Parcel): CountdownToCapture {
        return CountdownToCapture(
          countDown = parcel.readInt(),
          selfieError = if (parcel.readInt() == 0) {
            null
          } else {
            SelfieError.valueOf(parcel.readString()!!)
          },
          posesNeeded = mutableListOf<Selfie.Pose>().apply {
            repeat(parcel.readInt()) {
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          startCaptureTimestamp = parcel.readLong(),
          cameraProperties = parcel.readParcelable(CountdownToCapture::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(CountdownToCapture::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<CountdownToCapture?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = CountdownToCaptureCreator()
    }
  }

  /**
   * Wraps the state that follows a finished pose together with which pose was completed. As a
   * plain class, not a data class, it compares by identity.
   */
  class PoseCompleted(
    val nextState: BroadcastCommand,
    val completedPose: Selfie.Pose,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    /**
     * Delegates to the wrapped state on each read rather than storing its own list, so it always
     * reports whatever nextState holds.
     */
    override val selfies: List<Selfie>
      get() = nextState.selfies

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // The wrapped state is written in full, including its own backState chain, before this
      // state's completedPose and backState.
      parcel.writeParcelable(nextState, flags)
      parcel.writeString(completedPose.name)
      parcel.writeParcelable(backState, flags)
    }

    class PoseCompletedCreator : Parcelable.Creator<PoseCompleted> {
      override fun createFromParcel(parcel: Parcel): PoseCompleted {
        return PoseCompleted(
          nextState = parcel.readParcelable(PoseCompleted::class.java.classLoader),
          completedPose = Selfie.Pose.valueOf(parcel.readString()!!),
          backState = parcel.readParcelable(PoseCompleted::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<PoseCompleted?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = PoseCompletedCreator()
    }
  }

  /**
   * Shows a hint for the next pose while carrying the selfies captured so far; this is one of the
   * states that parcels its selfies.
   */
  data class ShowPoseHint(
    override val selfies: List<Selfie>,
    val posesNeeded: List<Selfie.Pose>,
    val autoCaptureSupported: Boolean,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // Selfies are written as a count followed by each Selfie through writeParcelable, which
      // records each entry's class and contents.
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      parcel.writeInt(if (autoCaptureSupported) 1 else 0)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class ShowPoseHintCreator : Parcelable.Creator<ShowPoseHint> {
      override fun createFromParcel(parcel: Parcel): ShowPoseHint {
        return ShowPoseHint(
          selfies = mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie: Selfie? = parcel.readParcelable(ShowPoseHint::class.java.classLoader)
              // Every stored entry is expected to be non-null; a null entry read back throws here
              // and aborts reading the whole state.
              add(selfie!!)
            }
          },
          posesNeeded = mutableListOf<Selfie.Pose>().apply {
            repeat(parcel.readInt()) {
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          autoCaptureSupported = (parcel.readInt() != 0),
          cameraProperties = parcel.readParcelable(ShowPoseHint::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(ShowPoseHint::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<ShowPoseHint?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = ShowPoseHintCreator()
    }
  }

  /**
   * Waits for the WebRTC session to be set up; the token may be null and selfies is fixed empty.
   */
  data class WaitForWebRtcSetup(
    val webRtcJwt: String?,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override val selfies: List<Selfie> = emptyList()

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      // writeString accepts null and readString returns null for it, so a missing token
      // round-trips as null without a separate flag.
      parcel.writeString(webRtcJwt)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class WaitForWebRtcSetupCreator : Parcelable.Creator<WaitForWebRtcSetup> {
      override fun createFromParcel(parcel: Parcel): WaitForWebRtcSetup {
        // The first argument is positional and binds to webRtcJwt; it is read first, matching the
        // write order.
        return WaitForWebRtcSetup(
          parcel.readString(),
          cameraProperties = parcel.readParcelable(WaitForWebRtcSetup::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(WaitForWebRtcSetup::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<WaitForWebRtcSetup?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = WaitForWebRtcSetupCreator()
    }
  }

  /**
   * Face detected at the start of capture. selfies has a default and is not parceled, so it
   * restores as empty.
   */
  data class StartCaptureFaceDetected(
    val posesNeeded: List<Selfie.Pose>,
    val startCaptureTimestamp: Long,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
    override val selfies: List<Selfie> = emptyList(),
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      parcel.writeLong(startCaptureTimestamp)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class StartCaptureFaceDetectedCreator : Parcelable.Creator<StartCaptureFaceDetected> {
      override fun createFromParcel(parcel: Parcel): StartCaptureFaceDetected {
        // The first two arguments are positional, binding to posesNeeded and startCaptureTimestamp
        // in that order, which is also the order they were written.
        return StartCaptureFaceDetected(
          mutableListOf<Selfie.Pose>().apply {
            repeat(parcel.readInt()) {
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          parcel.readLong(),
          cameraProperties = parcel.readParcelable(StartCaptureFaceDetected::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(StartCaptureFaceDetected::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<StartCaptureFaceDetected?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = StartCaptureFaceDetectedCreator()
    }
  }

  /**
   * Live WebRTC connection state; webRtcObjectId may be null here and is written with writeString,
   * which round-trips null.
   */
  class WebRtcConnected(
    override val selfies: List<Selfie>,
    val webRtcObjectId: String?,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      parcel.writeString(webRtcObjectId)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class WebRtcConnectedCreator : Parcelable.Creator<WebRtcConnected> {
      override fun createFromParcel(parcel: Parcel): WebRtcConnected {
        return WebRtcConnected(
          mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie: Selfie? = parcel.readParcelable(
                WebRtcConnected::class.java.classLoader
              )
              add(selfie!!)
            }
          },
          parcel.readString(),
          cameraProperties = parcel.readParcelable(WebRtcConnected::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(WebRtcConnected::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<WebRtcConnected?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = WebRtcConnectedCreator()
    }
  }

  /**
   * Unlike WebRtcConnected, webRtcObjectId is non-null, so the reader applies !! and a null string
   * in the parcel throws on restore.
   */
  class WebRtcCapturing(
    override val selfies: List<Selfie>,
    val webRtcObjectId: String,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      parcel.writeString(webRtcObjectId)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class WebRtcCapturingCreator : Parcelable.Creator<WebRtcCapturing> {
      override fun createFromParcel(parcel: Parcel): WebRtcCapturing {
        // Reads selfies, then the id, cameraProperties, startSelfieTimestamp and backState,
        // mirroring writeToParcel.
        return WebRtcCapturing(
          selfies = mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie: Selfie? = parcel.readParcelable(WebRtcCapturing::class.java.classLoader)
              add(selfie!!)
            }
          },
          webRtcObjectId = parcel.readString()!!,
          cameraProperties = parcel.readParcelable(WebRtcCapturing::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(WebRtcCapturing::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<WebRtcCapturing?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = WebRtcCapturingCreator()
    }
  }

  /**
   * Finalizes a locally recorded video. minDurationMs is a duration in milliseconds, and the two
   * flags track separately whether the delay and the finalize step have finished; both default to
   * false.
   */
  data class FinalizeLocalVideoCapture(
    override val selfies: List<Selfie>,
    val minDurationMs: Long,
    val isDelayComplete: Boolean = false,
    val isFinalizeComplete: Boolean = false,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      // The two completion flags follow minDurationMs as 0/1 ints, and the reader below consumes
      // them in the same order.
      parcel.writeLong(minDurationMs)
      parcel.writeInt(if (isDelayComplete) 1 else 0)
      parcel.writeInt(if (isFinalizeComplete) 1 else 0)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class FinalizeLocalVideoCaptureCreator : Parcelable.Creator<FinalizeLocalVideoCapture> {
      override fun createFromParcel(parcel: Parcel): FinalizeLocalVideoCapture {
        return FinalizeLocalVideoCapture(
          selfies = mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie = parcel.readParcelable<Selfie?>(
                FinalizeLocalVideoCapture::class.java.classLoader
              )
              add(selfie!!)
            }
          },
          minDurationMs = parcel.readLong(),
          isDelayComplete = (parcel.readInt() != 0),
          isFinalizeComplete = (parcel.readInt() != 0),
          cameraProperties = parcel.readParcelable(
            FinalizeLocalVideoCapture::class.java.classLoader
          ),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(FinalizeLocalVideoCapture::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<FinalizeLocalVideoCapture?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = FinalizeLocalVideoCaptureCreator()
    }
  }

  /**
   * Countdown for a manual capture, carrying the same pose, timestamp and autoCaptureSupported
   * fields as StartCapture. selfies is not parceled, so it restores as empty.
   */
  data class CountdownToManualCapture(
    val countDown: Int,
    val selfieError: SelfieError? = null,
    val cameraProperties: CameraProperties,
    val posesNeeded: List<Selfie.Pose>,
    val startCaptureTimestamp: Long,
    val autoCaptureSupported: Boolean = true,
    override val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
    override val selfies: List<Selfie> = emptyList(),
  ) : BroadcastCommand(), CaptureState {
    // The shared capture-state members, under this class's own names.
    override val poses: List<Selfie.Pose> get() = posesNeeded
    override val startedAtMillis: Long get() = startCaptureTimestamp
    /**
     * Reads the inherited flag live, as in the other capture states; it is not saved with this
     * state.
     */
    override val isEnabled: Boolean get() = captureEnabled

    override fun describeContents(): Int {
      return 0
    }

    /**
     * Here cameraProperties is written right after the error and before the poses. That order
     * differs from the other states, so copying another class's reader would misread the parcel.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(countDown)

      if (selfieError == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selfieError.name)
      }
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      parcel.writeLong(startCaptureTimestamp)
      parcel.writeInt(if (autoCaptureSupported) 1 else 0)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    class CountdownToManualCaptureCreator : Parcelable.Creator<CountdownToManualCapture> {
      override fun createFromParcel(parcel: Parcel): CountdownToManualCapture {
        return CountdownToManualCapture(
          countDown = parcel.readInt(),
          selfieError = if (parcel.readInt() == 0) {
            null
          } else {
            SelfieError.valueOf(parcel.readString()!!)
          },
          cameraProperties = parcel.readParcelable(
            CountdownToManualCapture::class.java.classLoader
          ),
          posesNeeded = mutableListOf<Selfie.Pose>().apply {
            repeat(parcel.readInt()) {
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          startCaptureTimestamp = parcel.readLong(),
          autoCaptureSupported = (parcel.readInt() != 0),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(CountdownToManualCapture::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<CountdownToManualCapture?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = CountdownToManualCaptureCreator()
    }
  }

  /**
   * The capture step itself. Unlike StartCapture and CountdownToManualCapture, it parcels its
   * selfies, writing them first.
   */
  @SuppressLint("BanParcelableUsage")
  data class Capture(
    override val selfies: List<Selfie> = emptyList(),
    val posesNeeded: List<Selfie.Pose>,
    val selfieError: SelfieError? = null,
    val startCaptureTimestamp: Long,
    val autoCaptureSupported: Boolean = true,
    override val startSelfieTimestamp: Long,
    val cameraProperties: CameraProperties,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand(), CaptureState {
    // The shared capture-state members, under this class's own names.
    override val poses: List<Selfie.Pose> get() = posesNeeded
    override val startedAtMillis: Long get() = startCaptureTimestamp
    override val isEnabled: Boolean get() = captureEnabled


    override fun describeContents(): Int {
      return 0
    }

    /**
     * Layout: selfies count and entries, pose count and names, error flag plus optional name,
     * startCaptureTimestamp, autoCaptureSupported, startSelfieTimestamp, cameraProperties,
     * backState.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      parcel.writeInt(posesNeeded.size)
      for (pose in posesNeeded) {
        parcel.writeString(pose.name)
      }
      if (selfieError == null) {
        parcel.writeInt(0)
      } else {
        parcel.writeInt(1)
        parcel.writeString(selfieError.name)
      }
      parcel.writeLong(startCaptureTimestamp)
      parcel.writeInt(if (autoCaptureSupported) 1 else 0)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeParcelable(backState, flags)
    }

    class CaptureCreator : Parcelable.Creator<Capture> {
      override fun createFromParcel(parcel: Parcel): Capture {
        // The read order mirrors writeToParcel field for field; changing either one alone shifts
        // every later value.
        return Capture(
          selfies = mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie: Selfie? = parcel.readParcelable(Capture::class.java.classLoader)
              add(selfie!!)
            }
          },
          posesNeeded = mutableListOf<Selfie.Pose>().apply {
            repeat(parcel.readInt()) {
              val pose = Selfie.Pose.valueOf(parcel.readString()!!)
              add(pose)
            }
          },
          selfieError = if (parcel.readInt() == 0) {
            null
          } else {
            SelfieError.valueOf(parcel.readString()!!)
          },
          startCaptureTimestamp = parcel.readLong(),
          autoCaptureSupported = (parcel.readInt() != 0),
          startSelfieTimestamp = parcel.readLong(),
          cameraProperties = parcel.readParcelable(Capture::class.java.classLoader),
          backState = parcel.readParcelable(Capture::class.java.classLoader)
        )
      }

      override fun newArray(size: Int): Array<Capture?> {
        return arrayOfNulls(size)
      }
    }

    companion object {
      @JvmField
      val CREATOR = CaptureCreator()
    }
  }

  /**
   * Review of the captured selfies. It is a plain class, so two instances with equal fields are
   * still unequal.
   */
  class SelfieReview(
    override val selfies: List<Selfie>,
    val cameraProperties: CameraProperties,
    val startSelfieTimestamp: Long,
    override val backState: BroadcastCommand?,
  ) : BroadcastCommand() {
    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeInt(selfies.size)
      for (selfie in selfies) {
        parcel.writeParcelable(selfie, flags)
      }
      parcel.writeParcelable(cameraProperties, flags)
      parcel.writeLong(startSelfieTimestamp)
      parcel.writeParcelable(backState, flags)
    }

    companion object CREATOR : Parcelable.Creator<SelfieReview> {
      override fun createFromParcel(parcel: Parcel): SelfieReview {
        return SelfieReview(
          selfies = mutableListOf<Selfie>().apply {
            repeat(parcel.readInt()) {
              val selfie: Selfie? =
                parcel.readParcelable(SelfieReview::class.java.classLoader)
              add(selfie!!)
            }
          },
          cameraProperties = parcel.readParcelable(SelfieReview::class.java.classLoader),
          startSelfieTimestamp = parcel.readLong(),
          backState = parcel.readParcelable(SelfieReview::class.java.classLoader)
        )
      }

      /**
       * Sized array of nulls, as the Parcelable.Creator contract requires for bulk reads.
       */
      override fun newArray(size: Int): Array<SelfieReview?> {
        return arrayOfNulls(size)
      }
    }
  }
}
