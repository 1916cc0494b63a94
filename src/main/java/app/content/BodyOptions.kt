package app.content

import J0.t0_2
import androidx.compose.ui.text.O_2
import j1.B_2

/**
 * Only body is required; styling defaults to null and maxLines to 2.
 */
data class BodyOptions(
    val body: String,
    val color: t0_2? = null,
    val style: O_2? = null,
    val fontWeight: B_2? = null,
    val maxLines: Int = 2,
)
