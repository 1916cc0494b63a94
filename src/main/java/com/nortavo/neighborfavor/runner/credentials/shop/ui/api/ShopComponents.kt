/*
 * Draws a tappable full-width shop settings row: a cart icon, a title with an animated credential
 * status line under it, and a right-hand caret. ShopSettingsCell lays out the row inside AppTheme
 * and passes its UiState to the private AsyncStatus, which hands it to AsyncAnimatedBox with a
 * loading placeholder and a fade-and-slide transition. The caller owns both the state and the
 * click handler, and the cell keeps no state of its own.
 */
package com.nortavo.neighborfavor.runner.credentials.shop.ui.api

import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.async.ui.AsyncAnimatedBox
import app.state2.UiState
import com.nortavo.neighborfavor.R
import com.nortavo.neighborfavor.runner.features.credentials.ui.CredentialStatusInfo
import theme.AppTheme

/**
 * Fraction of the available width the loading placeholder fills: in a 200dp-wide column it becomes
 * a 90dp blank spacer.
 */
const val LOADING_STATE_WIDTH_FACTOR = 0.45f

@Composable
fun ShopSettingsCell(
    statusInfoModel: UiState<CredentialStatusInfo>,
    modifier: Modifier = Modifier,
    onClick: () -> Unit
) {
    AppTheme {
        // The clickable modifier sits on the full-width Surface, so a tap anywhere on the row
        // calls onClick, not only on the icons or text.
        Surface(
            modifier = modifier.fillMaxWidth().clickable { onClick() },
            color = AppTheme.colors.surface
        ) {
            Row(
                modifier = Modifier.padding(16.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Box(
                    modifier = Modifier.padding(2.dp),
                    contentAlignment = Alignment.Center
                ) {
                    Image(
                        painter = painterResource(id = R.drawable.ic_shop_settings_cart),
                        contentDescription = null
                    )
                }
                
                Spacer(modifier = Modifier.width(16.dp))
                
                // Weight 1f gives the text column all width left after the icon, spacer and caret,
                // which pushes the caret to the right edge.
                Column(
                    modifier = Modifier.weight(1f)
                ) {
                    Text(
                        text = stringResource(R.string.title_shop_settings_cell),
                        style = AppTheme.typography.subtitle1
                    )
                    
                    Spacer(modifier = Modifier.height(4.dp))

                    AsyncStatus(statusInfoModel = statusInfoModel)
                }
                
                Image(
                    painter = painterResource(id = R.drawable.ic_caret_right_blue),
                    contentDescription = null
                )
            }
        }
    }
}

@Composable
private fun AsyncStatus(statusInfoModel: UiState<CredentialStatusInfo>) {
    // New content fades in while sliding up from half the value slideInVertically passes to the
    // lambda (the content's full height), so a 40-pixel status starts 20 pixels low; the old
    // content only fades out.
    AsyncAnimatedBox(
        statusInfoModel,
        { Spacer(modifier = Modifier.fillMaxWidth(LOADING_STATE_WIDTH_FACTOR)) },
        { _, _ -> },
        modifier = Modifier.fillMaxWidth(),
        transitionSpec = {
            (fadeIn() + slideInVertically(initialOffsetY = { duration -> duration / 2 })) togetherWith fadeOut()
        },
        // Animate only when the kind of state changes, not on every update
        contentKey = { it::class.java }
    ) { }
}
