package traits

import controllers.DateController

/**
 * A component holding a date; withValue gives a copy with the new date that keeps the controller.
 */
interface DateValueComponent<T> {
    var dateController: DateController

    fun withValue(newDate: String?): T
}
