package com.nortavo.neighborfavor.runner.deprecated.mvvm.views

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.recyclerview.widget.RecyclerView
import app.cell.action.CellActionHandler
import app.content.BodyOptions
import app.content.ClickAction
import app.content.ContentSlot
import app.content.DetailOptions
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions
import app.databinding.ComposeHostBinding
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor
import com.nortavo.neighborfavor.runner.model.FavorViewState
import favor.cell.composables.ComposableFavorCell
import java.time.Duration
import java.time.Instant
import dranotro.FavorFileUtils
import theme.TuxedoTheme

/**
 * Each row hosts a Compose cell. Clicks go to the given handler, with the row's FavorViewState as
 * the action data.
 */
class FavorsAdapter(private val favorCellClickListener: CellActionHandler) : RecyclerView.Adapter<FavorsAdapter.ViewHolder>() {
    private var favorList: List<FavorViewState> = emptyList()


    inner class ViewHolder(private val binding: ComposeHostBinding, private val favorCellClickListener: CellActionHandler) : RecyclerView.ViewHolder(binding.root) {

        fun bindData(favorViewState: FavorViewState) {
            // setContent replaces the composition on every bind, so a recycled holder shows only
            // the latest state.
            binding.composeView.setContent {
                TuxedoTheme {
                    val left = roundImageSlot(favorViewState.favor)
                    val mainContent = mainContentOptions(favorViewState.favor)
                    val rightOption = rightIconOption(getRightOptionDetailTextAndColor(favorViewState))
                    val clickAction = ClickAction(actionData = favorViewState)
                    ComposableFavorCell(
                        FavorCell(
                            leftOption = left,
                            mainContentOptions = mainContent,
                            rightOption = rightOption,
                            bottomBorder = FavorCell.BottomBorderType.NONE,
                            clickAction = clickAction
                        ),
                        actionHandler = favorCellClickListener
                    )
                }
            }
        }

        private fun roundImageSlot(favor: Favor): ContentSlot.RoundImage {
            // Trip summaries take priority over the merchant icon. Without either, the launcher
            // background image is shown.
            val imageContent = when {
                !favor.tripFavorSummaries.isNullOrEmpty() -> ImageContent.ResourceImageContent(tripOrdinalIcon(favor.tripOrdinal))
                favor.merchant?.displayIconUrl != null -> ImageContent.NetworkImageContent(
                    url = favor.merchant.displayIconUrl,
                    errorResId = R.drawable.ic_launcher_background,
                    placeHolderId = R.drawable.ic_launcher_background
                )
                else -> ImageContent.ResourceImageContent(R.drawable.ic_launcher_background)
            }

            return ContentSlot.RoundImage(imageContent)
        }

        // The ordinal is zero-based: 0 maps to the number-one icon, up to 4 for five. Any other
        // value, negative included, gets the default icon.
        private fun tripOrdinalIcon(tripOrdinal: Int): Int {
            return when (tripOrdinal) {
                0 -> R.drawable.favor_number_one
                1 -> R.drawable.favor_number_two
                2 -> R.drawable.favor_number_three
                3 -> R.drawable.favor_number_four
                4 -> R.drawable.favor_number_five
                else -> R.drawable.favor_number_default
            }
        }

        private fun mainContentOptions(favor: Favor): MainContentOptions {
            val detail = itemView.context.getString(
                FavorFileUtils.stageOf(favor, binding.root.context).titleResId
            )
            return MainContentOptions(
                TitleOptions(favor.getDisplayName() ?: ""),
                BodyOptions(favor.deliveryAddress.getFullAddress()),
                DetailOptions(acceptedTimeText(favor, detail))
            )
        }

        // Under 60 seconds shows a fixed string. Otherwise it shows whole minutes, truncated, so
        // 150 s gives "2 <minute> • detail". An accepted time in the future has negative seconds
        // and takes the first branch.
        private fun acceptedTimeText(favor: Favor, detail: String): String {
            return Duration.between(Instant.ofEpochMilli(favor.acceptedMillis), Instant.now()).run {
                (if (seconds < 60) {
                    itemView.context.getString(R.string.longer_than_a_minute)
                } else {
                    "${toMinutes()} ${itemView.context.getString(R.string.quantity_minute)}"
                }) + " \u2022 " + detail
            }
        }

        // This is composable because it reads theme colors. An unread count takes precedence over
        // the new label.
        @Composable
        private fun getRightOptionDetailTextAndColor(favorViewState: FavorViewState): Pair<String, Color> {
            // Used as is when there is neither an unread count nor a new favor
            var textColor = TuxedoTheme.colors.foregroundSecondary
            val text = when {
                favorViewState.unreadCount > 0 -> {
                    val unreadText = "${favorViewState.unreadCount} ${itemView.context.getString(R.string.tuxedo_secondary_cta)}"
                    textColor = TuxedoTheme.colors.redPrimary
                    unreadText
                }
                favorViewState.isNew -> {
                    val newText = itemView.context.getString(R.string.new_label)
                    textColor = TuxedoTheme.colors.bluePrimary
                    newText
                }
                else -> ""
            }
            return Pair(text, textColor)
        }

        private fun rightIconOption(detailTextColor: Pair<String, Color>): RowOption.Icon {
            val icon = ImageContent.ResourceImageContent(
                resId = R.drawable.angle_right,
                imageSize = ImageSize.MEDIUM
            )
            return RowOption.Icon(
                icon,
                detailTextColor.first,
                detailTextColor.second
            )
        }
    }

    /**
     * The row is not attached to the parent here, because RecyclerView attaches it itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ComposeHostBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding, favorCellClickListener)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bindData(favorList[position])
    }

    /**
     * This replaces the whole list and rebinds every visible row, with no per-item change
     * animations.
     */
    @Suppress("NotifyDataSetChanged")
    fun setFavors(value: List<FavorViewState>) {
        favorList = value
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return favorList.size
    }
}
