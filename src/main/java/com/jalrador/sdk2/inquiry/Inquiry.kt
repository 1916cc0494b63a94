package com.jalrador.sdk2.inquiry

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.activity.result.contract.ActivityResultContract
import androidx.core.content.IntentCompat
import kotlinx.parcelize.Parcelize

/**
 * An inquiry to run: one the server already created, resumed with its session token.
 */
@Parcelize
data class Inquiry(
    val inquiryId: String,
    val sessionToken: String?,
) : Parcelable {

    class Builder internal constructor(private val inquiryId: String) {
        private var sessionToken: String? = null

        fun sessionToken(sessionToken: String?): Builder = apply { this.sessionToken = sessionToken }

        fun build(): Inquiry = Inquiry(inquiryId, sessionToken)
    }

    /**
     * Opens the inquiry screens on an inquiry and hands back how it ended. The screens are the
     * activity of this app that answers [ACTION_START]; when there is none, the inquiry ends at
     * once with an error.
     */
    class Contract : ActivityResultContract<Inquiry, InquiryResponse>() {

        override fun createIntent(context: Context, input: Inquiry): Intent =
            Intent(ACTION_START).setPackage(context.packageName).putExtra(EXTRA_INQUIRY, input)

        override fun getSynchronousResult(context: Context, input: Inquiry): SynchronousResult<InquiryResponse>? =
            if (createIntent(context, input).resolveActivity(context.packageManager) == null) {
                SynchronousResult(InquiryResponse.Error("No inquiry screen in this app"))
            } else {
                null
            }

        override fun parseResult(resultCode: Int, intent: Intent?): InquiryResponse =
            intent?.let { IntentCompat.getParcelableExtra(it, EXTRA_RESPONSE, InquiryResponse::class.java) }
                ?: InquiryResponse.Cancel(null)
    }

    companion object {
        const val ACTION_START = "com.jalrador.sdk2.inquiry.START"
        const val EXTRA_INQUIRY = "com.jalrador.sdk2.inquiry.INQUIRY"
        const val EXTRA_RESPONSE = "com.jalrador.sdk2.inquiry.RESPONSE"

        @JvmStatic
        fun fromInquiry(inquiryId: String): Builder = Builder(inquiryId)
    }
}
