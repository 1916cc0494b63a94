package signature

import android.graphics.Bitmap

/**
 * Holds the drawn signature, across copies of its component.
 */
class SignatureState(var bitmap: Bitmap?)
