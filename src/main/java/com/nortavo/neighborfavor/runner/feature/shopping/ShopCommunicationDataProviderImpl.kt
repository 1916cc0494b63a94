/*
 * Supplies chat and contact data for favors through ContactChannelSource. loadContactChannel makes
 * one suspending contact request per call and turns a successful response with sendbird details
 * into a CustomerContactChannel for the requested favorId. observeContactOptions maps the runner
 * repository's contact-option stream to the options for the ACTIVE_FAVORS context. The two methods
 * share no state.
 */
package com.nortavo.neighborfavor.runner.feature.shopping

import apiresult.ApiResult
import com.nortavo.neighborfavor.runner.data.favor.api.model.ContactOption
import com.nortavo.neighborfavor.runner.extensions.coroutines.asFlow
import com.nortavo.neighborfavor.runner.extensions.findContactOptionContext
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ContactOptionContext
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository
import com.nortavo.neighborfavor.runner.network.repository.RunnerRepository
import app.contact.ContactChannelSource
import app.contact.CustomerContactChannel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

public class ShopCommunicationDataProviderImpl(
  private val runnerRepository: RunnerRepository,
  private val favorRepository: FavorRepository,
) : ContactChannelSource {
  override suspend fun loadContactChannel(favorId: String): CustomerContactChannel? =
    when(val result = favorRepository.getContact(favorId)) {
      is ApiResult.ApiResultSuccess -> {
        // A success without a contact or sendbird block also yields null, so callers get the same
        // null as for an error.
        result.data.contact?.sendbird?.let {
          CustomerContactChannel(
            favorId = favorId,
            userId = it.userId,
            sessionToken = it.sessionToken,
            channelUrl = it.channelUrl,
          )
        }
      }
      is ApiResult.ApiResultError -> null
    }

  override fun observeContactOptions(): Flow<List<ContactOption>> =
    runnerRepository.contactOptions.asFlow().map { result ->
      result.contactOptionContexts?.findContactOptionContext(ContactOptionContext.Context.ACTIVE_FAVORS)?.contactOptions.orEmpty()
    }
}
