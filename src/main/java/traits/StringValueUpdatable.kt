@file:OptIn(WorkflowUiExperimentalApi::class)

package traits

import com.squareup.workflow1.ui.TextController
import com.squareup.workflow1.ui.WorkflowUiExperimentalApi

/**
 * A component holding text; withValue gives a copy with new text that keeps the controller.
 */
interface StringValueUpdatable<T> {
    var textController: TextController

    fun withValue(newString: String): T
}
