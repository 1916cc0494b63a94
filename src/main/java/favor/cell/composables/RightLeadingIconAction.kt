/*
 * Adapts a handler and an icon into a no-argument callback that forwards the icon's click action
 * as RIGHT_LEADING_ICON.
 */
package favor.cell.composables

import app.cell.action.CellActionHandler
import app.content.RowOption
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType

internal class RightLeadingIconAction(
    private val actionHandler: CellActionHandler?,
    val icon: RowOption.Icon,
) : Function0<Unit> {
    override fun invoke() {
        // Does nothing when either is null.
        icon.clickAction?.let { actionHandler?.onAction(it, ActionType.RIGHT_LEADING_ICON) }
    }
}
