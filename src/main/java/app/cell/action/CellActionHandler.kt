/*
 * Callback that can be written as a lambda, receiving a cell's click data and its action type.
 */
package app.cell.action

import app.content.ClickAction
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType

fun interface CellActionHandler {
    fun onAction(actionData: ClickAction, actionType: ActionType)
}
