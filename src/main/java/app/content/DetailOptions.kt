package app.content

import J0.t0_2
import androidx.compose.ui.text.O_2
import j1.B_2

/**
 * Only detail is required; icon is an optional resource id, maxLines defaults to 2.
 */
data class DetailOptions(
    val detail: String,
    val color: t0_2? = null,
    val style: O_2? = null,
    val icon: Int? = null,
    val fontWeight: B_2? = null,
    val maxLines: Int = 2,
)
