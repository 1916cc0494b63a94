package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A divider line, its colour the view style's background.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Divider")
data class DividerParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 0),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Fixed, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
) : Element(), ViewParams
