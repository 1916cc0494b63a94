/*
 * Builds DataStore's recovery value by passing the corruption exception to a caller-supplied
 * function and returning its result.
 */
package datastore.corruption

import androidx.datastore.core.CorruptionHandler
import androidx.datastore.core.CorruptionException
import java.io.IOException

class ProducingCorruptionHandler<T>(
    private val produceNewData: (CorruptionException) -> T
) : CorruptionHandler<T> {
    /**
     * Any IOException the function throws propagates out of the handler unchanged.
     */
    @Throws(IOException::class)
    override suspend fun handleCorruption(ex: CorruptionException): T =
        produceNewData(ex)
}
