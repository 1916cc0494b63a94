/*
 * Sends every ViewModel creation to BonusStatusOverlayEvent.createViewModel with the requested
 * Java class, and ignores the creation extras.
 */
package lifecycle.closeable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

object ViewModelFactory : ViewModelProvider.Factory {
    override fun <T : ViewModel> create(modelClass: KClass<T>, extras: CreationExtras): T {
        return BonusStatusOverlayEvent.createViewModel(modelClass.java)
    }
}
