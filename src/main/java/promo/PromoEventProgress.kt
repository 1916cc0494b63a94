/*
 * One progress entry with percentComplete, fillColor, a title and optional texts.
 */
package promo

data class PromoEventProgress(
    val percentComplete: Double,
    val fillColor: Int,
    val title: String,
    val description: String?,
    val imageUrl: String?
)
