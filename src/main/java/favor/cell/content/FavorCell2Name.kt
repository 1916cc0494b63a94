package favor.cell.content

/**
 * The name under which the views and screens build a FavorCell.
 */
typealias FavorCell2 = FavorCell
