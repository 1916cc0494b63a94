package app.capture

import com.jalrador.sdk2.camera.D_2
import kotlin.math.sqrt

/**
 * Returns 'true' if the standard deviation of the byte size of frames
 * in the sequence divided by the average byte size of frames in the sequence
 * is less than 5%.
 */
val AutocaptureState.hasStableFrameSizes: Boolean
    get() = if (previousFramesMetadata.size < 3) {
        false // need at least three frames
    } else {
        val averageFrameSizeBytes = previousFramesMetadata.sumOf {
            it.a().length
        } / previousFramesMetadata.size.toDouble()
        // Population standard deviation divided by mean; lengths 100, 100, 106 give mean 102,
        // deviation 2.83, ratio 0.028.
        sqrt(previousFramesMetadata.sumOf {
            (it.a().length - averageFrameSizeBytes) * (it.a().length - averageFrameSizeBytes)
        } / previousFramesMetadata.size.toDouble()) / averageFrameSizeBytes < 0.05
    }

/**
 * Keeps at most three frames: the two newest plus newFrame.
 */
fun AutocaptureState.withFrame(
    newFrame: D_2,
): AutocaptureState = copy(previousFramesMetadata = previousFramesMetadata.takeLast(2) + newFrame)
