/*
 * Appends one NeighborhoodBottomCardView cell, built from a title, bold flag, body and optional
 * icon, to the bottom card's content container. Every builder in this package calls it after
 * setting the card's button and visibility state. It only adds views and never removes cells added
 * earlier.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import android.content.res.Resources
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.NeighborhoodBottomCardView
import app.databinding.NeighborhoodBottomCardBinding

fun NeighborhoodBottomCardBinding.addBottomCardCell(resources: Resources, title : CharSequence = "",
                                                    boldTitle : Boolean = false,
                                                    body: CharSequence = "", @DrawableRes icon: Int? = null,
                                                    isFirstCell: Boolean = true) {
    // The local name shadows the binding property, but inside its own initializer
    // `neighborhoodBottomCard.context` still refers to the binding's view.
    val neighborhoodBottomCard = NeighborhoodBottomCardView(neighborhoodBottomCard.context, title, boldTitle, body, icon)
    // The first cell takes the container's default layout params. Later cells fill the parent and
    // get a top margin that separates them from the cell above.
    if (isFirstCell) {
        neighborhoodBottomCardContent.addView(neighborhoodBottomCard)
    } else {
        val params =
            ConstraintLayout.LayoutParams(
                ConstraintLayout.LayoutParams.MATCH_PARENT,
                ConstraintLayout.LayoutParams.MATCH_PARENT
            )
        // getDimensionPixelSize turns the dimen resource into whole pixels for the top margin
        // only.
        params.setMargins(0, resources.getDimensionPixelSize(R.dimen.neighborhood_bottom_card_margin), 0, 0)
        neighborhoodBottomCardContent.addView(neighborhoodBottomCard, params)
    }
}
