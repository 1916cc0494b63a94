package app.analytics2

import android.content.Context
import com.google.android.play.core.review.ReviewManager
import com.google.android.play.core.review.ReviewManagerFactory

class SdkModule {

    /**
     * Callers get whatever ReviewManagerFactory.create returns; nothing is cached here.
     */
    fun provideSdkClient(context: Context): ReviewManager {
        return ReviewManagerFactory.create(context)
    }
}
