// Stand-in for the ID-verification SDK's inquiry screen (the activity behind Inquiry.Contract; the SDK is not
// served by any registry here). It answers Inquiry.ACTION_START, builds the inquiry runner through the app's
// inquiry glue (ActivityContextHolder, ContextFactory, InquiryRunnerFactory) with the network client of the
// inquiry server (InquiryServiceClient), and runs the inquiry the intent names: it shows the step that waits
// (selfie, the ID's front, submitting) and hands the camera's frames to the runner (onCameraFrame: the camera
// is the device's). When the inquiry ends it sets its result, the InquiryResponse under
// Inquiry.EXTRA_RESPONSE (RESULT_OK when complete), and closes; back closes it as cancelled.
package com.jalrador.sdk2.inquiry.internal

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.core.content.IntentCompat
import androidx.lifecycle.lifecycleScope
import app.analytics.Analytics
import app.inquiry.ActivityContextHolder
import app.inquiry.ContextFactory
import app.inquiry.InquiryRunnerFactory
import app.storage.LocalStore
import com.jalrador.sdk2.inquiry.Inquiry
import com.jalrador.sdk2.inquiry.InquiryResponse
import com.jalrador.sdk2.inquiry.internal.network.InquiryServiceClient
import com.jalrador.sdk2.inquiry.sandbox.SandboxFlags
import kotlinx.coroutines.launch

class InquiryActivity : ComponentActivity() {

    lateinit var runner: a_2
        private set
    private lateinit var inquiry: Inquiry
    private lateinit var stepText: TextView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val given = IntentCompat.getParcelableExtra(intent, Inquiry.EXTRA_INQUIRY, Inquiry::class.java)
        if (given == null) {
            end(InquiryResponse.Error("No inquiry given"))
            return
        }
        inquiry = given
        stepText = TextView(this).apply { gravity = Gravity.CENTER }
        setContentView(stepText)

        val holder = ActivityContextHolder(this)
        val service = InquiryServiceClient()
        runner = InquiryRunnerFactory.create(
            { ContextFactory.provideContext(holder) },
            { service },
            { object : Analytics {} },
            { object : SandboxFlags {} },
            { object : LocalStore {} },
        ).buildInquiryRunner(null, inquiry.sessionToken, null, null)

        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() = runner.cancel(inquiry.inquiryId, lifecycleScope)
        })
        lifecycleScope.launch {
            runner.step.collect { step ->
                when (step) {
                    a_2.Step.Starting -> stepText.text = "Starting your verification…"
                    a_2.Step.Selfie -> stepText.text = "Take a selfie: look straight at the camera"
                    a_2.Step.GovernmentIdFront -> stepText.text = "Photograph the front of your ID"
                    a_2.Step.Submitting -> stepText.text = "Submitting…"
                    is a_2.Step.Done -> end(step.response)
                }
            }
        }
        runner.start(inquiry.inquiryId, lifecycleScope)
    }

    /** A frame of the device's camera, for the capture step that waits. */
    fun onCameraFrame(frame: Bitmap) = runner.onFrame(frame)

    private fun end(response: InquiryResponse) {
        if (isFinishing) return
        val code = if (response is InquiryResponse.Complete) Activity.RESULT_OK else Activity.RESULT_CANCELED
        setResult(code, Intent().putExtra(Inquiry.EXTRA_RESPONSE, response))
        finish()
    }
}
