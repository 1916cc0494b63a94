/*
 * Selects how loading is shown: None, Overlay or Modal. Each is a Parcelable data object, so a
 * restored value equals the original.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

sealed interface LoadingState : Parcelable {
    @Parcelize
    data object None : LoadingState
    @Parcelize
    data object Overlay : LoadingState
    @Parcelize
    data object Modal : LoadingState
}
