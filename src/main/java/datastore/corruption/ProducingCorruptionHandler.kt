/*
 * Corruption handler whose override returns replacement data by passing the CorruptionException to
 * the supplied produceNewData function.
 */
package datastore.corruption

import T1.d_2
import androidx.datastore.core.CorruptionException
import java.io.IOException

class ProducingCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : d_2<T> {
    @Throws(IOException::class)
    override suspend fun a(ex: CorruptionException): T =
        produceNewData(ex)
}
