/*
 * Derives two values from a favor: the summed cost of its items, and whether its stage number lies
 * within the inclusive accepted-to-return stage range.
 */
package com.nortavo.neighborfavor.runner.extensions

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.data.favor.api.model.FavorStage

fun Favor.orderItemsTotal(): Int {
  var total = 0
  for (item in items) {
    // A null quantity counts as one unit, and the price goes through toInt before multiplying.
    total += (item.effectivePrice.toInt() * (item.quantityDto ?: 1))
  }

  return total
}

fun Favor.isInProgress(): Boolean {
  val accepted = FavorStage.ACCEPTED.stageNumber
  val returnEnd = FavorStage.RETURN.stageNumber
  return accepted <= this.stageId && this.stageId <= returnEnd
}
