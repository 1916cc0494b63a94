// Stand-in for the message-template layout direction (com.sendbird.message.template.consts.Orientation):
// how a box lays out its children, with the matching LinearLayout orientation as value.
package com.sendbird.message.template.consts

import android.widget.LinearLayout
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Orientation(val value: Int) {
    @SerialName("row")
    Row(LinearLayout.HORIZONTAL),

    @SerialName("column")
    Column(LinearLayout.VERTICAL)
}
