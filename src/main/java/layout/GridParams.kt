package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A carousel: a horizontally scrolling row of whole templates.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.CarouselView")
data class GridParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 0),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val spacing: Spacing = Spacing(),
    val items: List<AssignmentMapper> = emptyList(),
) : Element(), ViewParams
