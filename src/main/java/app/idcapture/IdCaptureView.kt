/*
 * Declares the callbacks a capture screen uses to show ID and selfie images, dates, and user
 * choices.
 */
package app.idcapture

import android.view.View
import java.util.ArrayList

interface IdCaptureView {
    fun showCapturedImages(idImageView: View, selfieImageView: View?, selectedImageIndex: Int, imagePathList: ArrayList<String>?)

    fun onRetake()

    fun onConfirm()

    fun onCancel()
    fun showDateAndExpiry(dob: String, exp: String)
}
