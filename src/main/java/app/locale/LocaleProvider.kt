package app.locale

import java.util.Locale

/**
 * LocaleProvider above Android Locale and LocaleList.
 */
interface LocaleProvider
{

    /**
     * Provide device default ordered locale set.
     *
     * @return immutable set of locale items, ordered by preference
     */
    val localeSet: LocaleSet

    /**
     * Provides locale instance for specified language tag.
     * Note: underscore '_' is not a valid subtag delimiter and must be replaced with '-'
     *
     * @param languageTag well-formatted language tag
     * @return locale instance for the language tag
     */
    fun forLanguageTag(languageTag: String): Locale
}
