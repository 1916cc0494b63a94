/*
 * Shows a bottom sheet asking the runner to check the items of each trip order before confirming.
 * The init block inflates the layout, fills a reminder cell, and turns each TripOrderInfo into a
 * cell with an ordinal icon, item count, customer name and colored status. The cells share one
 * listener that ignores all callbacks, so the cells are display only. Confirm hands the dialog to
 * the caller's callback, and the dismiss button closes the sheet.
 */
package com.nortavo.neighborfavor.runner.feature.favor

import android.content.Context
import android.view.LayoutInflater
import androidx.annotation.DrawableRes
import androidx.recyclerview.widget.LinearLayoutManager
import app.databinding.TripSummaryBinding
import app.ui.text.resolveText
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.extensions.setClickAction
import com.nortavo.neighborfavor.runner.feature.favor.models.TripOrderInfo
import cell.FavorCellAdapter
import cellcore.FavorCellListener
import favor.cell.content.FavorCell2
import favor.cell.content.ImageContent
import favor.cell.content.LeftOption
import favor.cell.content.OptionAction
import favor.cell.content.RightOption

class HaveItemsVerificationBottomSheet(
    context: Context,
    tripOrderInfoList: List<TripOrderInfo>,
    onConfirmClicked: (dialog: BottomSheetDialog) -> Unit,
) : BottomSheetDialog(context, R.style.BottomSheetThemeWrapper) {

    /**
     * One instance serves both the reminder cell and every list cell.
     */
    private val emptyListener = EmptyOptionListener()

    init {
        // Inflated without a parent and then set as the dialog content.
        val binding = TripSummaryBinding.inflate(LayoutInflater.from(context))

        setContentView(binding.root)

        binding.title.text = context.getString(R.string.verify_items_title)

        binding.reminder.apply {
            bind(
                FavorCell2(
                    leftOption = LeftOption(icon = ImageContent(R.drawable.ic_rounded_info)),
                    detail = context.getString(R.string.verify_items_reminder),
                    detailColor = R.color.color_favor_status_in_progress,
                    showBottomBorder = false
                ),
                listener = emptyListener
            )
        }

        binding.tripSummaryRecyclerView.apply {
            adapter = FavorCellAdapter(
                elements = tripOrderInfoList.toFavorCellList2(),
                listener = emptyListener
            )

            // Vertical scrolling is turned off in the layout manager, so the list cannot scroll by
            // itself.
            layoutManager = object : LinearLayoutManager(context) {
                override fun canScrollVertically(): Boolean = false
            }
        }

        // The confirm label is built from one string filled with another string.
        binding.confirmButton.apply {
            text = context.getString(
                R.string.verify_items_back_to_order_confirmation,
                context.getString(R.string.verify_items_confirm),
            )

            // The sheet does not dismiss itself here; the callback gets the dialog and decides
            // what to do with it.
            setClickAction {
                onConfirmClicked(this@HaveItemsVerificationBottomSheet)
            }
        }

        binding.dismissButton.setClickAction(::dismiss)
    }

    @DrawableRes
    private fun TripOrderInfo.iconDrawable(): Int = when (tripOrdinal) {
        0 -> if (isSelected) R.drawable.vector_ordinal_one_active else R.drawable.vector_ordinal_one_not_active
        1 -> if (isSelected) R.drawable.vector_ordinal_two_active else R.drawable.vector_ordinal_two_not_active
        2 -> if (isSelected) R.drawable.vector_ordinal_three_active else R.drawable.vector_ordinal_three_not_active
        3 -> if (isSelected) R.drawable.vector_ordinal_four_active else R.drawable.vector_ordinal_four_not_active
        4 -> if (isSelected) R.drawable.vector_ordinal_five_active else R.drawable.vector_ordinal_five_not_active
        else -> R.drawable.radio_fill
    }

    /**
     * Texts are resolved against the dialog context. Every cell except the last shows a bottom
     * border: with three orders, indices 0 and 1 show it and index 2 does not, since size - 1 is
     * 2.
     */
    private fun List<TripOrderInfo>.toFavorCellList2(): List<FavorCell2> = mapIndexed { index, order ->
        FavorCell2(
            title = with(context) { order.itemCountText.resolveText() },
            leftOption = LeftOption(icon = ImageContent(order.iconDrawable())),
            rightOption = RightOption(
                detail = with(context) { order.status.title.resolveText() },
                detailColor = order.status.color,
            ),
            detail = order.customerName,
            showBottomBorder = index != size - 1,
        )
    }

    /**
     * Every callback has an empty body, so any cell event is ignored.
     */
    private class EmptyOptionListener : FavorCellListener {
        fun onCellClicked() {}
        override fun onLeadingOptionClick(optionAction: OptionAction?) {}
        override fun onTrailingOptionClick(optionAction: OptionAction?) {}
        override fun onCheckedChanged(checked: Boolean) {}
        override fun onClick(action: String?, id: String?, title: String?) {}
    }
}
