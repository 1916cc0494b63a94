/*
 * Builds one clickable FavorCellView from plain card arguments and appends it to the inset list's
 * content container, so each call adds one more card in call order. Title, body and icons map onto
 * a FavorCell2 with a medium round leading image and a trailing icon. Only row clicks reach the
 * caller's onClick.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import cellcore.FavorCellListener
import com.brivodor.delivery.shared.favor.cell.FavorCellView
import com.brivodor.delivery.shared.favor.cell.model.ImageSize
import app.databinding.NeighborhoodInsetCardListBinding
import favor.cell.content.FavorCell2
import favor.cell.content.ImageContent
import favor.cell.content.LeftOption
import favor.cell.content.OptionAction
import favor.cell.content.RightOption

fun NeighborhoodInsetCardListBinding.addInsetCard(
    title: String = "",
    body: String = "",
    icon: Int? = null,
    rightIcon: Int? = null,
    onClick: () -> Unit,
    bodyMaxLines: Int = 1,
) {
    // The cell is created from the list view's own context rather than one passed in.
    val cellView = FavorCellView(neighborhoodInsetCardList.context).apply {
        bind(
            FavorCell2(
                title = title,
                body = body,
                clickable = true,
                leftOption = LeftOption(
                    roundImage = ImageContent(
                        resId = icon,
                        imageSize = ImageSize.MEDIUM,
                    )
                ),
                rightOption = RightOption(
                    trailingIcon = ImageContent(resId = rightIcon),
                ),
                bodyMaxLines = bodyMaxLines,
            ), object : FavorCellListener {
                // Leading and trailing option taps and checked changes are ignored. With a null
                // rightIcon, a trailing ImageContent is still built, holding a null resId.
                override fun onLeadingOptionClick(optionAction: OptionAction?) {}
                override fun onTrailingOptionClick(optionAction: OptionAction?) {}

                // The action, id and title from the cell are dropped, because the caller's lambda
                // takes no arguments.
                override fun onClick(action: String?, id: String?, title: String?) {
                    onClick()
                }

                override fun onCheckedChanged(checked: Boolean) {}
            }
        )
    }

    neighborhoodInsetCardListContent.addView(cellView)
}
