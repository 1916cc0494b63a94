/*
 * Parcelable step data that pairs a step name with its list of government IDs.
 */
package app.capture

import com.jalrador.sdk2.inquiry.governmentid.GovernmentId
import kotlinx.parcelize.Parcelize
import steps.StepData

@Parcelize
class GovernmentIdStep(
    override val stepName: String,
    val ids: List<GovernmentId>,
) : StepData
