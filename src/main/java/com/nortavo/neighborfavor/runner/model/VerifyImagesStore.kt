/*
 * Holds the latest VerifyImages in a LiveData and exposes it read-only, so only setImages can
 * change it.
 */
package com.nortavo.neighborfavor.runner.model

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

class VerifyImagesStore {

    private val _contactlessVerifyImagesLiveData = MutableLiveData<VerifyImages>()

    val contactlessVerifyImagesLiveData: LiveData<VerifyImages> = _contactlessVerifyImagesLiveData

    fun setImages(images: VerifyImages) {
        // Setting value directly must happen on the main thread.
        _contactlessVerifyImagesLiveData.value = images
    }
}
