package com.nortavo.neighborfavor.runner.views.adapters

import android.view.View

/**
 * An Interface for notifying a Fragment that it can Safely load data into itself.
 *
 * Used within [ScalableImagePagerAdapter] when onViewAttachedToWindow is called.
 */
interface OnLoadCallbackListener
{
    // Receives the attached page's root itemView, not the ScalableImageView inside it.
    fun onItemAttached(item: View)
}
