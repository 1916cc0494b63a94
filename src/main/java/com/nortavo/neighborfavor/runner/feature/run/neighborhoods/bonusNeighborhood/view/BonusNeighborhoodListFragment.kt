/*
 * Shows a screen of bonus neighborhoods, built with Compose inside a Fragment and split into a
 * current section and an upcoming section grouped by date. The whole screen is redrawn from the
 * view model's uiStateFlow: any explanation dialog whose data is non-null is composed first, then
 * the list. Info icons and dialog buttons only ask the view model to change dialog visibility, so
 * the state it emits decides what is shown. Taps on current bonuses and the back key go out
 * through Callbacks, which is resolved in onCreateView before the view is returned.
 */
package com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.view

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowRight
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import com.nortavo.neighborfavor.runner.feature.run.neighborhoods.bonusNeighborhood.BonusNeighborhoodListViewModel
import com.nortavo.neighborfavor.runner.views.CustomDialog
import com.nortavo.neighborfavor.runner.views.CustomDialogButton
import com.nortavo.neighborfavor.runner.views.CustomDialogButtonOrder
import com.nortavo.neighborfavor.runner.views.CustomDialogButtonStyle
import dagger.hilt.android.AndroidEntryPoint
import theme.defaultSpacing
import theme.DividerHeight
import theme.iconSpacing
import theme.topSpacerHeight
import icons.AppIcons
import theme.TuxedoTheme
import theme.AppTheme
import ui.string.compose.asString

@AndroidEntryPoint
class BonusNeighborhoodListFragment : Hilt_BonusNeighborhoodListFragment() {
    /**
     * Created lazily on first access and scoped to this fragment, so dialog visibility and list
     * data survive a redraw of the view.
     */
    private val viewModel: BonusNeighborhoodListViewModel by viewModels()

    /**
     * Held only in memory and set by newInstance. A fragment recreated through its no-arg
     * constructor takes its parent fragment instead, which is the host that newInstance is given.
     */
    private var bonusNeighborhoodListCallbacks: Callbacks? = null

    /**
     * Contract for the host; every call from this fragment uses a safe call, so with no host each
     * one does nothing.
     */
    interface Callbacks {
        fun onNeighborhoodClick(neighborhoodId: Int)
        fun onBackPressed()
        fun onViewCreated()
    }

