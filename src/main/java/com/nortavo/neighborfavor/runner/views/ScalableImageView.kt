package com.nortavo.neighborfavor.runner.views

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import androidx.appcompat.widget.AppCompatImageView
import androidx.fragment.app.Fragment

class ScalableImageView(context: Context, attrs: AttributeSet?) : AppCompatImageView(context, attrs) {
    private var isZoomed = false

    private var scaleFactor = 1f
    private var viewWidth = 0f
    private var viewHeight = 0f
    private var imageLeft = 0f
    private var imageTop = 0f
    private var baseTop = 0f
    private var lastTouchX = 0f
    private var lastTouchY = 0f
    private var activePointerId = -1
    private lateinit var image: Drawable
    private lateinit var scaleDetector: ScaleGestureDetector
    private var listener: ZoomStateListener? = null

    /**
     * Right edge in view coordinates at the current scale.
     */
    private val imageRight: Float
        get() = imageLeft + image.intrinsicWidth * scaleFactor

    private val imageBottom: Float
        get() = imageTop + image.intrinsicHeight * scaleFactor

    /**
     * Centres the image at the current scale. For a 1080 wide view and a 540 wide image at scale
     * 2, imageLeft is 0.
     */
    private fun fitImageToView() {

        imageLeft = viewWidth / 2 - image.intrinsicWidth * scaleFactor / 2
        imageTop = viewHeight / 2 - image.intrinsicHeight * scaleFactor / 2
    }

    /**
     * Must run before the first draw or touch, since image and scaleDetector are lateinit. Note
     * that height comes before width.
     */
    fun setBitmap(fragment: Fragment, icon: Bitmap, viewHeight: Int, viewWidth: Int) {
        this.image = BitmapDrawable(fragment.resources, icon)
        setImageDrawable(this.image)
        // The fit-width scale set below is also the minimum zoom. A 540 px bitmap in a 1080 px
        // view gives 2.
        this.viewHeight = viewHeight.toFloat()
        this.viewWidth = viewWidth.toFloat()

        // This maintains aspect ratio but forces image to fill width.
        this.scaleFactor = this.viewWidth / image.intrinsicWidth
        this.scaleDetector = ScaleGestureDetector(this.context, ScaleListener())
    }

    override fun onDraw(canvas: Canvas) {
        canvas.save()
        // Tracks zoom state, tells parent so it can stop scrolling
        isZoomed = scaleFactor != this.viewWidth / image.intrinsicWidth
        // Called on every draw, not only when zoom changes. Zoom counts as off only when the scale
        // equals the fit-width value exactly, and onScale clamps to that value.
        listener?.onZoomChanged(isZoomed)
        // Ensure image starts in correct position
        if (!isZoomed) {
            // While unzoomed, the image is re-centred each frame, and baseTop keeps the vertical
            // margin used as a clamp below.
            fitImageToView()
            // Top is already set above
            baseTop = imageTop
        }

        //Don't let the image with ever obscure a spot in the view.
        if (imageLeft > 0) {
            // The left edge never goes right of 0, and the right edge never goes left of the view
            // width.
            imageLeft = 0f
        }
        if (imageRight < viewWidth) {
            imageLeft += viewWidth - imageRight
        }
        // Vertically the image stays within its unzoomed margins. A 1920 px view with a 600 px
        // tall image gives baseTop 660 and a bottom limit of 1260.
        if (imageTop > baseTop) {
            imageTop += baseTop - imageTop
        }
        if (imageBottom < viewHeight - baseTop) {
            imageTop += viewHeight - baseTop - imageBottom
        }

        //Just move the image to imageTop and imageLeft.
        canvas.translate(imageLeft, imageTop)
        //Scale it too, since that is easier than calculating the new width and height.
        canvas.scale(scaleFactor, scaleFactor)

        this.image.draw(canvas)
        canvas.restore()
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // The scale detector sees every event first. Returning true keeps the rest of the gesture
        // coming to this view.
        scaleDetector.onTouchEvent(event)

        when (event.action and MotionEvent.ACTION_MASK) {
            MotionEvent.ACTION_DOWN -> {
                val x = event.x
                val y = event.y

                lastTouchX = x
                lastTouchY = y
                activePointerId = event.getPointerId(0)
            }

            MotionEvent.ACTION_MOVE -> {
                // Dragging follows one tracked pointer, so adding a second finger does not make
                // the image jump.
                val pointerIndex = event.findPointerIndex(activePointerId)
                val x = event.getX(pointerIndex)
                val y = event.getY(pointerIndex)

                // Only move if the ScaleGestureDetector isn't processing a gesture.
                if (!scaleDetector.isInProgress) {
                    val distanceX = x - lastTouchX
                    val distanceY = y - lastTouchY
                    imageLeft += distanceX
                    imageTop += distanceY
                    invalidate()
                }

                // Updated even while scaling, so a drag after a pinch starts from the current
                // finger position.
                lastTouchX = x
                lastTouchY = y
            }

            MotionEvent.ACTION_UP -> activePointerId = -1

            MotionEvent.ACTION_POINTER_UP -> {
                // Extract the index of the pointer that left the touch sensor
                val pointerIndex = event.action and MotionEvent.ACTION_POINTER_INDEX_MASK shr MotionEvent.ACTION_POINTER_INDEX_SHIFT
                val pointerId = event.getPointerId(pointerIndex)
                if (pointerId == activePointerId) {
                    // This was our active pointer going up. Choose a new
                    // active pointer and adjust accordingly.
                    val newPointerIndex = if (pointerIndex == 0) 1 else 0
                    // The other of the first two pointers takes over tracking.
                    lastTouchX = event.getX(newPointerIndex)
                    lastTouchY = event.getY(newPointerIndex)
                    activePointerId = event.getPointerId(newPointerIndex)
                }
            }

            MotionEvent.ACTION_CANCEL -> activePointerId = -1
        }
        return true
    }

    fun setListener(listener: ZoomStateListener) {
        this.listener = listener
    }

    inner class ScaleListener : ScaleGestureDetector.SimpleOnScaleGestureListener() {

        override fun onScale(detector: ScaleGestureDetector): Boolean {
            // The scale is clamped between fit-width and 5.
            val oldScale = scaleFactor
            //Grab the scaleFactor from the GestureDetector.
            scaleFactor *= detector.getScaleFactor()
            //Don't let the object get too small or too large.
            scaleFactor = Math.max(viewWidth / image.intrinsicWidth, Math.min(scaleFactor, 5.0f))
            // Half the size change goes to each side, so the image centre stays put. At width 540,
            // a scale going from 2 to 2.5 gives deltaX -270 and shifts the left edge by -135.
            val deltaX = oldScale * image.intrinsicWidth - scaleFactor * image.intrinsicWidth
            val distanceX = deltaX / 2 //Divide by 2 so we can add half to the left, half to the right.
            val deltaY = oldScale * image.intrinsicHeight - scaleFactor * image.intrinsicHeight
            val distanceY = deltaY / 2
            imageLeft += distanceX
            imageTop += distanceY
            invalidate()
            return true
        }
    }
}
