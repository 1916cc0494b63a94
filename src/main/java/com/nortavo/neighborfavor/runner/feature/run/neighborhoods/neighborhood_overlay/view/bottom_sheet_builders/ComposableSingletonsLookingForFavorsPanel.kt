/*
 * Holds six composable lambdas as static fields for the looking-for-favors panel. Two build rows
 * that pair text with an indeterminate spinner: a header, and a permission step with a hint. The
 * other four show the two pills, either bare or inside a full-width white Surface. The Surface
 * lambdas read the pill fields each time they compose, so reassigning a pill field also changes
 * its wrapper.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.neighborhood_overlay.view.bottom_sheet_builders

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.brivodor.delivery.shared.tools.compose.utils.modifiers.testTagAsResourceId
import com.nortavo.neighborfavor.runner.R
import theme.AppTheme

object `ComposableSingletons$LookingForFavorsPanelKt` {
    /**
     * Header row with the text vertically centred against a spinner.
     */
    @JvmField
    var lambda1: @Composable () -> Unit = {
        Row(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The test tag exposes the label as a resource id, so UI tests can find it by
            // "looking_for_favors_label".
            Text(
                text = stringResource(R.string.runner_looking_for_favors_header),
                modifier = Modifier
                    .padding(end = 16.dp)
                    .testTagAsResourceId("looking_for_favors_label"),
                style = AppTheme.typography.title,
            )
            // No progress value is passed, so the spinner keeps turning and never shows
            // completion.
            CircularProgressIndicator(modifier = Modifier.size(24.dp), strokeWidth = 3.dp)
        }
    }

    /**
     * The chained paddings add up to 8dp top and bottom, 24dp at the start and 16dp at the end.
     */
    @JvmField
    var lambda2: @Composable () -> Unit = {
        Row(
            modifier = Modifier
                .padding(vertical = 8.dp)
                .padding(start = 24.dp, end = 16.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // The 30dp end padding keeps the two text lines clear of the 26dp spinner.
            Column(modifier = Modifier.padding(end = 30.dp)) {
                Text(
                    text = stringResource(R.string.runner_request_permission_step),
                    style = AppTheme.typography.title,
                )
                // A secondary colour and body style set the hint apart from the title line above
                // it.
                Text(
                    text = stringResource(R.string.runner_request_permission_tap_headphones),
                    color = AppTheme.colors.textSecondary,
                    style = AppTheme.typography.body,
                )
            }
            CircularProgressIndicator(modifier = Modifier.size(26.dp), strokeWidth = 3.dp)
        }
    }

    @JvmField
    var lambda3: @Composable () -> Unit = {
        LookingForFavorsPill()
    }

    /**
     * The content reads lambda3 at composition time, not when this field is created.
     */
    @JvmField
    var lambda4: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            content = lambda3,
        )
    }

    @JvmField
    var lambda5: @Composable () -> Unit = {
        StartHeadingBackPill()
    }

    /**
     * Same full-width white wrapper as lambda4, with the heading-back pill supplied through
     * lambda5.
     */
    @JvmField
    var lambda6: @Composable () -> Unit = {
        Surface(
            modifier = Modifier.fillMaxWidth(),
            color = Color.White,
            content = lambda5,
        )
    }
}
