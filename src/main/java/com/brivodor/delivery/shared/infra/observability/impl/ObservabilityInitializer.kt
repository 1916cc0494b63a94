/*
 * Startup initializer that adds a Crashlytics sink to the logger and then starts observability,
 * declared to run after the base dependencies.
 */
package com.brivodor.delivery.shared.infra.observability.impl

import android.content.Context
import androidx.startup.Initializer
import com.brivodor.delivery.shared.tools.base.startup.initializer.BaseStartupInitializer
import app.observability.CrashlyticsSink
import app.logging2.Logger
import io.bitdrift.capture.ContextHolder

internal class ObservabilityInitializer : BaseStartupInitializer<Unit>() {
    override fun create(context: Context) {
        initializeObservability(context = context)
    }

    fun initializeObservability(context: Context) {
        // Added before start, so any log emitted while starting already reaches this sink.
        Logger.addSink(CrashlyticsSink())
        app.observability.ObservabilityInitializer.start()
    }

    /**
     * Androidx Startup runs ContextHolder before this initializer.
     */
    override fun dependencies(): List<Class<out Initializer<*>>> =
        super.dependencies() + ContextHolder::class.java
}
