/*
 * Supplies a navigation options builder callback that applies the preset default options to the
 * given builder.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.navigation.NavOptionsBuilder
import navoptions.NavOptionsPresets

@Suppress("FunctionName")
internal object NavOptionsDefaults {

    fun configureNavOptions(navOptions: NavOptionsBuilder) {
        NavOptionsPresets.applyDefault(navOptions)
    }
}
