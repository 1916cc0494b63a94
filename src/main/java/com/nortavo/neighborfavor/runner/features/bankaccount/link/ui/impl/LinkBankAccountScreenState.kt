/*
 * Bundles the screen's loading mode, current step and optional error, and is Parcelable so it
 * survives saving and restoring.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class LinkBankAccountScreenState(
    val isLoading: LoadingState,
    val currentStep: LinkScreen,
    val error: LoaderErrorState?
) : Parcelable
