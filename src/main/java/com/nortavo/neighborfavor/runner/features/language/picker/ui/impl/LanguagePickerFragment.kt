/*
 * Shows the language picker as a Compose screen inside a fragment. onCreateView finds the
 * navigation controller from the container, then builds a ComposeView whose content wraps
 * LanguagePickerScreen in FeatureScreenRoot, the app theme and a full-size background Surface.
 * Hilt injects the analytics tracker before the view is created, so it can be passed into the
 * content.
 */
package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import navigation.NavigationActivityController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import androidx.navigation.Navigation
import theme.AppTheme

@AndroidEntryPoint(Fragment::class)
class LanguagePickerFragment : Hilt_LanguagePickerFragment() {
    /**
     * The container must be non-null, because the navigation controller is looked up from it; a
     * null container throws.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Navigation controller that hosts this fragment's container
        val navController = Navigation.findNavController(container!!)

        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(navController, "language_picker_settings", analyticsTracker) {
                    AppTheme {
                        // Fills the whole fragment area with the theme's background colour.
                        Surface(
                            modifier = Modifier.fillMaxSize(),
                            color = AppTheme.colors.background,
                        ) {
                            LanguagePickerScreen()
                        }
                    }
                }
            }
        }
    }

    @Inject
    lateinit var navigationActivityController: NavigationActivityController

    /**
     * Set by Hilt when the fragment attaches, before onCreateView reads it.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker
}
