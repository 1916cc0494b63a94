/*
 * Describes a non-cacheable API request for one group channel, with the encoded channel URL in the
 * path.
 */
package app.groupchannel.request

import app.command.MapApiRequest
import app.json.UrlCodec
import com.sendbird.android.internal.network.commands.api.API

class GroupChannelRequest(private val channelUrl: String, private val isInternal: Boolean) :
  MapApiRequest {
  override val path = String.format(API.GROUPCHANNELS_CHANNELURL.url(isInternal), UrlCodec.encode(channelUrl))
  override val isCacheable = false
  /**
   * Auth is required only for non-internal requests.
   */
  override val isAuthRequired = isInternal.not()
  override val params: Map<String, String>
    get() = buildMap {
      put("member","true")
      put("show_read_receipt", "true")
      put("show_delivery_receipt", "true")
      put("is_feed_channel","true")
    }
}
