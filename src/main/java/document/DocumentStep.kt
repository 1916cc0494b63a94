package document

import com.jalrador.sdk2.inquiry.document.b_2
import kotlinx.parcelize.Parcelize
import steps.StepData

/**
 * The files a document step collected.
 */
@Parcelize
class DocumentStep(
    override val stepName: String,
    val items: List<b_2>,
) : StepData
