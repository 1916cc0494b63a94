package cellcore

import favor.cell.content.OptionAction

/**
 * Callbacks of a FavorCellView. Every callback has an empty default, so a listener overrides only
 * the taps it cares about.
 */
interface FavorCellListener {
    /** A tap on a clickable cell, with the cell's click action, click id and title. */
    fun onCellClick(clickAction: String?, clickId: String?, title: String?) {}

    fun onTitleIconClick() {}

    fun onLeadingOptionClick(optionAction: OptionAction?) {}

    fun onTrailingOptionClick(optionAction: OptionAction?) {}

    /** The switch's new checked state. */
    fun onToggleSwitchClick(checked: Boolean) {}
}
