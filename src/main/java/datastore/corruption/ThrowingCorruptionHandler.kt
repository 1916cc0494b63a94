/*
 * Handles DataStore corruption by rethrowing the received exception unchanged, so no replacement
 * value is produced.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.CorruptionException

class ThrowingCorruptionHandler<T> : CorruptionHandler<T> {
    @Throws(CorruptionException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T {
        throw ex
    }
}
