package layout

import com.sendbird.message.template.consts.SizeType
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * An image from an address; metaData gives its pixel size; a tap runs its action.
 */
@Serializable
@SerialName("com.sendbird.message.template.model.Image")
data class ImageParams(
    override val width: AssignmentRouter = AssignmentRouter(SizeType.Flex, 0),
    override val height: AssignmentRouter = AssignmentRouter(SizeType.Flex, 1),
    override val viewStyle: ViewStyle = ViewStyle(),
    @SerialName("imageUrl") val items: String = "",
    val metaData: MetaData? = null,
    @SerialName("action") val actionBinder: ActionBinder = ActionBinder(),
) : Element(), ViewParams
