package app.locale

import java.util.Locale

/**
 * Locale tag extension function
 *
 * @receiver locale to get tag from
 * @return full language tag of the value
 */
fun Locale.toLanguageTagString(): String {
    // Tags use '-' between subtags, e.g. "zh-Hans-CN".
    return this.toLanguageTag()
}
