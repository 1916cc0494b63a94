package com.jalrador.sdk2.inquiry.types.collected_data

import collecteddata.DatePair
import collecteddata.DocumentFile

/**
 * What one step collected.
 */
sealed class a_2 {

    /**
     * The files of a document step.
     */
    data class a_3(val stepName: String, val files: List<DocumentFile>) : a_2()

    /**
     * The IDs of a government-ID step, with the first pair of dates read off them.
     */
    data class b_2(
        val stepName: String,
        val ids: List<GovernmentIdCapture>,
        val dates: DatePair,
    ) : a_2()

    /**
     * The centre, left and right selfies of a selfie step.
     */
    data class c_2(
        val stepName: String,
        val centerCapture: SelfieCapture?,
        val leftCapture: SelfieCapture?,
        val rightCapture: SelfieCapture?,
    ) : a_2()

    /**
     * The field values of a component step.
     */
    data class d_2(val componentId: String, val fields: Map<String, Any?>) : a_2()
}
