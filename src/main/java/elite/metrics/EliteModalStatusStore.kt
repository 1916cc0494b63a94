/*
 * Saves an elite modal status, or null, through a suspending invoke call.
 */
package elite.metrics

import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus

interface EliteModalStatusStore {
    suspend operator fun invoke(status: EliteModalStatus?)

}
