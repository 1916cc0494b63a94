/*
 * Hosts the bank-account linking screen in a Fragment by returning a ComposeView. Hilt injects the
 * analytics tracker before onCreateView, which passes it to LinkBankAccountScreen. The container's
 * NavController and a fixed screen name reach the composable tree through composition locals,
 * inside the app theme and a surface-colored Surface.
 */
package com.nortavo.neighborfavor.runner.features.bankaccount.link.ui.impl

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.platform.ComposeView
import androidx.navigation.findNavController
import theme.AppTheme
import com.nortavo.neighborfavor.runner.tools.analytics.AnalyticsTracker
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.navigation.LocalNavController
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class LinkBankAccountFragment : Hilt_LinkBankAccountFragment() {

    /**
     * Set by Hilt during injection; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var analyticsTracker: AnalyticsTracker

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The NavController is found from the container view, so the fragment must sit inside a
        // navigation host; a null container throws here.
        val navController = container!!.findNavController()
        return ComposeView(requireContext()).apply {
            setContent {
                CompositionLocalProvider(
                    LocalNavController provides navController,
                    LocalScreenName provides "link_bank_account",
                ) {
                    AppTheme {
                        Surface(
                            color = AppTheme.colors.surface,
                        ) {
                            LinkBankAccountScreen(
                                analyticsTracker = analyticsTracker
                            )
                        }
                    }
                }
            }
        }
    }
}
