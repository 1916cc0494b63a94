package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image button: an image from an address whose tap runs its action.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.ImageButton")
data class ButtonParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    @SerialName("imageUrl") val items: String = "",
    val metaData: MetaData? = null,
    @SerialName("action") val actionBinder: ActionBinder = ActionBinder(),
) : Element(), ViewParams
