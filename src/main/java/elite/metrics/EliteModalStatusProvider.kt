/*
 * Supplies the elite modal status as a flow of nullable values, read by invoking the provider.
 */
package elite.metrics

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import kotlinx.coroutines.flow.Flow

interface EliteModalStatusProvider {
    operator fun invoke(): Flow<EliteModalStatus?>

}
