/*
 * Holds a version number and a body as one kotlinx-serializable value under a fixed serial name.
 */
package layout

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
@SerialName("com.sendbird.message.template.model.TemplateParams")
data class AssignmentMapper(val version: Int, val body: BonusStatusOverlayEvent) {

    /**
     * The printed label matches the serial name's last segment, not the Kotlin class name.
     */
    override fun toString(): String = "TemplateParams(version=$version, body=$body)"
}
