/*
 * Lists the promo tabs, active and ended, each tied to the string resource used as its title.
 */
package com.nortavo.neighborfavor.runner.features.promos.ui.impl.list

import androidx.annotation.StringRes
import com.nortavo.neighborfavor.runner.features.promos.ui.impl.R

enum class PromosTabType(@StringRes val title: Int) {
    ACTIVE(R.string.active),
    ENDED(R.string.ended),
}
