package layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A carousel's gaps in dp: between its items, and before the first and after the last.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Spacing")
data class Spacing(val itemSpacing: Int = 0, val edgeSpacing: Int = 0)
