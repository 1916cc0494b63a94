/*
 * A Picasso transformation that crops a bitmap to a centred circle and draws a ring of borderWidth
 * in borderColor around it.
 */
package picasso.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation

class CircleTransform(private val borderWidth: Int, private val borderColor: Int) :
  Transformation {

  override fun transform(source: Bitmap): Bitmap {
    val sourceWidth = source.width
    val sourceHeight = source.height
    val sourceMinEdge = sourceWidth.coerceAtMost(sourceHeight)

    // For a 100x60 source and borderWidth 4: the min edge is 60, the centre 34, the output 68x68
    // and the radius (68-4)/2 = 32.
    val circleCenter = (sourceMinEdge / HALF).toFloat() + borderWidth
    val circleSize = borderWidth * 2 + sourceMinEdge

    val bitmap = Bitmap.createBitmap(circleSize, circleSize, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.TRANSPARENT)

    val radius = (circleSize - borderWidth) / HALF
    canvas.drawCircle(
      circleCenter,
      circleCenter,
      radius.toFloat(),
      Paint(Color.BLACK)
    )

    val paint = Paint(Paint.ANTI_ALIAS_FLAG)
    // SRC_IN keeps source pixels only where the disc was already drawn, clipping the image to the
    // circle; the offsets centre the shorter edge, so the example draws at (-16, 4) and crops the
    // sides.
    paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(
      source,
      borderWidth + (sourceMinEdge.toFloat() - sourceWidth) / HALF,
      borderWidth + (sourceMinEdge.toFloat() - sourceHeight) / HALF,
      paint
    )

    // Draw Border
    val paintBorder = Paint()
    paintBorder.style = Paint.Style.STROKE
    paintBorder.strokeWidth = borderWidth.toFloat()
    paintBorder.color = borderColor
    canvas.drawCircle(
      circleCenter,
      circleCenter,
      radius.toFloat(),
      paintBorder
    )

    // Picasso expects the input to be recycled when a new bitmap is returned, so source must not
    // be used after this.
    source.recycle()
    return bitmap
  }

  override fun key() = "circular_picture_transform"

  companion object {
    const val HALF = 2
  }
}
