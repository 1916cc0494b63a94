/*
 * Describes an error panel by resource IDs only: strings for the title, subtitle and action label,
 * and a drawable that defaults to exclamationmark_diamond.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class LoaderErrorState(
    @StringRes val title: Int,
    @StringRes val subTitle: Int,
    @StringRes val actionText: Int,
    @DrawableRes val errorImage: Int = R.drawable.exclamationmark_diamond
): Parcelable
