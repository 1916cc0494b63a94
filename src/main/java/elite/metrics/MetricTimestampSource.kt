/*
 * Provides a flow of nullable instants for each given metric screen.
 */
package elite.metrics

import kotlinx.coroutines.flow.Flow
import java.time.Instant

interface MetricTimestampSource {
    fun timestampFor(screen: MetricScreen): Flow<Instant?>

}
