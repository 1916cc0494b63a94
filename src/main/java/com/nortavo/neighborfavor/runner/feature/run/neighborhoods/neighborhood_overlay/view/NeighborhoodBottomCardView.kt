/*
 * A ConstraintLayout card that inflates its own title, body and icon layout, then fills them once
 * through the content constructor. An empty title or body hides its view. The bold flag switches
 * the title style, and a null icon leaves the layout's default image. The binding is cleared when
 * the view leaves the window, and any binding access after that throws NullPointerException.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.nortavo.neighborfavor.runner.R
import app.databinding.NeighborhoodBottomCardInfoBinding

class NeighborhoodBottomCardView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(
        context: Context,
        title: CharSequence,
        boldTitle: Boolean,
        body: CharSequence,
        @DrawableRes icon: Int?,
    ) :
        this(context) {
        setContent(title, boldTitle, body, icon)
    }

    /**
     * Inflated with attachToRoot true as part of the primary constructor, so it already exists
     * when the content constructor's body calls setContent.
     */
    private var _binding: NeighborhoodBottomCardInfoBinding? = NeighborhoodBottomCardInfoBinding.inflate(LayoutInflater.from(context), this, true)

    private fun setContent(
        title: CharSequence,
        isTitleBold: Boolean,
        desc: CharSequence,
        @DrawableRes icon: Int?,
    ) {
        bindTexts(binding, title, isTitleBold, desc)
        if (icon != null) {
            binding.neighborhoodBottomCardIcon.setImageResource(icon)
        }
    }

    private fun bindTexts(
        binding: NeighborhoodBottomCardInfoBinding,
        title: CharSequence,
        isTitleBold: Boolean,
        desc: CharSequence,
    ) {
        with(binding.neighborhoodBottomCardTitle) {
            // An empty title only hides the view; its text is still assigned, so the view shows
            // nothing stale if it is later made visible.
            isVisible = title.isNotEmpty()
            text = title
            if (isTitleBold) {
                // Bold only overrides the style; passing false keeps whatever appearance the
                // inflated layout gives the title.
                setTextAppearance(context, R.style.H3_DemiBold)
            }
        }

        with(binding.neighborhoodBottomCardText) {
            isVisible = desc.isNotEmpty()
            text = desc
        }
    }

    private val binding get() = _binding!!

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        _binding = null
    }
}
