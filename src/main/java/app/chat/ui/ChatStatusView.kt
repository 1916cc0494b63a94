/*
 * Shows loading and empty states: status changes from the base view toggle a loading view and an
 * empty view in an inflated layout. Both views take Compose content, set by setEmptyView with a
 * centered icon and subtitle, and by clearEmptyView with a loading indicator. binding is assigned
 * in onCreateView, so the content setters must be called after it.
 */
package app.chat.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import app.chat.databinding.ChatStatusBinding
import app.chat2.ChatDrawables
import app.loader.LoadingIndicator
import com.sendbird.uikit.widgets.StatusFrameView
import components.BaseStatusView
import loader.LoaderState
import theme.AppTheme
import theme.iconSize
import theme.spacingLarge
import theme.spacingMedium
import theme.spacingSmall

class ChatStatusView : BaseStatusView() {

    private lateinit var binding: ChatStatusBinding

    override fun onStatusChanged(status: StatusFrameView.Status) {
        super.onStatusChanged(status)
        // LOADING only shows the loading view and leaves the empty view as it was; EMPTY hides
        // loading and shows empty; every other status hides both.
        when (status) {

            StatusFrameView.Status.LOADING -> {
                binding.loadingView.visibility = View.VISIBLE
            }

            StatusFrameView.Status.EMPTY -> {
                binding.loadingView.visibility = View.GONE
                binding.emptyView.visibility = View.VISIBLE
            }

            else -> {
                binding.loadingView.visibility = View.GONE
                binding.emptyView.visibility = View.GONE
            }
        }
    }

    override fun onCreateView(
        context: Context,
        inflater: LayoutInflater,
        parent: ViewGroup,
        args: Bundle?
    ): View {
        // Inflated with the parent for layout params but not attached to it.
        binding = ChatStatusBinding.inflate(inflater, parent, false)
        return binding.root
    }

    @Composable
    fun renderEmptyView(subTitle: String, modifier: Modifier = Modifier) {
        // Fills the available space and centers an icon, a medium gap and the subtitle, with large
        // side padding so long subtitles wrap inside it.
        Column(
            modifier
                .fillMaxWidth()
                .fillMaxHeight()
                .padding(start = spacingLarge, end = spacingLarge),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Image(
                painter = painterResource(ChatDrawables.emptyViewIcon),
                contentDescription = "empty view icon",
                modifier = Modifier
                    .padding(spacingSmall)
                    .width(iconSize)
                    .height(iconSize)
            )
            Spacer(Modifier.height(spacingMedium))
            Text(
                text = subTitle,
                color = AppTheme.colors.textSecondary,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Center,
                style = AppTheme.typography.body
            )
        }
    }

    fun setEmptyView(subTitle: String) {
        // Replaces any earlier empty-view content; whether it shows is still decided by
        // onStatusChanged.
        binding.emptyView.setContent {
            AppTheme { renderEmptyView(subTitle) }
        }
    }

    /**
     * Leaves the empty view's content untouched; only the loading view's content is replaced.
     */
    fun clearEmptyView() {
        // Shows the themed loading indicator in the loading view
        binding.loadingView.setContent {
            AppTheme {
                LoadingIndicator(
                    state = LoaderState.Loading
                )
            }
        }
    }
}
