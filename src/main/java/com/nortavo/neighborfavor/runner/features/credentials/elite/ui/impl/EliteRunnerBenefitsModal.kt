/*
 * Builds a Material 3 modal bottom sheet that shows one of three variants chosen by
 * EliteModalStatus: Intro, Elite or Lost. EliteRunnerBenefitsModal gets the view model, starts a
 * screen-view effect tied to the modal type, and hosts BenefitsView inside the sheet. BenefitsView
 * stacks a scrollable body above a fixed footer that holds the call-to-action button. The body has
 * a header image with a close button and a heading chosen by the same status, and for Intro and
 * Elite also the perks list and the FAQ block. Every user action goes out through the caller's
 * callbacks, and the close icon reuses onDismiss.
 */
package com.nortavo.neighborfavor.runner.features.credentials.elite.ui.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.ModalBottomSheet
import androidx.compose.material3.SheetState
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.hilt.navigation.compose.hiltViewModel
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import androidx.lifecycle.viewmodel.compose.LocalViewModelStoreOwner
import app.content.ContentSlot
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions
import favor.cell.composables.ComposableFavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.nortavo.neighborfavor.runner.features.credentials.elite.data.api.EliteModalStatus
import com.nortavo.neighborfavor.runner.tools.analytics.LocalScreenName
import com.nortavo.neighborfavor.runner.tools.analytics.putScreenName
import com.nortavo.neighborfavor.runner.tools.lifecycle.asForegroundStateFlow
import theme.AppTheme
import designsystem.Spacing
import kotlinx.coroutines.flow.filter

/**
 * Alpha applied to the background color at the lower end of the FooterGradient strip.
 */
private const val FOOTER_GRADIANT_ALPHA = 0.8684f

/**
 * Full-width button with a minimum height of 48dp and a primary-colored container. The label is
 * drawn in the background color so it contrasts with that container.
 */
@Composable
private fun BlueCTA(
    modifier: Modifier = Modifier,
    text: String,
    onCTAClick: () -> Unit
) {
    Button(
        onClick = onCTAClick,
        modifier = modifier.heightIn(min = 48.dp).fillMaxWidth(),
        shape = RoundedCornerShape(Spacing.small),
        colors = ButtonDefaults.buttonColors(
            containerColor = AppTheme.colors.primary,
        ),
    ) {
        Text(
            text = text,
            color = AppTheme.colors.background,
            style = AppTheme.typography.button,
        )
    }
}

/**
 * Wraps BlueCTA in a box with the background color, so the footer is opaque and sheet content does
 * not show through it. The label is always the view_my_rating string, whatever the modal type.
 */
@Composable
private fun CTAButton(modifier: Modifier = Modifier, onCTAClick: () -> Unit) {
    Column(modifier = modifier) {
        Box(modifier = Modifier.background(AppTheme.colors.background)) {
            // The modifiers apply in order: side and bottom padding, then the navigation bar
            // inset, then the clip. Because the clip comes last, the rounded corners apply to the
            // button itself and not to the padded area.
            BlueCTA(
                modifier = Modifier
                    .padding(start = Spacing.regular, end = Spacing.regular, bottom = 16.dp)
                    .navigationBarsPadding()
                    .clip(RoundedCornerShape(4.dp)),
                text = stringResource(R.string.view_my_rating),
                onCTAClick = onCTAClick
            )
        }
    }
}

/**
 * Secondary-colored body text. fillMaxWidth comes before the horizontal padding, so the text spans
 * the row minus the insets and textAlign can place it anywhere across that width.
 */
