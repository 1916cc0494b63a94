package contactsheet

/**
 * The leading part of a contact row: its avatar, and whether the whole row is clickable.
 */
data class FavorDetailsRow(
    val dranoTroBody: FavorDetailsButton,
    val enableClick: Boolean = false,
)
