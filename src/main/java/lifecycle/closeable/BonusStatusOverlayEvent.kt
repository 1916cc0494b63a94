/*
 * Creates a ViewModel by reflection. Each of four reflection failures is turned into one
 * RuntimeException that names the class and keeps the original exception as its cause.
 */
package lifecycle.closeable

import androidx.lifecycle.ViewModel
import java.lang.reflect.InvocationTargetException

/**
 * Builds a view model through its public no-argument constructor, for ViewModelFactory.
 */
object BonusStatusOverlayEvent {
    fun <T : ViewModel> createViewModel(modelClass: Class<T>): T {
        return try {
            // getDeclaredConstructor finds a no-argument constructor of any visibility, but
            // newInstance on a non-public one throws IllegalAccessException. An exception thrown
            // inside the constructor arrives wrapped in InvocationTargetException.
            modelClass.getDeclaredConstructor().newInstance()
        } catch (e: NoSuchMethodException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InstantiationException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: IllegalAccessException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        } catch (e: InvocationTargetException) {
            throw RuntimeException("Cannot create an instance of $modelClass", e)
        }
    }
}
