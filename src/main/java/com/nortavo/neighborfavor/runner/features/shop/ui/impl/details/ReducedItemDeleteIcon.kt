/*
 * Draws the filled trash icon in the theme's error color, with the content description "Delete
 * item"; it has no click handling itself.
 */
package com.nortavo.neighborfavor.runner.features.shop.ui.impl.details

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.shop.ui.impl.R
import theme.AppTheme

internal object ReducedItemDeleteIcon {

    @Composable
    fun render() {
        Icon(
            painterResource(R.drawable.ic_trash_fill),
            contentDescription = "Delete item",
            tint = AppTheme.colors.error,
        )
    }
}
