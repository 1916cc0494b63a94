/*
 * Decides which of two alternative settings wins when original and manually set values disagree,
 * and turns an Either of ids or of objects into a list of id strings.
 */
package app.json

import app.chat.log.Logger

fun <A, B> mergeOverrides(
    originalValA: A?,
    manualValA: A?,
    originalValB: B?,
    manualValB: B?
): Pair<A?, B?> {
    // When both manual values differ from their originals, A wins with a warning: original (1,
    // "x") and manual (2, "y") yield (2, null).
    return if (originalValA == manualValA || originalValB == manualValB) {
        when {
            originalValA != manualValA -> Pair(manualValA, null)
            originalValB != manualValB -> Pair(null, manualValB)
            else -> {
                if (originalValA != null && originalValB != null) {
                    // Both values are set; keep only the first one.
                    Pair(originalValA, null)
                } else {
                    Pair(originalValA, originalValB)
                }
            }
        }
    } else {
        Logger.warn("Ignoring value: $manualValB; overwritten by $manualValA.")
        Pair(manualValA, null)
    }
}

fun <T> Either<List<String>, List<T>>?.toListOrDefault(
    defValue: List<String>? = emptyList(),
    idSelector: (T) -> String
): List<String>? {
    // A Right is mapped through idSelector, a Left's list is returned as is, and only a null
    // receiver falls through to defValue.
    return if (this is Either.Right) {
        value.map(idSelector)
    } else {
        this?.getLeft() ?: defValue
    }
}
