package layout

import com.sendbird.message.template.consts.Orientation
import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A box: lays out its items in a row or a column.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Box")
data class BoxViewParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 0),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    @SerialName("layout") val orientation: Orientation = Orientation.Row,
    val align: Align = Align(),
    val items: List<@Serializable(with = ElementSerializer::class) Element>? = null,
) : Element(), ViewParams
