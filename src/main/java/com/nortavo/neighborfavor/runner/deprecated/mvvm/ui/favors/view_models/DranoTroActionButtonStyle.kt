/*
 * Supplies the theme colors and body text style for two action button variants, all read from
 * AppTheme, so every function here is composable and must run during composition. Primary draws
 * onPrimary content on a primary background, and Secondary draws primary content on a secondary
 * background.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.favors.view_models

import androidx.compose.material.ButtonColors
import androidx.compose.material.ButtonDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import theme.AppTheme

sealed class DranoTroActionButtonStyle {
    data object Primary : DranoTroActionButtonStyle() {
        @Composable
        fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
            contentColor = AppTheme.colors.onPrimary,
            backgroundColor = AppTheme.colors.primary
        )
    }

    data object Secondary : DranoTroActionButtonStyle() {
        @Composable
        fun buttonColors(): ButtonColors = ButtonDefaults.buttonColors(
            contentColor = AppTheme.colors.primary,
            backgroundColor = AppTheme.colors.secondary
        )
    }

    @Composable
    fun asButtonColors(): ButtonColors = when (this) {
        Primary -> Primary.buttonColors()
        Secondary -> Secondary.buttonColors()
    }

    @Composable
    fun asTextStyle(): TextStyle = when (this) {
        Primary -> {
            AppTheme.typography.body.copy(
                color = AppTheme.colors.onPrimary
            )
        }
        Secondary -> {
            AppTheme.typography.body.copy(
                color = AppTheme.colors.primary
            )
        }
    }
    @Composable
    fun asButtonContentColor(): Color = when (this) {
        Primary -> AppTheme.colors.onPrimary
        Secondary -> AppTheme.colors.primary
    }

    @Composable
    fun asButtonBackgroundColor(): Color = when (this) {
        Primary -> AppTheme.colors.primary
        Secondary -> AppTheme.colors.secondary
    }
}