@Composable
private fun DescriptionCell(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth()
            .padding(horizontal = Spacing.regular),
        color = AppTheme.colors.textSecondary,
        textAlign = textAlign,
        style = AppTheme.typography.body,
    )
}

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun EliteRunnerBenefitsModal(
    benefitsViewModel: RunnerBenefitsViewModel = run {
        // Throws IllegalStateException with this message when no ViewModelStoreOwner is present in
        // the composition.
        val viewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
            "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
        }
        // Throws IllegalArgumentException unless the owner also supplies a default factory and
        // extras, which the wrapper below forwards.
        require(viewModelStoreOwner is HasDefaultViewModelProviderFactory)
        val screenName = LocalScreenName.current
        // Passes the current screen name to the view model through its creation extras
        val screenOwner = object : ViewModelStoreOwner by viewModelStoreOwner, HasDefaultViewModelProviderFactory {
            // Each read builds a new MutableCreationExtras that starts from the owner's extras and
            // adds the screen name. The view model factory can then read the screen name when it
            // creates the instance.
            override val defaultViewModelCreationExtras: CreationExtras
                get() = MutableCreationExtras(viewModelStoreOwner.defaultViewModelCreationExtras).apply {
                    putScreenName(screenName)
                }

            // The factory is forwarded unchanged, so the wrapper differs from the real owner only
            // in its creation extras.
            override val defaultViewModelProviderFactory: ViewModelProvider.Factory
                get() = viewModelStoreOwner.defaultViewModelProviderFactory
        }
        // The ViewModelStore is delegated to the real owner, so the view model lives in the
        // caller's store. If an instance already exists there for the same key, it is reused and
        // the new extras play no part.
        hiltViewModel(screenOwner)
    },
    bottomSheetState: SheetState,
    modalType: EliteModalStatus,
    onFAQClick: () -> Unit,
    onCTAClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    // Analytics
    val lifecycle = LocalLifecycleOwner.current.lifecycle

    // The constant key means this runs once per entry into composition. A change of modalType
    // while the sheet is shown does not restart it, so the screen name stays the one picked at
    // launch.
    LaunchedEffect(true) {
        // Exhaustive mapping from each status to its analytics screen name, so adding an enum
        // value fails to compile until it gets a name here.
        val screenName = when (modalType) {
            EliteModalStatus.Intro -> "elite_intro_modal"
            EliteModalStatus.Elite -> "elite_congrats_modal"
            EliteModalStatus.Lost -> "elite_lost_modal"
        }
        // Only true values from the foreground flow pass the filter. Each one reaches the
        // ScreenViewEmitter built from the view model and the screen name, so returning to the
        // foreground can emit again. Collection lasts until the effect leaves composition.
        lifecycle.asForegroundStateFlow()
            .filter { it }
            .collect(ScreenViewEmitter(benefitsViewModel, screenName))
    }

    // UI
    ModalBottomSheet(
        onDismissRequest = onDismiss,
        modifier = Modifier.statusBarsPadding().padding(top = 32.dp),
        sheetState = bottomSheetState,
        shape = RoundedCornerShape(topStart = Spacing.regular, topEnd = Spacing.regular),
        dragHandle = null,
    ) {
        // The sheet has no drag handle and sits below the status bar plus 32dp. Both a dismiss
        // request and the close button in the content end in onDismiss.
        BenefitsView(
            modalType = modalType,
            onFAQClick = onFAQClick,
            onCTAClick = onCTAClick,
            onDismiss = onDismiss
        )
    }
}

/**
 * Emits a fixed-height image header with a close button, then the heading for the given status. It
 * has no layout of its own, so the heading lands in the caller's Column.
 */
@Composable
private fun EliteRunnerImageSection(
    imageDrawable: Int,
    modalType: EliteModalStatus,
    onIconClick: () -> Unit
) {
    // The image fills the 250dp box with Crop, so a mismatch in aspect ratio is cut off rather
    // than letterboxed. Only the bottom-end corner is rounded.
    Box(modifier = Modifier.height(250.dp).fillMaxWidth()) {
        Image(
            painter = painterResource(imageDrawable),
            contentDescription = null,
            modifier = Modifier.clip(RoundedCornerShape(bottomEnd = Spacing.imageCorner)).fillMaxSize(),
            contentScale = ContentScale.Crop
        )

        // clip comes before background, so the background fill is circular behind the close icon.
        // It is placed at the top-end corner of the image.
        IconButton(
            onClick = onIconClick,
            modifier = Modifier
                .padding(Spacing.regular)
                .clip(CircleShape)
                .background(AppTheme.colors.background)
                .align(Alignment.TopEnd)
        ) {
            Icon(
                painterResource(R.drawable.ic_x_close),
                null
            )
        }
    }

    // These sections go straight into BenefitsView's scrollable Column, below the image box.
    when (modalType) {
        EliteModalStatus.Intro -> IntroduceSection()
        EliteModalStatus.Elite -> WelcomeSection()
        EliteModalStatus.Lost -> LostSection()
    }
}

