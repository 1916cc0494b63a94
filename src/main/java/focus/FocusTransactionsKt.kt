/*
 * Finds a node's FocusTransactionManager through its owner's focus owner, either nullably or
 * through requireOwner.
 */
package focus

import androidx.compose.ui.focus.FocusTargetNode
import androidx.compose.ui.node.requireOwner

internal fun FocusTargetNode.getFocusTransactionManager(): FocusTransactionManager? =
    this.findTransactionManager()

/**
 * Returns null if the coordinator, layout node, owner or focus owner is missing.
 */
private fun FocusTargetNode.findTransactionManager(): FocusTransactionManager? {
    return node.coordinator
        ?.layoutNode
        ?.owner
        ?.focusOwner
        ?.focusTransactionManager
}

/**
 * Only schedules an invalidation of this node with the focus owner.
 */
internal fun FocusTargetNode.clearFocusState() {
    requireOwner().focusOwner.scheduleInvalidation(this)
}

internal fun FocusTargetNode.getTransactionManager(): FocusTransactionManager {
    return requireOwner().focusOwner.focusTransactionManager
}
