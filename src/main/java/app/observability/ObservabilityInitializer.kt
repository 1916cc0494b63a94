/*
 * Sets up Bitdrift Capture with the stored API key and adds a BitdriftLogSink to Logger. It then
 * writes a_3.b(), or "none", to Crashlytics and calls a_3.e after a crash on the previous run.
 */
package app.observability

import app.store.SharedStringMap
import app.logging2.Logger
import com.google.firebase.crashlytics.FirebaseCrashlytics
import io.bitdrift.capture.a_2.a_3
import io.bitdrift.capture.providers.session.SessionStrategy

object ObservabilityInitializer {
    private fun initBitdrift() {
        // requireNotNull throws IllegalArgumentException when the key is missing, so start fails
        // before any sink is added.
        val key = requireNotNull(SharedStringMap.entries["BITDRIFT_API_KEY"])
        a_3.h(key, SessionStrategy.ActivityBased())
    }

    private fun reportPreviousCrash() {
        FirebaseCrashlytics.getInstance().setCustomKey(
            "bitdrift_capture_session",
            a_3.b() ?: "none"
        )
        if (FirebaseCrashlytics.getInstance().didCrashOnPreviousExecution()) {
            a_3.e { "App Error Reported" }
        }
    }

    private fun registerLogSink() {
        Logger.addSink(BitdriftLogSink())
    }

    fun start() {
        initBitdrift()
        registerLogSink()
        reportPreviousCrash()
    }
}