@Composable
internal fun BenefitsView(
    modalType: EliteModalStatus,
    onFAQClick: () -> Unit,
    onCTAClick: () -> Unit,
    onDismiss: () -> Unit,
) {
    Column {
        // weight with fill = false lets the scroll area take only the height its content needs, up
        // to what is left. This keeps CTAButton on screen instead of scrolled away with a long
        // body.
        Box(
            modifier = Modifier.weight(1f, fill = false)
        ) {
            Column(
                modifier = Modifier.fillMaxWidth().verticalScroll(rememberScrollState())
            ) {
                // Intro and Elite differ only in their image and heading. Lost drops the perks and
                // FAQ and ends with a different bottom spacer.
                when (modalType) {
                    EliteModalStatus.Intro -> {
                        EliteRunnerImageSection(
                            R.drawable.introduce_elite_image,
                            modalType,
                            onDismiss
                        )
                        PerkSection()
                        FAQSection(onFAQClick)
                        Spacer(modifier = Modifier.height(Spacing.perkSectionBottom))
                    }

                    EliteModalStatus.Elite -> {
                        EliteRunnerImageSection(
                            R.drawable.congrats_image,
                            modalType,
                            onDismiss
                        )
                        PerkSection()
                        FAQSection(onFAQClick)
                        Spacer(modifier = Modifier.height(Spacing.perkSectionBottom))
                    }

                    EliteModalStatus.Lost -> {
                        EliteRunnerImageSection(
                            R.drawable.er_lost_image,
                            modalType,
                            onDismiss
                        )
                        Spacer(modifier = Modifier.height(Spacing.lostSectionBottom))
                    }
                }
            }
            // Drawn after the scroll column in the same Box, so it overlays the bottom edge of the
            // scrolling content just above the footer.
            FooterGradient(Modifier.align(Alignment.BottomCenter))
        }
        // Sits outside the weighted Box, so it stays fixed below the scroll area and appears for
        // all three modal types.
        CTAButton(
            onCTAClick = onCTAClick,
        )
    }
}

/**
 * An 8dp strip fading from gray at the top to the translucent background color at the bottom.
 */
@Composable
private fun FooterGradient(modifier: Modifier = Modifier) {
    Box(
        modifier = modifier.fillMaxWidth()
            .height(8.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        Color.Gray,
                        AppTheme.colors.background.copy(alpha = FOOTER_GRADIANT_ALPHA)
                    )
                )
            )
    )
}

/**
 * Icon on the left, with title and body stacked beside it and centered vertically on the icon.
 * Horizontal padding matches the other cells.
 */
@Composable
private fun PerkCell(
    modifier: Modifier = Modifier,
    title: String,
    body: String,
    leftDrawable: Int,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                horizontal = Spacing.regular,
                vertical = Spacing.small
            ),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(painterResource(leftDrawable), null)
        Spacer(modifier = Modifier.width(Spacing.regular))
        Column {
            Text(
                text = title,
                style = AppTheme.typography.subtitle
            )

            Text(
                text = body,
                color = AppTheme.colors.textSecondary,
                style = AppTheme.typography.body
            )
        }
    }
}

/**
 * Heading followed by three fixed perk rows. The content is the same for Intro and Elite.
 */
@Composable
private fun PerkSection() {
    // Title
    Spacer(modifier = Modifier.height(Spacing.regular))
    // Header4Cell adds its own horizontal padding, so only vertical padding is passed here.
    Header4Cell(
        modifier = Modifier.padding(vertical = Spacing.regular),
        text = stringResource(R.string.elite_runner_perks)
    )

    //Perks
    PerkCell(
        title = stringResource(R.string.first_dibs),
        body = stringResource(R.string.first_dibs_description),
        leftDrawable = R.drawable.ic_runner_shield_gold
    )
    PerkCell(
        title = stringResource(R.string.priority_access),
        body = stringResource(R.string.priority_access_description),
        leftDrawable = R.drawable.ic_chat_support
    )
    PerkCell(
        title = stringResource(R.string.free_instant_pay),
        body = stringResource(R.string.free_instant_pay_description),
        leftDrawable = R.drawable.ic_gem
    )
}

