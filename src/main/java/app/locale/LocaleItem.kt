package app.locale

import java.util.Locale

/**
 * Locale item, immutable, thread-safe
 *
 * @param platformLocale locale instance
 */
class LocaleItem(val platformLocale: Locale)
{
    /**
     * A tag string is resolved through the registered provider's forLanguageTag, so its handling
     * of ill-formed tags applies here.
     */
    constructor(languageTag: String) : this(LocaleProviderRegistry.provider().forLanguageTag(languageTag))

    /**
     * Locale's language subtag only, e.g. "en", "uk", "de", "ru", "en", "zh"
     */
    fun getLanguage(): String = platformLocale.language

    /**
     * Locale language tag, fully compliant to BCP47
     *
     * @return full language tag, e.g. fr-FR, zh-Hans-CN
     */
    val languageTag: String
        get() = platformLocale.toLanguageTagString()

    /**
     * Indicates whether some other object is "equal to" this one
     *
     * @param other object to be compared with
     * @return true, if this object is the same as the obj argument; false otherwise
     */
    override fun equals(other: Any?): Boolean {
        if (other is LocaleItem) {
            if (this === other)
                return true
            // Items are equal when their language tags match, even for distinct Locale instances;
            // hashCode uses the same tag to stay consistent.
            return (this.languageTag == other.languageTag)
        }
        return false
    }

    /**
     * Returns hash code value for the object
     *
     * @return a hash code value for this object
     */
    override fun hashCode(): Int = languageTag.hashCode()

    /**
     * Returns a [String] object of this object.
     */
    override fun toString(): String = languageTag

    /**
     * current() takes index 0 of the provider's set, the most preferred locale.
     */
    companion object
    {
        /**
         * Current default device locale
         *
         * @return current locale item at top of the ordered locale list
         */
        fun current(): LocaleItem = LocaleProviderRegistry.provider().localeSet[0]
    }
}
