package selfie

import com.jalrador.sdk2.inquiry.selfie.Selfie
import kotlinx.parcelize.Parcelize
import steps.StepData

/**
 * The selfie a selfie step took, null when none was taken.
 */
@Parcelize
class SelfieStep(
    override val stepName: String,
    val selfie: Selfie?,
) : StepData
