package cellcore

import favor.cell.content.OptionAction

/**
 * Callbacks of a FavorCellView. Every callback has an empty default, so a listener overrides only
 * the taps it cares about.
 */
interface FavorCellListener {
    /** A tap on a clickable cell, with the cell's click action, click id and title. */
    fun onClick(action: String?, id: String?, title: String?) {}

    fun onInfoIconClick() {}

    fun onLeadingOptionClick(optionAction: OptionAction?) {}

    fun onTrailingOptionClick(optionAction: OptionAction?) {}

    /** The switch's new checked state. */
    fun onCheckedChanged(checked: Boolean) {}
}
