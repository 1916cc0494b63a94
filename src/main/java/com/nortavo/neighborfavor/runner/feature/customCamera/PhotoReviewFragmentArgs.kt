package com.nortavo.neighborfavor.runner.feature.customCamera

import android.os.Bundle
import androidx.navigation.NavArgs

data class PhotoReviewFragmentArgs(val filePath: String) : NavArgs {
    fun toBundle(): Bundle = Bundle().apply { putString("filePath", filePath) }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): PhotoReviewFragmentArgs {
            bundle.classLoader = PhotoReviewFragmentArgs::class.java.classLoader
            require(bundle.containsKey("filePath")) { "Required argument \"filePath\" is missing and does not have an android:defaultValue" }
            val filePath = requireNotNull(bundle.getString("filePath")) { "Argument \"filePath\" is marked as non-null but was passed a null value." }
            return PhotoReviewFragmentArgs(filePath)
        }
    }
}
