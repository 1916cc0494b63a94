/*
 * Keeps uncommitted focus states for FocusTargetNode instances in a map, alongside a pending flag
 * and a callback list that starts with room for 16 entries. Callers read and write states through
 * getUncommittedFocusState and setUncommittedFocusState. dispatchCallbacks sets pending to false
 * and runs each scheduled callback in order. clearStatesInternal first visits every node stored as
 * a key, then makes the same map and list calls and the same pending change as dispatchCallbacks.
 */
package focus

import Q.G_2
import Q.P_2
import Q.Q_2
import X0.a_2
import androidx.compose.ui.focus.FocusStateImpl
import androidx.compose.ui.focus.FocusTargetNode
import t0.b_2

internal class FocusTransactionManager {
    private var pending = false

    private val uncommittedStates: G_2<FocusTargetNode, FocusStateImpl> = Q_2.d()

    private val scheduledCallbacks = b_2<() -> Unit>(arrayOfNulls<() -> Unit>(16), 0)


    private fun setPending() {
        pending = true
    }

    private fun dispatchCallbacks() {
        uncommittedStates.i()
        pending = false
        val callbackCount = scheduledCallbacks.t()
        if (callbackCount > 0) {
            val callbacks = scheduledCallbacks.s()
            var index = 0
            // Runs callbacks from index 0 to callbackCount - 1; the callbackCount > 0 check is
            // needed because a do-while body always runs once.
            do {
                (callbacks[index] as () -> Unit).invoke()
            } while (++index < callbackCount)
        }
        scheduledCallbacks.l()
    }

    private fun clearStatesInternal() {
        // Visit every node key stored in the map by scanning its slot metadata.
        val states: P_2<FocusTargetNode, FocusStateImpl> = uncommittedStates
        val keys = states.b
        val metadata = states.a
        // Groups are scanned from 0 through size - 2; with a one-element metadata array lastIndex
        // is -1 and no node is visited.
        val lastIndex = metadata.size - 2
        if (lastIndex >= 0) {
            var group = 0
            while (true) {
                var slots = metadata[group]
                // A group is skipped only when each of its eight bytes has bit 7 set and bit 0
                // clear; shifting the inverse left by 7 puts each byte's bit 0 under its bit 7.
                if ((slots.inv() shl 7 and slots and -0x7f7f7f7f7f7f7f80L) != -0x7f7f7f7f7f7f7f80L) {
                    // Gives 8 slots for earlier groups and 7 for the last: with group 2 and
                    // lastIndex 2 the difference 0 inverts to -1, whose top bit gives 1.
                    val slotCount = 8 - ((group - lastIndex).inv() ushr 31)
                    for (slot in 0 until slotCount) {
                        // A byte below 0x80 marks a slot whose key, at index group * 8 + slot, is
                        // a node to visit.
                        if ((slots and 0xffL) < 0x80L) {
                            (keys[(group shl 3) + slot] as FocusTargetNode).y2()
                        }
                        slots = slots shr 8
                    }
                    if (slotCount != 8) {
                        break
                    }
                }
                if (group == lastIndex) {
                    break
                }
                group++
            }
        }
        uncommittedStates.i()
        pending = false
        scheduledCallbacks.l()
    }

    fun getUncommittedFocusState(node: FocusTargetNode): FocusStateImpl? =
        uncommittedStates.c(node)

    /**
     * A null value is passed to a_2.c with a message before the map write.
     */
    fun setUncommittedFocusState(node: FocusTargetNode, value: FocusStateImpl?) {
        if (value == null) {
            a_2.c("requires a non-null focus state")
        }
        uncommittedStates.s(node, value)
    }
}
