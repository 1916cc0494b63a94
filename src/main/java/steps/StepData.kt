package steps

import android.os.Parcelable

/**
 * The data an inquiry step collected, under the step's name.
 */
interface StepData : Parcelable {
    val stepName: String
}
