package traits

import com.jalrador.sdk2.inquiry.steps.ui.components.UiComponent

/**
 * A component that holds other components.
 */
interface ChildrenContainer {
    val children: List<UiComponent>

    fun withChildren(newChildren: List<UiComponent>): ChildrenContainer
}
