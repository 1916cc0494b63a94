/*
 * Limits the in-app review prompt to one per 60-day window by keeping the next allowed time as a
 * UTC timestamp string in a preference. maybeRequestReview checks that string and, when it is
 * missing or has passed, launches the review and then stores now plus 60 days.
 */
package app.review

import ab.GooglePlayInAppReviewManager
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

class InAppReviewPrompter(
    private val preferenceManager: PreferenceStore,
    private val googlePlayInAppReviewManager: GooglePlayInAppReviewManager
) {

    private fun isReviewDue(): Boolean {
        val reviewDate = preferenceManager.reviewBufferPreference.get()

        // A missing or empty value, as before any review was requested, counts as due.
        return if (reviewDate.isNullOrEmpty()) true else {
            val sdf = SimpleDateFormat(
                DATE_FORMATTER,
                Locale.US
            )
            sdf.timeZone = TimeZone.getTimeZone("UTC")
            val parsedDate = Calendar.getInstance(TimeZone.getTimeZone("UTC"))
            parsedDate.time = sdf.parse(reviewDate)

            // Calendars compare by instant, so this local-zone one lines up with the UTC-parsed
            // one.
            val now = Calendar.getInstance()

            now.after(parsedDate)
        }
    }

    private fun launchReviewFlow() {
        googlePlayInAppReviewManager.launchReview()
    }

    private fun storeNextReviewDate() {
        val nextReviewDate = Calendar.getInstance()
        nextReviewDate.add(Calendar.DATE, DAYS_BETWEEN_REVIEW_REQUESTS)

        val sdf = SimpleDateFormat(
            DATE_FORMATTER,
            Locale.US
        )
        sdf.timeZone = TimeZone.getTimeZone("UTC")
        val nextDate = sdf.format(nextReviewDate.time)

        preferenceManager.reviewBufferPreference.set(nextDate)
    }

    fun maybeRequestReview() {
        if (isReviewDue()) {

            launchReviewFlow()

            // Written after each launch, so a call within the next 60 days finds a future date and
            // does nothing.
            storeNextReviewDate()
        }
    }


    companion object {
        private const val DAYS_BETWEEN_REVIEW_REQUESTS = 60

        private const val DATE_FORMATTER = "yyyy-MM-dd'T'HH:mm:ss"
    }
}
