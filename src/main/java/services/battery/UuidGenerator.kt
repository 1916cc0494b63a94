/*
 * Gives a new random UUID as its 36-character hyphenated string form.
 */
package services.battery

import java.util.UUID

object UuidGenerator {
    @JvmStatic
    fun randomUuid(): String {
        return UUID.randomUUID().toString()
    }
}
