/*
 * Declares a contract for loading one favor's customer contact channel and streaming contact
 * option lists.
 */
package app.contact

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import kotlinx.coroutines.flow.Flow

interface ContactChannelSource {
    /**
     * Callers must run this from a coroutine, and the result may be null.
     */
    suspend fun loadContactChannel(favorId: String): CustomerContactChannel?
    fun observeContactOptions(): Flow<List<ContactOption?>>
}