    companion object {
        const val TAG = "BonusNeighborhoodListFragment"

        /**
         * Callbacks are set on the instance only and are not put in the fragment's arguments.
         */
        fun newInstance(
            callbacks: Callbacks,
        ): BonusNeighborhoodListFragment {
            return BonusNeighborhoodListFragment().apply { this.bonusNeighborhoodListCallbacks = callbacks }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Runs only when newInstance did not set callbacks; if the parent fragment does not
        // implement Callbacks, the field stays null and taps and back presses are ignored.
        if (bonusNeighborhoodListCallbacks == null) bonusNeighborhoodListCallbacks = parentFragment as? Callbacks
        // Fires on every onCreateView, so the host hears it again each time the view is rebuilt,
        // for example when the fragment returns from the back stack.
        bonusNeighborhoodListCallbacks?.onViewCreated()

        return ComposeView(requireContext()).apply {
            // Ties the composition to the fragment's view lifecycle, so it is disposed when that
            // view is destroyed even though the fragment itself may live on.
            setViewCompositionStrategy(
                ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed,
            )

            setContent {
                TuxedoTheme {
                    // Collects only while the view lifecycle is at least started; each new state
                    // emitted triggers a recomposition of everything below.
                    val bonusNeighborhoodListUiState by viewModel.uiStateFlow.collectAsStateWithLifecycle()
                    val dialogActiveBonusesData = bonusNeighborhoodListUiState.dataActiveBonusesDialog

                    // The dialog stays composed while this field is non-null; its button only asks
                    // the view model to hide it, and it disappears when a state with a null field
                    // arrives.
                    if (dialogActiveBonusesData != null) {
                        val title = dialogActiveBonusesData.title
                        val body = dialogActiveBonusesData.body
                        val btnTxt = dialogActiveBonusesData.buttonText

                        CustomDialog(
                            title = title,
                            body = body,
                            icon = {
                                DialogIcon()
                            },
                            buttons = mapOf(
                                CustomDialogButtonOrder.FIRST to
                                    (
                                        CustomDialogButton(
                                            text = btnTxt,
                                            style = CustomDialogButtonStyle.PRIMARY,
                                        ) to
                                            {
                                                viewModel.setActiveBonusesDialogVisible(
                                                    false,
                                                )
                                            }
                                        ),
                            ),
                        )
                    }

                    // Checked on its own, so if both dialog fields are non-null both dialogs are
                    // composed.
                    val dialogUpcomingBonusesData = bonusNeighborhoodListUiState.dataUpcomingBonusesDialog

                    if (dialogUpcomingBonusesData != null) {
                        val title = dialogUpcomingBonusesData.title
                        val body = dialogUpcomingBonusesData.body
                        val btnTxt = dialogUpcomingBonusesData.buttonText

                        CustomDialog(
                            title = title,
                            body = body,
                            icon = {
                                DialogIcon()
                            },
                            buttons = mapOf(
                                CustomDialogButtonOrder.FIRST to
                                    (
                                        CustomDialogButton(
                                            text = btnTxt,
                                            style = CustomDialogButtonStyle.PRIMARY,
                                        ) to
                                            {
                                                viewModel.setUpcomingBonusesDialogVisible(
                                                    false,
                                                )
                                            }
                                        ),
                            ),
                        )
                    }

                    Surface(
                        modifier = Modifier.fillMaxSize(),
                        color = AppTheme.colors.background,
                    ) {
                        // Only horizontal padding is set here; vertical spacing comes from the
                        // subtitle and date rows.
                        LazyColumn(
                            modifier = Modifier.padding(
                                PaddingValues(
                                    start = defaultSpacing,
                                    end = defaultSpacing,
                                ),
                            ),
                        ) {
                            // When there are no current bonuses the subtitle is dropped too; with
                            // an empty list and showUpcomingBonuses false the screen is just the
                            // empty surface.
                            if (bonusNeighborhoodListUiState.currentBonuses.isNotEmpty()) {
                                // Taken from the view model's titleText rather than from the
                                // collected state, and turned into a String by asString inside the
                                // item.
                                val availableBonusesSubtitle = viewModel.titleText

                                item {
                                    BonusSubtitle(
                                        subtitleText = availableBonusesSubtitle.asString(),
                                        onClick = {
                                            viewModel.setActiveBonusesDialogVisible(true)
                                        },
                                    )
                                }

                                // Only current bonuses get a click handler and an arrow icon; the
                                // Int that BonusNeighborhoodListItem passes to onClick goes to the
                                // host unchanged.
                                items(bonusNeighborhoodListUiState.currentBonuses) { bonus ->
                                    BonusNeighborhoodListItem(
                                        onClick = { n: Int ->
                                            bonusNeighborhoodListCallbacks?.onNeighborhoodClick(n)
                                        },
                                        bonus = bonus,
                                        icon = {
                                            Icon(
                                                imageVector = Icons.Filled.KeyboardArrowRight,
                                                contentDescription = null,
                                            )
                                        },
                                    )
                                }
                            }

                            // The upcoming bonuses section
                            if (bonusNeighborhoodListUiState.showUpcomingBonuses) {
                                // This section depends on the showUpcomingBonuses flag, not on
                                // whether upcomingBonuses has entries.
                                item {
                                    BonusSubtitle(
                                        subtitleText = stringResource(2132017387),
                                        onClick = {
                                            viewModel.setUpcomingBonusesDialogVisible(true)
                                        },
                                    )
                                }

                                val modifier = Modifier
                                // Each entry's key is ignored; the group's header text is read
                                // from its first bonus, and when that string is empty the group's
                                // rows appear with no date header.
                                bonusNeighborhoodListUiState.upcomingBonuses.forEach { (_, bonusList) ->
                                    if (bonusList[0].activeDateTime.isNotEmpty()) {
                                        item {
                                            Row(
                                                modifier = modifier.padding(
                                                    PaddingValues(
                                                        top = defaultSpacing,
                                                        bottom = defaultSpacing,
                                                    ),
                                                ),
                                                verticalAlignment = Alignment.CenterVertically,
                                            ) {
                                                Text(
                                                    text = bonusList[0].activeDateTime,
                                                    color = AppTheme.colors.textPrimary,
                                                    fontWeight = FontWeight.Bold,
                                                    textAlign = TextAlign.Start,
                                                    style = AppTheme.typography.label,
                                                )
                                            }
                                        }
                                    }

                                    // Every upcoming row, the first one included, is drawn beneath
                                    // a divider. These rows pass upcomingBonus = true and give no
                                    // click handler or icon, so tapping them never reaches the
                                    // host.
                                    items(bonusList) { bonus ->
                                        Divider(
                                            modifier = Modifier
                                                .fillMaxWidth()
                                                .height(DividerHeight),
                                            color = AppTheme.colors.divider,
                                        )
                                        BonusNeighborhoodListItem(
                                            bonus = bonus,
                                            upcomingBonus = true,
                                        )
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Runs on every resume and replaces the previous key listener. The view is made focusable in
     * touch mode and given focus so key events are sent to it.
     */
    override fun onResume() {
        super.onResume()

        requireView().isFocusableInTouchMode = true
        requireView().requestFocus()
        // A back press sends ACTION_DOWN, which returns false and is not consumed, then ACTION_UP,
        // which notifies the host and returns true. It returns true even when no callbacks are
        // set.
        requireView().setOnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
            if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                bonusNeighborhoodListCallbacks?.onBackPressed()
                return@setOnKeyListener true
            }
            false
        }
    }

    /**
     * Header row for a section. Only the info icon is clickable, not the text; Color.Unspecified
     * draws the icon with its own colors instead of a tint.
     */
    @Composable
    private fun BonusSubtitle(
        subtitleText: String,
        onClick: () -> Unit,
    ) {
        Row(
            modifier = Modifier.padding(
                PaddingValues(
                    top = topSpacerHeight,
                    bottom = defaultSpacing,
                ),
            ),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = subtitleText,
                color = AppTheme.colors.textPrimary,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                style = AppTheme.typography.subtitle,
            )
            Icon(
                painter = painterResource(
                    AppIcons.info(),
                ),
                contentDescription = null,
                modifier = Modifier
                    .padding(start = iconSpacing)
                    .clickable { onClick() },
                tint = Color.Unspecified,
            )
        }
    }

    /**
     * Shared by both dialogs; padding at the top and sides spaces it from the dialog edges, and
     * Color.Unspecified keeps the drawable's own colors.
     */
    @Composable
    private fun DialogIcon() {
        Icon(
            painter = painterResource(
                AppIcons.money(),
            ),
            modifier = Modifier.padding(
                top = topSpacerHeight,
                start = defaultSpacing,
                end = defaultSpacing,
            ),
            contentDescription = null,
            tint = Color.Unspecified,
        )
    }
}
