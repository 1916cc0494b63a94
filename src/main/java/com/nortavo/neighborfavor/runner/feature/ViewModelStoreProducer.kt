/*
 * Provides the activity's ViewModelStore on each invoke, so view models obtained through it are
 * scoped to the activity.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore
import kotlin.jvm.functions.Function0

internal class ViewModelStoreProducer(private val activity: ComponentActivity) : Function0<ViewModelStore> {
    override fun invoke(): ViewModelStore = activity.viewModelStore
}
