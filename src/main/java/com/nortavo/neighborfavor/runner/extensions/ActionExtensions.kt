/*
 * Looks up a favor's or announcement's primary or secondary action by action type, and shows a
 * dialog of a favor summary's non-null actions, each wired to an optional callback.
 */
package com.nortavo.neighborfavor.runner.extensions

import android.content.Context
import models.json.AnnouncementState
import com.nortavo.neighborfavor.runner.data.core.ActionType
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog
import app.returns.model.FavorSummary

/**
 * Returns the first match; null entries never match, and null comes back when no action has the
 * requested type.
 */
private fun List<Actions?>.findByType(type: ActionType): Actions? = find { it?.actionType == type }

val AnnouncementState.announcementPrimaryAction: Actions?
    get() = announcement?.actions?.findByType(ActionType.PRIMARY)

val FavorSummary.primaryAction: Actions?
    get() = actionList?.findByType(ActionType.PRIMARY)

val AnnouncementState.announcementSecondaryAction: Actions?
    get() = announcement?.actions?.findByType(ActionType.SECONDARY)

val FavorSummary.secondaryAction: Actions?
    get() = actionList?.findByType(ActionType.SECONDARY)

fun FavorSummary.showActionsDialog(context: Context, callbacks: ((Actions) -> Unit)?) {
    SimpleFavorDialog.Builder(context, this).apply {
        // The label is needed because inside apply the receiver is the builder; a null action list
        // yields a dialog with no actions.
        this@showActionsDialog.actionList.orEmpty().filterNotNull().forEach { action ->
            addAction(SimpleFavorDialog.Action(action) { callbacks?.invoke(action) })
        }
    }.build().show()
}
