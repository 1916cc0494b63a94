package ab

import android.app.Activity
import android.content.Context
import com.google.android.play.core.review.ReviewManagerFactory

class GooglePlayInAppReviewManager(context: Context, private val activity: Activity) {

    private val reviewManager = ReviewManagerFactory.create(context)

    fun launchReview() {
        reviewManager.requestReviewFlow().addOnCompleteListener { request ->
            if (request.isSuccessful) {
                reviewManager.launchReviewFlow(activity, request.result)
            }
        }
    }
}
