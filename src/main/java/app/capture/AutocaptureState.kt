/*
 * Parcelable holder for a list of previous D_2 frame entries, empty by default.
 */
package app.capture

import android.os.Parcelable
import com.jalrador.sdk2.camera.D_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class AutocaptureState(
    val previousFramesMetadata: List<D_2> = emptyList(),
) : Parcelable
