/*
 * Tags a Bitmap with one of three sealed subtypes, so a when expression can branch on the kind
 * exhaustively.
 */
package com.jalrador.sdk2.camera

import android.graphics.Bitmap

internal sealed class CameraImage(val bitmap: Bitmap) {
  class StillImage(bitmap: Bitmap) : CameraImage(bitmap)

  class CroppedImage(bitmap: Bitmap) : CameraImage(bitmap)

  class PreviewImage(bitmap: Bitmap) : CameraImage(bitmap)
}