/**
 * Heading used for the Elite status.
 */
@Composable
private fun WelcomeSection() {
    Spacer(modifier = Modifier.height(Spacing.titleTop))
    Text(
        text = stringResource(R.string.welcome_to_the_club),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.regular),
        style = AppTheme.typography.title
    )
    Spacer(modifier = Modifier.height(Spacing.small))
    DescriptionCell(text = stringResource(R.string.see_what_perks))
}

/**
 * Same layout as WelcomeSection except for the title string. Both use the see_what_perks
 * description.
 */
@Composable
private fun IntroduceSection() {
    Spacer(modifier = Modifier.height(Spacing.titleTop))
    Text(
        text = stringResource(R.string.introducing_elite_runner),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.regular),
        style = AppTheme.typography.title
    )
    Spacer(modifier = Modifier.height(Spacing.small))
    DescriptionCell(text = stringResource(R.string.see_what_perks))
}

/**
 * Heading used for the Lost status. Both texts are centered, unlike the start-aligned Intro and
 * Elite headings.
 */
@Composable
private fun LostSection() {
    Spacer(modifier = Modifier.height(Spacing.regular))
    Header4Cell(
        modifier = Modifier.fillMaxWidth(),
        text = stringResource(R.string.do_not_miss_out),
        textAlign = TextAlign.Center
    )
    Spacer(modifier = Modifier.height(Spacing.small))
    Text(
        text = stringResource(R.string.one_or_more_stats),
        modifier = Modifier.fillMaxWidth().padding(horizontal = Spacing.regular),
        textAlign = TextAlign.Center,
        style = AppTheme.typography.body,
    )
}

/**
 * FAQ block: heading, help text, a divider inset to the content width, and a clickable row that
 * calls onFAQClick.
 */
@Composable
private fun FAQSection(onFAQClick: () -> Unit) {
    Spacer(modifier = Modifier.height(Spacing.regular))
    Header4Cell(
        modifier = Modifier.padding(
            top = Spacing.regular,
            bottom = Spacing.small
        ),
        text = stringResource(R.string.still_have_questions)
    )

    DescriptionCell(
        text = stringResource(R.string.were_here_to_help)
    )
    Spacer(modifier = Modifier.height(Spacing.regular))
    HorizontalDivider(
        modifier = Modifier.padding(horizontal = Spacing.regular).fillMaxWidth(),
        color = AppTheme.colors.divider
    )

    FAQCell(onFAQClick)
}

@Composable
private fun FAQCell(onFAQClick: () -> Unit) {
    // clickable is added after this padding, so taps in the side insets do not trigger onFAQClick.
    val modifier = Modifier.padding(horizontal = Spacing.regular).fillMaxWidth()
    // A design-system cell with a question-mark icon, the FAQ title, a trailing caret and no
    // bottom border.
    ComposableFavorCell(
        FavorCell(
            ContentSlot.Icon(R.drawable.ic_question_mark_circle),
            MainContentOptions(
                TitleOptions(stringResource(R.string.elite_runner_faq))
            ),
            RowOption.Icon(
                ImageContent.ResourceImageContent(R.drawable.ic_caret_right_blue)
            ),
            FavorCell.BottomBorderType.NONE
        ),
        modifier.clickable { onFAQClick() }
    )
}

/**
 * Start-aligned header4 text by default. fillMaxWidth comes before padding, so a caller's
 * TextAlign.Center centers the text within the inset width.
 */
@Composable
private fun Header4Cell(
    modifier: Modifier = Modifier,
    text: String,
    textAlign: TextAlign = TextAlign.Start,
) {
    Text(
        text = text,
        modifier = modifier.fillMaxWidth().padding(horizontal = Spacing.regular),
        textAlign = textAlign,
        style = AppTheme.typography.header4
    )
}
