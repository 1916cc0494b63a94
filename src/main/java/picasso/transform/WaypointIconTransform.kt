/*
 * A Picasso transformation that paints the source's shape in contentColor, centers it in a size by
 * size bitmap and places it on a backgroundColor circle that fills the bitmap.
 */
package picasso.transform

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import com.squareup.picasso.Transformation

class WaypointIconTransform(private val size: Int, private val backgroundColor: Int, private val contentColor: Int) : Transformation {

  override fun transform(source: Bitmap): Bitmap {
    val sourceWidth = source.width

    val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    canvas.drawColor(Color.TRANSPARENT)

    val contentPaint = Paint()
    contentPaint.color = contentColor
    // With size 48 and a 24 px wide source, the square spans 12 to 36 on both axes, because the
    // width sets the vertical offset too.
    val startingLeft = (size - sourceWidth) / 2f
    val startingRight = startingLeft + sourceWidth
    canvas.drawRect(
      startingLeft, startingLeft, startingRight, startingRight,
      contentPaint
    )

    val iconPaint = Paint()
    // DST_IN keeps the colored square only where the source has alpha, so the icon takes
    // contentColor in place of its own colors.
    iconPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_IN)
    canvas.drawBitmap(source, startingLeft, startingLeft, iconPaint)

    val radius = size / 2f
    val backgroundPaint = Paint()
    backgroundPaint.color = backgroundColor
    // DST_ATOP puts the circle beneath the tinted icon and clips the result to the circle.
    backgroundPaint.xfermode = PorterDuffXfermode(PorterDuff.Mode.DST_ATOP)
    canvas.drawCircle(radius, radius, radius, backgroundPaint)

    source.recycle()
    return bitmap
  }

  override fun key() = "waypoint_icon_transform"
}
