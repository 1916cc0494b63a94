package traits

import android.graphics.Bitmap
import signature.SignatureState

/**
 * A component holding a drawn image (a signature); withValue gives a copy with the new image.
 */
interface ValueUpdatable<T> {
    var bitmapController: SignatureState

    fun withValue(newValue: Bitmap?): T?
}
