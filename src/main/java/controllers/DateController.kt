package controllers

/**
 * Holds the date a date input shows, across copies of its component, with the picker's month
 * names and the month shown before one is chosen.
 */
class DateController(
    var value: String?,
    val placeholderMonth: String?,
    val textMonths: List<String>,
)
