/*
 * Describes one help topic's image, title and tap behavior; contactOption must be set when type is
 * CONTACT_OPTION.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption

data class HelpTopicInfo(
    @DrawableRes val leftImageResId: Int,
    @StringRes val titleResId: Int,
    val contactOption: ContactOption?,
    val type: HelpTopicType,
)
