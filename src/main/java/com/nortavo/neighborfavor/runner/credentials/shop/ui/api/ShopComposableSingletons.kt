/*
 * Draws the three states of a credential status line and previews them inside ShopSettingsCell.
 * Each top-level lambda forwards its AnimatedContentScope and arguments to a composable held in a
 * nested object. The lambdas match the loading, error and success cases: a shimmer bar when info
 * may be absent, a fixed error message, and the text and color taken from a CredentialStatusInfo.
 * The preview objects each build one fixed UiState and pass it to ShopSettingsCell together with a
 * click handler that does nothing.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.api

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.state2.UiState
import app.text.literal
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import androidx.compose.animation.AnimatedContentScope
import ui.string.compose.asString
import androidx.compose.foundation.shape.RoundedCornerShape
import com.valentinilk.shimmer.shimmer
import theme.AppTheme

// **************************
// ShimmerPlaceholder
// **************************
internal val lambda1: @Composable AnimatedContentScope.(CredentialStatusInfo?) -> Unit = { info ->

    ShopComposableSingletons.ShimmerPlaceholderContent.drawShimmerPlaceholder(this, info)
}

// **************************
// ErrorStatusText
// **************************
internal val lambda2: @Composable AnimatedContentScope.(CredentialStatusInfo?, Throwable) -> Unit = { info, error ->

    ShopComposableSingletons.ErrorStatusText.drawErrorStatus(this, info, error)
}

// **************************
// InfoStatusText
// **************************
internal val lambda3: @Composable AnimatedContentScope.(CredentialStatusInfo) -> Unit = { info ->

    ShopComposableSingletons.InfoStatusText.drawInfoStatus(this, info)
}

// **************************
// ApprovedChipPreview
// **************************
internal val lambda4: @Composable () -> Unit = {

    ShopComposableSingletons.ApprovedChipPreview.Content()
}

// **************************
// NullChipPreview
// **************************
internal val lambda5: @Composable () -> Unit = {

    ShopComposableSingletons.NullChipPreview.Content()
}

// **************************
// ErrorChipPreview
// **************************
internal val lambda6: @Composable () -> Unit = {

    ShopComposableSingletons.ErrorChipPreview.Content()
}

/**
 * Each nested object holds one composable body, and the top-level lambda under the same banner
 * calls it.
 */
internal object ShopComposableSingletons {
  // **************************
// ShimmerPlaceholder
// **************************
  internal object ShimmerPlaceholderContent {
    /**
     * Neither scope nor info is read, so the placeholder looks the same whether or not earlier
     * status info exists.
     */
    @Composable
    fun drawShimmerPlaceholder(scope: AnimatedContentScope, info: CredentialStatusInfo?) {

        Box(modifier = Modifier.fillMaxWidth()) {
            // The empty text still takes the line height of the body style, so the shimmering bar
            // is one status line tall, 45% of the row wide and pinned to the start.
            Text(
                text = "",
                modifier = Modifier
                    .shimmer()
                    .fillMaxWidth(0.45f)
                    .align(Alignment.CenterStart)
                    .background(AppTheme.colors.placeholder, RoundedCornerShape(4.dp)),
                style = AppTheme.typography.body
            )
        }
    }
  }

  // **************************
// ErrorStatusText
// **************************
  internal object ErrorStatusText {
    /**
     * The scope, info and error arguments are not read, so every failure shows the same message.
     */
    @Composable
    fun drawErrorStatus(scope: AnimatedContentScope, info: CredentialStatusInfo?, error: Throwable) {
        // The message comes from a string resource and is drawn in the theme's error color.
        Text(
            text = stringResource(R.string.error_status_not_available),
            color = AppTheme.colors.error,
            style = AppTheme.typography.body
        )
    }
  }

  // **************************
// InfoStatusText
// **************************
  internal object InfoStatusText {
    @Composable
    fun drawInfoStatus(scope: AnimatedContentScope, info: CredentialStatusInfo) {
        // statusTextColor is a color resource id resolved through colorResource, so it must name
        // an existing R.color entry.
        Text(
            text = info.statusText.asString(),
            color = colorResource(info.statusTextColor),
            style = AppTheme.typography.body
        )
    }
  }

  // **************************
// ApprovedChipPreview
// **************************
  internal object ApprovedChipPreview {
    @Composable
    fun Content() {
        // A success state with literal text and green_primary shows how an approved status
        // renders.
        val uiState = UiState.SuccessState<CredentialStatusInfo>(
            CredentialStatusInfo(
                statusText = literal("Approved"),
                statusTextColor = R.color.green_primary
            )
        )
        ShopSettingsCell(
            statusInfoModel = uiState,
            onClick = ApprovedChipNoOpAction
        )
    }

    /**
     * A singleton implementing () -> Unit gives onClick the same instance on every recomposition
     * and ignores taps.
     */
    object ApprovedChipNoOpAction : (() -> Unit) {
      override operator fun invoke() {
        // NO-OP
      }
    }
  }

  // **************************
// NullChipPreview
// **************************
  internal object NullChipPreview {
    @Composable
    fun Content() {
        // A loading state with null data, so the cell has no earlier info to show while loading.
        val uiState = UiState.LoadingState<CredentialStatusInfo>(null)
        ShopSettingsCell(
            statusInfoModel = uiState,
            onClick = NullChipNoOpAction
        )
    }

    object NullChipNoOpAction : (() -> Unit) {
      override operator fun invoke() {
        // NO-OP
      }
    }
  }

  // **************************
// ErrorChipPreview
// **************************
  internal object ErrorChipPreview {
    @Composable
    fun Content() {
        // An error state with no data and a bare Exception as its cause.
        val uiState = UiState.ErrorState<CredentialStatusInfo>(null, cause = Exception())
        ShopSettingsCell(
            statusInfoModel = uiState,
            onClick = ErrorChipNoOpAction
        )
    }

    /**
     * Like the other preview actions, invoking it has no effect.
     */
    object ErrorChipNoOpAction : (() -> Unit) {
      override operator fun invoke() {
        // NO-OP
      }
    }
  }
}
