/*
 * Holds ready-made composable lambdas that each render BenefitsView for one EliteModalStatus with
 * three empty callbacks, plus a close icon. Each modal lambda has a matching Surface lambda that
 * passes it as the Surface content. Nothing here holds state or reacts to input.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import theme.AppTheme

/**
 * Stored as properties, so each lambda is created once and reused on every call.
 */
internal object EliteBenefitsModalComposables {
    // Close icon of the benefits modal, tinted with the theme color.
    val closeIconLambda: @Composable () -> Unit = {
        Icon(
            painter = painterResource(R.drawable.ic_x_close),
            contentDescription = null,
            tint = AppTheme.colors.icon,
        )
    }

    // Modal content for each status with no-op callbacks, each wrapped in a Surface.
    val introModalLambda: @Composable () -> Unit = {
        BenefitsView(
            EliteModalStatus.Intro,
            {},
            {},
            {},
        )
    }

    /**
     * The field is read when this lambda runs, which puts Material3 Surface defaults behind the
     * Intro modal.
     */
    val introSurfaceLambda: @Composable () -> Unit = {
        Surface(content = introModalLambda)
    }

    /**
     * Same Intro status and callbacks as introModalLambda, but a separate instance.
     */
    val introAltModalLambda: @Composable () -> Unit = {
        BenefitsView(
            EliteModalStatus.Intro,
            {},
            {},
            {},
        )
    }

    val introAltSurfaceLambda: @Composable () -> Unit = {
        Surface(content = introAltModalLambda)
    }

    /**
     * Shows the Elite status.
     */
    val eliteModalLambda: @Composable () -> Unit = {
        BenefitsView(
            EliteModalStatus.Elite,
            {},
            {},
            {},
        )
    }

    val eliteSurfaceLambda: @Composable () -> Unit = {
        Surface(content = eliteModalLambda)
    }

    /**
     * Shows the Lost status.
     */
    val lostModalLambda: @Composable () -> Unit = {
        BenefitsView(
            EliteModalStatus.Lost,
            {},
            {},
            {},
        )
    }

    /**
     * Wraps lostModalLambda the same way the other Surface lambdas wrap theirs.
     */
    val lostSurfaceLambda: @Composable () -> Unit = {
        Surface(content = lostModalLambda)
    }
}
