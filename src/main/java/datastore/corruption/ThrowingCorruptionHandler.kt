/*
 * Corruption handler whose override rethrows the received CorruptionException unchanged, producing
 * no replacement value.
 */
package datastore.corruption

import T1.d_2
import androidx.datastore.core.CorruptionException

class ThrowingCorruptionHandler<T> : d_2<T> {
    @Throws(CorruptionException::class)
    override suspend fun a(ex: CorruptionException): T {
        throw ex
    }
}
