package bottomsheet

/**
 * One row of an item picker sheet: a title, and an image by URL with a drawable shown until it
 * loads (or instead of it).
 */
interface BottomSheetListItem {
    val title: String
    val defaultImageRes: Int?
    val imageUrl: String?
}
