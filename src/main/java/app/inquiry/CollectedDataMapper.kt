/*
 * Turns finished step data into collected-data values for an inquiry result. toCollectedDataBundle
 * sends each step through toCollectedData, which picks a converter by the step's runtime type:
 * component, selfie, government ID or document. Step types with no converter map to null and are
 * dropped. Government ID frames and selfies keep only files that exist on disk at conversion time.
 */
package app.inquiry

import android.os.Parcel
import app.capture.GovernmentIdStep
import collecteddata.CollectedDataBundle
import collecteddata.DatePair
import collecteddata.DocumentFile
import com.jalrador.sdk2.inquiry.document.b_2
import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import com.jalrador.sdk2.inquiry.governmentid.y_2
import com.jalrador.sdk2.inquiry.selfie.Selfie
import com.jalrador.sdk2.inquiry.types.collected_data.GovernmentIdCapture
import com.jalrador.sdk2.inquiry.types.collected_data.SelfieCapture
import com.jalrador.sdk2.inquiry.types.collected_data.a_2
import component.ComponentData
import document.DocumentStep
import selfie.SelfieStep
import steps.StepData
import java.io.File

fun List<StepData>.toCollectedDataBundle(): CollectedDataBundle? {
  val data = mapNotNull { it.toCollectedData() }
  // A list where no step converts, including an empty list, yields null rather than an empty
  // bundle.
  return if (data.isEmpty()) null else CollectedDataBundle(data = data)
}

fun StepData.toCollectedData(): a_2? =
  when (this) {
    is ComponentData -> toComponentCollected()
    is SelfieStep -> toSelfieCollected(this)
    is GovernmentIdStep -> toGovernmentIdCollected(this)
    is DocumentStep -> toDocumentCapture(this)
    else -> null
  }

private fun toDocumentCapture(step: DocumentStep) = a_2.a_3(
  step.stepName,
  step.items.mapNotNull { item ->
    when (item) {
      is b_2.a_2 -> DocumentFile(File(item.c()))
      is b_2.b_3 -> item.a()?.let { DocumentFile(File(it)) }
    }
  },
)

private fun toGovernmentIdCollected(step: GovernmentIdStep): a_2 =
  a_2.b_2(
    step.stepName,
    step.ids.map { it.toGovernmentIdCapture() },
    pickFirstComplete(step.ids.filterIsInstance<GovernmentId.a_2>().map { it.c() }),
  )

private fun toSelfieCollected(step: SelfieStep): a_2 =
  a_2.c_2(
    step.stepName,
    step.selfie?.toSelfieCapture(),
    step.selfie?.toSelfieCapture(),
    step.selfie?.toSelfieCapture(),
  )

fun ComponentData.toComponentCollected(): a_2 {
  val parcel = Parcel.obtain()
  val fields = mutableMapOf<String, Any?>()
  // A value enters fields only if both the conversion and the Parcel write succeed, so fields may
  // hold fewer keys than params.
  for ((key, param) in params) {
    try {
      val value = com.jalrador.sdk2.inquiry.ui.network.a_2.a(param)
      parcel.writeValue(value)
      fields[key] = value
    } catch (e: RuntimeException) {
      // Skip values that cannot be written to a Parcel.
    }
  }
  // The parcel only serves to check that each value can be written, and is recycled before the
  // result is built.
  parcel.recycle()
  return a_2.d_2(
    componentId,
    fields,
  )
}

private fun pickFirstComplete(dimensions: List<y_2?>): DatePair {
  for (pair in dimensions) {
    val d1 = pair?.a()
    val d2 = pair?.b()
    if (d1 != null && d2 != null) return DatePair(d1, d2)
  }
  // With no complete pair, both dates are null, not the whole pair.
  return DatePair(null, null)
}

private fun GovernmentId.toGovernmentIdCapture() = GovernmentIdCapture(
  idClass,
  when (side) {
    GovernmentId.Side.FRONT -> GovernmentIdCapture.Side.Front
    GovernmentId.Side.BACK -> GovernmentIdCapture.Side.Back
    GovernmentId.Side.FRONT_AND_BACK -> GovernmentIdCapture.Side.FrontAndBack
  },
  when (captureMethod) {
    GovernmentId.CaptureMethod.AUTO -> GovernmentIdCapture.CaptureMethod.Auto
    GovernmentId.CaptureMethod.MANUAL -> GovernmentIdCapture.CaptureMethod.Manual
    GovernmentId.CaptureMethod.UPLOAD -> GovernmentIdCapture.CaptureMethod.Upload
  },
  frames.mapNotNull { frame ->
    val f = File(frame.absoluteFilePath)
    // Frames whose file is missing are left out, so the list can be shorter than frames.
    if (f.exists()) {
      GovernmentIdCapture.b_2(f, frame.mimeType)
    } else {
      null
    }
  },
)

private fun Selfie.toSelfieCapture(): SelfieCapture? {
  return if (File(path).exists()) {
    SelfieCapture(
      when (captureMethod) {
        Selfie.CaptureMethod.AUTO -> SelfieCapture.CaptureMethod.Auto
        Selfie.CaptureMethod.MANUAL -> SelfieCapture.CaptureMethod.Manual
      },
      File(path),
    )
  } else {
    // A selfie whose file is gone becomes a null capture.
    null
  }
}
