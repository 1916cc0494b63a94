/*
 * Compound view that shows an optional remote image beside a title, inside a padded, elevated
 * container with its own background. Inflation and view binding run in init, so both bound views
 * exist before any setter is called. When attached, the view forces wrap-content size and applies
 * padding, background and elevation. setImageUrl loads a square, resized image with Picasso, or
 * hides the image view when no URL is given.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.utils.ImageUrlResizer
import com.squareup.picasso.Picasso

class ExtendedFloatingActionButton : ConstraintLayout {
    @BindView(R.id.extended_fab_image)
    lateinit var extendedFabImage: ImageView

    @BindView(R.id.extended_fab_title)
    lateinit var extendedFabTitle: TextView

    /**
     * Runs during construction, so the bound views are ready by the time the constructor returns.
     */
    init {
        View.inflate(context, R.layout.fab_overflow_item, this)
        ButterKnife.bind(this)
    }

    constructor(context: Context, attributeSet: AttributeSet) : super(context, attributeSet)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        // Edits the layout params the parent has already set, then assigns them back so the size
        // change is applied.
        layoutParams.apply {
            width = ViewGroup.LayoutParams.WRAP_CONTENT
            height = ViewGroup.LayoutParams.WRAP_CONTENT
        }.also { layoutParams = it }

        val padding = resources.getDimensionPixelSize(R.dimen.spacing_margin_small)
        setPadding(padding, padding, padding, padding)

        background = ContextCompat.getDrawable(context, R.drawable.fab_overflow_item_background)
        elevation = resources.getDimensionPixelSize(R.dimen.fab_overflow_elevation).toFloat()
    }

    fun setImageUrl(url: String?) {

        // The same pixel size is used for width and height, so the requested image is square.
        val imageSize = resources.getDimensionPixelSize(R.dimen.fab_overflow_item_image_size)

        val image = url?.let {
            val resizedUrl = ImageUrlResizer.resizeUrl(it, imageSize, imageSize)
            Picasso.get().load(resizedUrl).into(extendedFabImage)
        }

        // image is the result of the Picasso chain, non-null exactly when url was non-null, so a
        // null URL sets the image view to GONE.
        extendedFabImage.visibility = image?.let { View.VISIBLE } ?: View.GONE
    }

    fun setTitle(title: CharSequence?) {
        extendedFabTitle.text = title
    }
}
