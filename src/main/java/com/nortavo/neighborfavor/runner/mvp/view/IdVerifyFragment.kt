/*
 * Collects a date of birth and an ID expiry date, reformats each as digits split by slashes while
 * the user types, and hands both to the host activity's showDateAndExpiry only when both pass
 * validation. The host, cast to IdCaptureView in onAttach, also receives the request to open the
 * captured ID image full size. The stored ID image is decoded, shown, and written to a temp JPEG
 * whose path is what the zoom call passes on. When the favor is not leave-at-door, the image views
 * are hidden and the title texts are replaced. Temp files are deleted when replaced, or when the
 * fragment is removed or its activity finishes.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import butterknife.OnTextChanged

import com.google.android.material.floatingactionbutton.FloatingActionButton
import app.idcapture.IdCaptureView
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.R2
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.model.VerifyImages
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElement
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsElementId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventId
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsEventName
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsScreenId
import com.nortavo.neighborfavor.runner.utils.FavorUtils
import com.nortavo.neighborfavor.runner.utils.ImageUtils
import com.nortavo.neighborfavor.runner.utils.LogHelper
import com.nortavo.neighborfavor.runner.utils.commons.utils.ViewUtils
import com.nortavo.neighborfavor.runner.views.FavorEditText
import com.nortavo.neighborfavor.runner.views.FavorTextInputLayout

import java.io.File
import javax.inject.Inject

class IdVerifyFragment : Hilt_IdVerifyFragment() {

    @BindView(R2.id.accept_button)
    lateinit var acceptButton: Button

    @Inject
    lateinit var contactlessVerifyRepository: VerifyImagesStore

    @BindView(R2.id.dob_edit_text)
    lateinit var dobEditText: FavorEditText

    /**
     * Last text the formatter wrote, kept so that the change callback fired by that setText can be
     * recognized and skipped.
     */
    private var dobFormatted: String? = null

    @BindView(R2.id.dob_layout)
    lateinit var dobLayout: FavorTextInputLayout

    @BindView(R2.id.exp_edit_text)
    lateinit var expEditText: FavorEditText

    private var expFormatted: String? = null

    @BindView(R2.id.exp_layout)
    lateinit var expLayout: FavorTextInputLayout

    @BindView(R2.id.id_image_layout)
    lateinit var idImageLayout: ConstraintLayout

    @BindView(R2.id.id_image_view)
    lateinit var idImageView: ImageView

    /**
     * Host activity, set in onAttach; every submit and zoom request goes through it.
     */
    private lateinit var listener: IdCaptureView
    /**
     * Cached so a later onCreateView returns the same view and ButterKnife binds it only once.
     */
    private var rootView: View? = null
    private val screenId: String = "verify_id_input_info"

    @BindView(R2.id.title)
    lateinit var verifyIdDescription: TextView

    @BindView(R2.id.sub_title)
    lateinit var verifyIdTitle: TextView

    @BindView(R2.id.zoom_in_button)
    lateinit var zoomInButton: FloatingActionButton

    /**
     * Absolute paths of temp JPEGs of the ID image; showIdImage replaces the whole list each time,
     * leaving at most one entry.
     */
    private var imagePathList: ArrayList<String> = ArrayList<String>()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A host that is not an IdCaptureView fails here at attach time rather than at the first
        // click.
        listener = (context as? IdCaptureView)
                ?: throw ClassCastException("Must implement IdVerifyContract.Activity")
    }

    override fun onCreateView(
            inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_idverify, container, false)
            rootView?.let {
                ButterKnife.bind(this, it)
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assumes a current favor is already set; an empty observable throws here.
        val favor: Favor = favorRepository
                .currentFavorObservable()
                .value!!

        if (!favor.deliveryAddress.isLeaveAtDoor) {
            idImageLayout.setVisibility(View.GONE)
            idImageView.setVisibility(View.GONE)
            zoomInButton.setVisibility(View.GONE)
            verifyIdTitle.setText(R.string.identification)
            verifyIdDescription.setText(R.string.enter_id_card_dob_exp_dates_description)
        }

        // Reads only the current snapshot; later updates to the stored images are not observed by
        // this screen.
        val idImages: VerifyImages? = contactlessVerifyRepository.contactlessVerifyImagesLiveData.value
        this.showIdImage(idImages)
    }


    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = [R.id.dob_edit_text])
    fun onDobTextChanged(s: CharSequence) {
        clearLayoutError(dobLayout)
        //no need to run formatter again if we just updated the text with formatter
        if (s.toString().equals(dobFormatted, ignoreCase = true)) {
            return
        }
        // For example, typing "01021990" becomes "01/02/1990".
        dobFormatted = formatDate(s.toString())
        dobEditText.setText(dobFormatted)
    }

    @OnTextChanged(callback = OnTextChanged.Callback.TEXT_CHANGED, value = [R.id.exp_edit_text])
    fun onExpTextChanged(
            s: CharSequence
    ) {
        clearLayoutError(expLayout)
        //no need to run formatter again if we just updated the text with formatter
        if (s.toString().equals(expFormatted, ignoreCase = true)) {
            return
        }
        expFormatted = formatDate(s.toString())
        expEditText.setText(expFormatted)
    }

    @OnClick(R2.id.accept_button)
    fun onNextClick() {
        ViewUtils.hideKeyboard(requireContext(), rootView)
        // Both raw field texts are checked together, so errors for both fields can appear from one
        // tap.
        submitIfValid(dobEditText.getText().toString(), expEditText.getText().toString())
    }

    @OnClick(R2.id.zoom_in_button)
    fun onIdImageClick() {
        // Opens the captured images starting at index 0, with the single temp JPEG path.
        listener.showCapturedImages(idImageView, null, 0, imagePathList)
    }

    /**
     * Slashes are stripped first so reformatting is stable, then inserted at 4 before 2, so index
     * 4 still counts digits. "0102199" gives "01/02/199" and "012" gives "01/2"; characters other
     * than slashes are kept and length is not capped.
     */
    private fun formatDate(s: String): String {
        val sb = StringBuilder(stripSlashes(s))
        if (sb.length > 4) {
            sb.insert(4, '/')
        }
        if (sb.length > 2) {
            sb.insert(2, '/')
        }
        return sb.toString()
    }

    private fun stripSlashes(s: String): String {
        return s.replace("/", "")
    }

    private fun clearLayoutError(layout: FavorTextInputLayout?) {
        // A null layout throws here.
        layout!!.setErrorEnabled(false)
    }

    private fun submitIfValid(dob: String, exp: String) {
        // Both checks run before combining, so each invalid field gets its error and its own
        // analytics event, which `&&` inside the if would skip.
        val dobIsValid = validateDob(dob)
        val expIsValid = validateExp(exp)
        if (dobIsValid && expIsValid) {
            listener.showDateAndExpiry(dob, exp)
        }
    }

    private fun validateDob(dob: String): Boolean {
        // Needs at least 10 characters (two, two and four digits plus two slashes) and a date that
        // FavorUtils.parseDate accepts with its second argument true. Failure logs an analytics
        // event carrying the favor id and shows the error on the layout.
        if (TextUtils.isEmpty(dob) || dob.length < 10 || FavorUtils.parseDate(
                        dob, true
                ) == null
        ) {
            val bundle = Bundle()
            bundle.putString("favor_id", currentFavorId)

            firebaseAnalyticsPlatform.logEvent2(
                    AnalyticsEventName.STATUS_UPDATE, AnalyticsScreenId.VERIFY_ID_INPUT_INFO, AnalyticsElement(
                    AnalyticsElementId.NA, AnalyticsEventId.DOB_INPUT_INVALID
            ), bundle
            )
            dobLayout.setError(resources.getString(R.string.verify_id_dob_required))
            return false
        }
        return true
    }

    private fun validateExp(exp: String): Boolean {
        // Same length and parse rule as the date of birth; nothing here compares the date with
        // today.
        if (TextUtils.isEmpty(exp) || exp.length < 10 || FavorUtils.parseDate(
                        exp, true
                ) == null
        ) {
            val bundle = Bundle()
            bundle.putString("favor_id", currentFavorId)

            firebaseAnalyticsPlatform.logEvent2(
                    AnalyticsEventName.STATUS_UPDATE, AnalyticsScreenId.VERIFY_ID_INPUT_INFO, AnalyticsElement(
                    AnalyticsElementId.NA, AnalyticsEventId.EXP_INPUT_INVALID
            ), bundle
            )
            expLayout.setError(resources.getString(R.string.verify_id_exp_required))
            return false
        }
        return true
    }

    private fun showIdImage(images: VerifyImages?) {
        if (images != null) {
            val idImageBitmap =
                    BitmapFactory.decodeByteArray(images.id, 0, images.id.size)

            var file: File? = null

            try {
                // Created in the default temp directory; a name is generated from the given prefix
                // and suffix, so repeated calls do not collide.
                file = File.createTempFile(
                        "contactless_image",
                        "comparison_id"
                )
                ImageUtils.saveAsJpeg(idImageBitmap, file)
            } catch (e: Exception) {
                // The error is only logged, so the decoded image is still shown in the view below.
                LogHelper.logException(e, "Failed to create temp file for ID")
            }

            // Old temp files are deleted before the list is replaced, so repeated view creation
            // does not pile up files.
            imagePathList.forEach { File(it).delete() }
            imagePathList = ArrayList()
            file?.let {
                imagePathList.add(it.absolutePath)
            }

            idImageView.setImageBitmap(idImageBitmap)
        }
    }

    override fun onDestroy() {
        // The files stay while a recreated image inspection screen may still read them.
        if (isRemoving || activity?.isFinishing == true) imagePathList.forEach { File(it).delete() }
        super.onDestroy()
    }

    /**
     * Fixed id reported for this screen.
     */
    override fun getScreenId2(): String {
        return screenId
    }
}
