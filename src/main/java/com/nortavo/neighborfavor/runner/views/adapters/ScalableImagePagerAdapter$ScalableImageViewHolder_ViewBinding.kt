/*
 * Binds a view holder's image field to its layout view when constructed, and clears that field
 * again on unbind so the holder stops pointing at the view.
 */
package com.nortavo.neighborfavor.runner.views.adapters

import android.view.View
import butterknife.Unbinder
import butterknife.internal.Utils
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.views.ScalableImageView

internal class `ScalableImagePagerAdapter$ScalableImageViewHolder_ViewBinding`(
    target: ScalableImagePagerAdapter.ScalableImageViewHolder,
    view: View
) : Unbinder {
    private var target: ScalableImagePagerAdapter.ScalableImageViewHolder?

    init {
        this.target = target
        // Throws if the layout has no such view or it is not a ScalableImageView.
        target.image = Utils.findRequiredViewAsType(view, R.id.scalable_image_layout,
            "field 'image'", ScalableImageView::class.java)
    }

    override fun unbind() {
        val target = this.target
        // A second unbind fails here, because the first call already set target to null.
        if (target == null) throw IllegalStateException("Bindings already cleared.")
        this.target = null
        // A lateinit property can't be set to null from Kotlin, so its backing field is cleared directly
        ScalableImagePagerAdapter.ScalableImageViewHolder::class.java.getField("image").set(target, null)
    }
}
