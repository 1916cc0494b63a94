/*
 * Hands out the activity's default ViewModel factory, reading it from the activity on every call
 * instead of holding it.
 */
package com.nortavo.neighborfavor.runner.feature

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0

internal class DefaultViewModelFactoryProducer(private val activity: ComponentActivity) : Function0<ViewModelProvider.Factory> {
    override fun invoke(): ViewModelProvider.Factory = activity.defaultViewModelProviderFactory
}
