/*
 * Declares what a group channel list exposes: its channels, the query and provider behind them,
 * and the listing policy, sort order and paging.
 */
package app.channels

import androidx.lifecycle.C_2
import app.listing.ListPolicy
import app.listing.Paging
import app.listing.SortOrder
import app.provider.ChannelListProvider
import com.sendbird.android.channel.GroupChannel
import com.sendbird.android.channel.query.GroupChannelListQuery

interface GroupChannelListSource {
    val channels: C_2<List<GroupChannel>>
    val query: GroupChannelListQuery?
    val provider: ChannelListProvider?
    val policy: ListPolicy
    val sortOrder: SortOrder
    val paging: Paging
}
