package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A text: at most maxTextLines lines (all when null) in its text style.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Text")
data class TextParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 0),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    val text: String = "",
    val maxTextLines: Int? = null,
    val textStyle: FavorAssignmentInteractor = FavorAssignmentInteractor(),
    val align: Align = Align(),
) : Element(), ViewParams
