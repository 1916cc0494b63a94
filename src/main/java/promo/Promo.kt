/*
 * Immutable promo model: its texts, an optional image, a status string, event-progress entries,
 * extra entries and a visibility flag.
 */
package promo

data class Promo(
    val id: Int,
    val detailsTitle: String,
    val name: String,
    val subtitle: String?,
    val description: String?,
    val eventProgress: List<PromoEventProgress>,
    val eventProgressLabel: String,
    val showEventProgress: Boolean,
    val status: String,
    val imageUrl: String?,
    val extras: List<PromoExtraData>
)
