/*
 * Provides a Compose preview of the profile content and a reusable edit-label lambda. The preview
 * starts from ProfilePreviewData's sample state and changes only the email.
 */
package com.nortavo.neighborfavor.runner.features.profile.ui.impl

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.tooling.preview.Preview
import theme.AppTheme

object ProfileViewComposables {
    @Composable
    @Preview
    fun LongNameProfileContent() {
        // copy() swaps only the email for an overlong one so the preview shows how that field fits
        // on one line. The no-op onClickAvatar fills a required callback.
        showProfileContent(
            profileState = ProfilePreviewData.profileInfo.copy(
                email = "long name should ellipse one line @ runner.example",
            ),
            onClickAvatar = {},
        )
    }

    /**
     * Typed as a RowScope extension so it can fill a Row-based slot such as a button's content.
     * uppercase() converts without depending on the device locale.
     */
    val editButtonContent: @Composable RowScope.() -> Unit = {
        Text(
            text = stringResource(id = R.string.action_edit).uppercase(),
            color = AppTheme.colors.primary,
            style = AppTheme.typography.labelLarge,
        )
    }
}
