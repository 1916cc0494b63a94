/*
 * Holds one language option with its title, subtitle and locale, unselected by default.
 */
package ui.picker

import java.util.Locale

data class LanguagePickerItem(
    val title: String,
    val subTitle: String,
    val isSelected: Boolean = false,
    val locale: Locale
)
