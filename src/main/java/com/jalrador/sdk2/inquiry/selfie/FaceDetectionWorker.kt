package com.jalrador.sdk2.inquiry.selfie

import com.squareup.workflow1.Worker
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

/**
 * The host's face detector on the camera feed: for each analysed frame, null when one face is
 * centred, otherwise why a picture can't be taken yet.
 */
internal interface FaceDetector {
    fun frameErrors(): Flow<SelfieError?>
}

/**
 * Reports, on each change, whether the face is centred in the camera feed.
 */
internal class FaceDetectionWorker(private val faceDetector: FaceDetector) :
    Worker<FaceDetectionWorker.Output> {

    sealed interface Output {
        data object Success : Output

        data class Error(val error: SelfieError) : Output
    }

    override fun run(): Flow<Output> =
        faceDetector.frameErrors()
            .distinctUntilChanged()
            .map { error -> if (error == null) Output.Success else Output.Error(error) }
}
