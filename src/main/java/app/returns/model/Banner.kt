package app.returns.model

import java.io.Serializable

/**
 * The one-line banner a favor warning shows above the favor details.
 */
data class Banner(
    val text: String?,
) : Serializable
