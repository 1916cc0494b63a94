/*
 * A data class that holds a group channel list query, by default built from default list params,
 * an optional handler and a mutable active flag.
 */
package app.groupchannel

import app.handler.GroupChannelCollectionHandler
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery

internal data class GroupChannelCollectionCreateParams(
    val query: GroupChannelListQuery = GroupChannel.j0.e(GroupChannelListParams()),
    val groupChannelCollectionHandler: GroupChannelCollectionHandler? = null
) {
    /**
     * Because it is declared in the body, equals, hashCode, toString and copy ignore it, and a
     * copy starts as false.
     */
    var active = false
}
