// Stand-in for the message-template font weight (com.sendbird.message.template.consts.Weight): normal or
// bold, with the font weight number as value.
package com.sendbird.message.template.consts

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class Weight(val value: Int) {
    @SerialName("normal")
    Normal(400),

    @SerialName("bold")
    Bold(700)
}
