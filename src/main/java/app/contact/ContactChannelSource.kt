package app.contact

import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import zh.i_2

interface ContactChannelSource {
    suspend fun loadContactChannel(favorId: String): CustomerContactChannel
    /**
     * List elements are nullable, so collectors must handle null options.
     */
    fun observeContactOptions(): i_2<List<ContactOption?>>
}
