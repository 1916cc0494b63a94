/*
 * Shows the captured ID and selfie images side by side for comparison, and passes the button taps
 * on to the host's IdCaptureView. When the view is created it reads the image bytes from
 * VerifyImagesStore, decodes them and displays them. It also writes JPEG copies to temp files, and
 * the paths of those files feed the zoom buttons. The files are replaced each time the view is
 * created and deleted only when the fragment is removed or its activity finishes.
 */
package com.nortavo.neighborfavor.runner.mvp.view

import android.content.Context
import android.graphics.BitmapFactory
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.model.VerifyImagesStore
import com.nortavo.neighborfavor.runner.utils.ImageUtils
import dagger.hilt.android.AndroidEntryPoint
import app.idcapture.IdCaptureView
import java.io.File
import javax.inject.Inject

@AndroidEntryPoint
class ContactlessIdComparisonFragment : Hilt_ContactlessIdComparisonFragment() {

    /**
     * Inflated once and reused, so the bound image views stay the same across view recreations,
     * while onViewCreated still reloads their bitmaps.
     */
    private var rootView: View? = null

    @BindView(R.id.selfie_image)
    lateinit var selfieImage: ImageView

    @BindView(R.id.id_image)
    lateinit var idImage: ImageView

    @Inject
    lateinit var contactlessVerifyRepository: VerifyImagesStore

    private lateinit var listener: IdCaptureView

    /**
     * Holds the ID path at index 0 and the selfie path at index 1; the zoom handlers pass those
     * positions.
     */
    private lateinit var imagePathList: ArrayList<String>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = context as IdCaptureView
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            rootView = inflater.inflate(R.layout.fragment_contactless_id_comparison, container, false)
            ButterKnife.bind(this, rootView!!)
        }
        return rootView
    }

    @OnClick(R.id.looks_good)
    fun onLooksGoodClick() {
        listener.onRetake()
    }

    @OnClick(R.id.doesnt_match)
    fun onDoesntMatchClick() {
        listener.onCancel()
    }

    @OnClick(R.id.selfie_zoom_in)
    fun onSelfieZoomInClick() {
        if (!::imagePathList.isInitialized) return
        listener.showCapturedImages(idImage, selfieImage, 1, imagePathList)
    }

    @OnClick(R.id.id_zoom_in)
    fun onIdZoomInClick() {
        if (!::imagePathList.isInitialized) return
        listener.showCapturedImages(idImage, selfieImage, 0, imagePathList)
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // When no images are stored, nothing is shown and imagePathList is never set. The zoom
        // handlers do nothing until it is set here.
        contactlessVerifyRepository.contactlessVerifyImagesLiveData.value?.let { contactlessImageData ->
            val idImageBitmap = BitmapFactory.decodeByteArray(
                contactlessImageData.id,
                0,
                contactlessImageData.id.size
            )

            val selfieImageBitmap = BitmapFactory.decodeByteArray(
                contactlessImageData.selfie,
                0,
                contactlessImageData.selfie.size
            )

            // Removes the previous pair of temp files before a new pair is created, so repeated
            // view creation leaves only one pair behind.
            deleteImageFiles()
            // createTempFile takes a prefix and a suffix, so the name ends in comparison_id and
            // the file lands in the default temp directory.
            val idImageFile = File.createTempFile("contactless_image","comparison_id")
            ImageUtils.saveAsJpeg(idImageBitmap, idImageFile)
            val selfieImageFile = File.createTempFile("contactless_image", "comparison_selfie")
            ImageUtils.saveAsJpeg(selfieImageBitmap, selfieImageFile)

            // Set only after both files are written, so the zoom handlers see either no list or a
            // complete one.
            imagePathList = arrayListOf(idImageFile.absolutePath, selfieImageFile.absolutePath)

            idImage.setImageBitmap(idImageBitmap)
            selfieImage.setImageBitmap(selfieImageBitmap)
        }
    }

    override fun onDestroy() {
        // The files stay while a recreated image inspection screen may still read them.
        if (isRemoving || activity?.isFinishing == true) deleteImageFiles()
        super.onDestroy()
    }

    private fun deleteImageFiles() {
        if (::imagePathList.isInitialized) {
            imagePathList.forEach { File(it).delete() }
        }
    }

    override fun getScreenId(): String = "verify_id_image_comparison"
}
