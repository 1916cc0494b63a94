package com.nortavo.neighborfavor.runner.extensions

import android.content.Context
import android.content.DialogInterface
import com.nortavo.neighborfavor.runner.data.favor.api.core.Actions
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.Announcement
import com.nortavo.neighborfavor.runner.views.SimpleFavorDialog

/**
 * Convert an [Announcement] to a [SimpleFavorDialog], showing each of the [Announcement]'s action list
 * as actions on the dialog.
 *
 * @param context the calling context to show the dialog within
 */
fun Announcement.showActions(context: Context, callbacks: ((Actions) -> Unit)? = null) {
  // The array is spread into showDialog's vararg, so an announcement with no actions shows a
  // dialog with no actions.
  val actions  = toDialogActions(callbacks)

  showDialog(context, *actions)
}

/**
 * Show an instance of [SimpleFavorDialog]
 *
 * @param context the context to show the dialog within
 */
fun Announcement.showDialog(
  context: Context,
  vararg actions: SimpleFavorDialog.Action,
  dismissListener: DialogInterface.OnDismissListener? = null
) {
  // The dialog is cancelable unless behaviors.requiresAction is exactly true. A null behaviors
  // or a null flag leaves it cancelable.
  val dialog = SimpleFavorDialog.Builder(context, this)
    .setActions(actions.asList())
    .setCancelable(this.behaviors?.requiresAction != true)
    .build()

  // A null listener means no dismiss callback is run.
  dialog.setOnDismissListener(dismissListener)

  dialog.show()
}

/**
 * Convert the list of actions on an [Announcement] to a list of [SimpleFavorDialog] [Action]s with
 * the appropriate click behaviors .
 *
 * @return the array of actions that represent the action list on this [Announcement]
 */
fun Announcement.toDialogActions(callbacks: ((Actions) -> Unit)?): Array<SimpleFavorDialog.Action> {
  // A null or empty action list gives an empty array. Each click passes its own action to
  // callbacks, and a null callbacks makes the click do nothing more.
  return this.actions
    ?.takeIf { it.isNotEmpty() }
    ?.map { action ->
      SimpleFavorDialog.Action(action, { callbacks?.invoke(action) })
    }
    ?.toTypedArray()
    ?: emptyArray()
}
