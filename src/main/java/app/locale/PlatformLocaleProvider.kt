package app.locale

import android.os.LocaleList
import android.util.Log
import java.util.Locale
import sync.LocaleLock
import sync.LocaleLockProvider

/**
 * Platform-related locale provider implementation based on Android LocaleList API.
 */
class PlatformLocaleProvider() : LocaleProvider
{
    // The shared lock guards lastLocaleList and cachedLocaleSet, which are read and written
    // together below.
    private val lock: LocaleLock = LocaleLockProvider.get()
    private var lastLocaleList: LocaleList? = null
    private var cachedLocaleSet: LocaleSet? = null

    /**
     * Provide device default ordered locale set
     *
     * @return immutable set of locale items, ordered by preference
     */
    override val localeSet: LocaleSet
        get() {
            // The default list is read outside the lock. The reference check below then decides
            // whether the cached set still matches it.
            val localeList = LocaleList.getDefault()
            synchronized(lock) {
                // rebuild only when the platform hands out a different list instance
                if (cachedLocaleSet == null || localeList !== lastLocaleList) {
                    val items = mutableListOf<LocaleItem>()
                    for (i in 0 until localeList.size()) {
                        val item = LocaleItem(localeList[i])
                        items.add(item)
                    }
                    lastLocaleList = localeList
                    cachedLocaleSet = LocaleSet(items)
                }
                // Never null here, because the block above assigns the cache whenever it was null.
                return cachedLocaleSet as LocaleSet
            }
        }

    /**
     * Provides locale instance for specified language tag.
     * Note: underscore '_' is not a valid subtag delimiter and must be replaced with '-'
     *
     * @param languageTag well-formatted language tag
     * @return locale instance for the language tag
     */
    override fun forLanguageTag(languageTag: String): Locale
    {
        val locale = Locale.forLanguageTag(languageTag)
        // Locale.forLanguageTag does not throw on an ill-formed or empty tag; it yields the
        // undetermined locale, whose tag is "und".
        if (locale.toLanguageTag() == "und") {
            Log.e(LocaleLogTag.get(), "The language tag "+languageTag+" is not well-formed. "+
                    "Locale is resolved to Undetermined. "+
                    "Note that underscore '_' is not a valid subtag delimiter and must be replaced with '-'.")
        }
        // The undetermined locale is still returned, so callers get a Locale and no exception.
        return locale
    }
}
