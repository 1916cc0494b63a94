/*
 * Supplies ViewModel creation extras on each invoke: the given producer's result when a producer
 * was passed, otherwise the activity's default creation extras.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.activity.ComponentActivity
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.jvm.functions.Function0

internal class CreationExtrasProducer2(private val extrasProducer: Function0<CreationExtras>?, private val activity: ComponentActivity) : Function0<CreationExtras> {
    override fun invoke(): CreationExtras {
        return extrasProducer?.invoke() ?: activity.defaultViewModelCreationExtras
    }
}
