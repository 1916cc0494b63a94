package screens

import componentmodel.ComponentLayout
import state.ComponentState

/**
 * Builds the state of a screen from its layout.
 */
object ScreenFactory {

    fun create(layout: ComponentLayout): ComponentState = ComponentState(layout)
}
