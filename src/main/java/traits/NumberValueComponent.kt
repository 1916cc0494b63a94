package traits

import controllers.NumberController

/**
 * A component holding a number; withValue gives a copy with the new number that keeps the
 * controller.
 */
interface NumberValueComponent<T> {
    var numberController: NumberController

    fun withValue(newValue: Number?): T
}
