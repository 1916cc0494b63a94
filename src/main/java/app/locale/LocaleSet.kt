package app.locale

/**
 * Immutable ordered set of locale items, most preferred first.
 */
class LocaleSet(val localeList: List<LocaleItem>) {
    val size: Int get() = localeList.size

    operator fun get(index: Int): LocaleItem = localeList[index]
}
