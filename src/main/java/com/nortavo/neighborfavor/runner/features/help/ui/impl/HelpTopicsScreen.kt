/*
 * Shows help topics as a vertical list of tappable cells and reports which topic the user tapped.
 * The entry composable obtains its view model through Hilt, using a wrapped store owner whose
 * creation extras also carry the screen name from the composition. The content composable reads
 * the topic list from the view model and hands it to the list composable. That composable turns
 * each topic into a FavorCell and sends every tap to the caller's callback with the tapped topic.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material3.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import favor.cell.composables.ComposableFavorCell
import app.content.ContentSlot
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions
import theme.AppTheme

@Composable
fun HelpTopicsScreen(
    onHelpTopicClicked: (HelpTopicInfo) -> Unit,
    viewModel: HelpTopicsViewModel = run {
        // Fails with IllegalStateException and this message when the composition provides no store
        // owner, before any view model is created.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // The wrapper below forwards the factory and extras to this owner, so an owner without a
        // default factory fails here with IllegalArgumentException.
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        // Read during composition and captured by the extras getter, so the view model gets the
        // screen name in effect where this screen is placed.
        val screenName = LocalScreenName.current
        // Wraps the owner so that the created view model receives the current screen name in its creation extras
        hiltViewModel<HelpTopicsViewModel>(
            viewModelStoreOwner = object : ViewModelStoreOwner by viewModelStoreOwner,
                HasDefaultViewModelProviderFactory {
                // Each read copies the owner's own extras into a new mutable set and adds the
                // screen name, leaving the owner's extras unchanged.
                override val defaultViewModelCreationExtras: CreationExtras
                    get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                        putScreenName(screenName)
                    }

                // Passed through unchanged, so the wrapper differs from the real owner only in its
                // creation extras.
                override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                    get() = viewModelStoreOwner.defaultViewModelProviderFactory
            }
        )
    },
) {
    Surface(
        color = AppTheme.colors.background,
    ) {
        HelpTopicsScreenContent(
            onHelpTopicClicked = onHelpTopicClicked,
            viewModel = viewModel,
        )
    }
}

@Composable
fun HelpTopicsScreenContent(
    modifier: Modifier = Modifier,
    onHelpTopicClicked: (HelpTopicInfo) -> Unit,
    viewModel: HelpTopicsViewModel,
) {
    Box(modifier = modifier.fillMaxSize()) {
        Column(horizontalAlignment = Alignment.Start) {

            // The list is rebuilt by the view model's composable function on each recomposition of
            // this content.
            HelpTopics(
                modifier = modifier,
                helpTopicList = viewModel.getHelpContactOptions(),
                onHelpTopicClicked = onHelpTopicClicked
            )
        }
    }
}

@Composable
fun HelpTopics(
    modifier: Modifier = Modifier,
    helpTopicList: List<HelpTopicInfo>,
    onHelpTopicClicked: (HelpTopicInfo) -> Unit,
) {
    Column(
        modifier = modifier.fillMaxWidth(),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Emits one cell per topic in list order; an empty list leaves the column empty.
        helpTopicList.forEach { helpTopic ->
            ComposableFavorCell(
                favorCell = helpTopic.toFavorCell(),
                modifier = modifier
                    .fillMaxWidth()
                    .clickable { onHelpTopicClicked(helpTopic) }
            )
        }
    }
}

/**
 * Must be composable because the title is resolved with stringResource; the cell has the topic
 * image on the left, the title in the middle and a caret icon on the right.
 */
@Composable
private fun HelpTopicInfo.toFavorCell(): FavorCell {
    return FavorCell(
        leftOption = ContentSlot.RoundImage(
            roundImage = ImageContent.ResourceImageContent(
                resId = leftImageResId,
            )
        ),
        mainContentOptions = MainContentOptions(
            titleOptions = TitleOptions(
                title = stringResource(titleResId),
            ),
        ),
        rightOption = RowOption.Icon(
            leadingIcon = ImageContent.ResourceImageContent(DrawableResources.ic_caret_right_blue)
        )
    )
}
