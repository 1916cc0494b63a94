/*
 * Hosts the help topics Compose screen in a Hilt-injected fragment and turns topic taps into
 * actions. onCreateView finds the navigation controller from the container. It then wraps
 * HelpTopicsScreen in FeatureScreenRoot, which gets the controller, the "help" key and the
 * tracker, and in AppTheme. Contact-option taps go to ContactOptionLauncher, and other topics are
 * ignored.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.feature.setup.FeatureScreenRoot
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import theme.AppTheme

@AndroidEntryPoint
class HelpTopicsFragment : Hilt_HelpTopicsFragment() {

    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // A null container throws here, and findNavController throws if no navigation controller
        // is attached to the container or its ancestors.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                FeatureScreenRoot(navController, "help", analyticsTracker) {
                    AppTheme {
                        HelpTopicsScreen(
                            onHelpTopicClicked = { helpTopicInfo ->
                                when (helpTopicInfo.type) {
                                    // A contact-option topic must carry a contactOption, or the
                                    // assertion throws on tap.
                                    HelpTopicType.CONTACT_OPTION -> ContactOptionLauncher.launchContactOption(
                                        context,
                                        helpTopicInfo.contactOption!!
                                    )

                                    HelpTopicType.NONE -> {}
                                }
                            }
                        )
                    }
                }
            }
        }
    }
}
