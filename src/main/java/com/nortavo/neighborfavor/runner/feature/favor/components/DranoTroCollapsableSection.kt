/*
 * Builds the collapsible sections of a favor's details screen inside a lazy list, one header row
 * per section followed by that section's rows. dranoTroCollapsableColumn is the entry point: for
 * each section it chooses a subtitle and bottom border from the shared collapsedState list, then
 * hands a header lambda and a row lambda to collapsableLazyItem. Headers are drawn by
 * StaticSection or ExpandableSection, and SectionContent picks the address, notes, phone,
 * order-list or batched-orders cell for each row. The caller owns collapsedState; only the
 * expandable header's click handler writes to it, which triggers recomposition of the column.
 */
package com.nortavo.neighborfavor.runner.feature.favor.components

import app.cell.action.CellActionHandler

import androidx.annotation.DrawableRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.text.ClickableText
import androidx.compose.material3.HorizontalDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withStyle

import app.collapsable.CollapsableRow
import app.collapsable.collapsableLazyItem

import com.brivodor.delivery.shared.design.systems.components.collapsable.list.DividerVisibility
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.FavorCell
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ImageSize

import favor.cell.composables.ComposableFavorCell

import app.content.BodyOptions
import app.content.ClickAction
import app.content.ContentSlot
import app.content.DetailOptions
import app.content.ImageContent
import app.content.MainContentOptions
import app.content.RowOption
import app.content.TitleOptions

import app.favor.ui.AddressUiData
import app.favor.ui.FavorUiData
import app.favor.ui.MerchantUiData

import androidx.compose.ui.text.font.FontWeight

import theme.AppTheme
import theme.Space100
import theme2.space66 as Space66

import ui.string.compose.asString

@Composable
private fun StaticSection(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    @DrawableRes
    imagePlaceholder: Int,
    bottomBorder: FavorCell.BottomBorderType,
) {
    // Static headers only ever show a bundled drawable, never a network image.
    val imageContent = ImageContent.ResourceImageContent(
        resId = imagePlaceholder
    )

    // Every header starts with a full-width divider inset by Space100 on both sides, so stacked
    // sections are visually separated.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = Space100),
        color = AppTheme.colors.divider,
    )
    // No rightOption, clickAction or actionHandler is set, so a static header shows no arrow and
    // does not react to taps.
    ComposableFavorCell(
        favorCell =
        FavorCell(
            leftOption = ContentSlot.RoundImage(
                roundImage = imageContent
            ),
            mainContentOptions = MainContentOptions(
                titleOptions = TitleOptions(
                    title = title,
                    style = AppTheme.typography.body,
                    fontWeight = FontWeight.Bold,
                ),
                bodyOptions = if (subTitle.isNotEmpty()) {
                    // The subtitle is limited to one line; an empty subtitle sends null instead,
                    // so the cell gets no body options.
                    BodyOptions(
                        body = subTitle,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1,
                    )
                } else {
                    null
                },
            ),
            bottomBorder = bottomBorder,
        ),
        modifier = modifier,
    )
}

@Composable
private fun ExpandableSection(
    modifier: Modifier = Modifier,
    title: String,
    subTitle: String,
    imageUrl: String? = null,
    @DrawableRes
    imagePlaceholder: Int,
    iconRotation: Float = 0f,
    clickListener: CellActionHandler? = null,
    bottomBorder: FavorCell.BottomBorderType,
    dranoTroSectionType: DranoTroSectionType = DranoTroSectionType.CUSTOMER,
) {
    // A non-null imageUrl is loaded from the network with imagePlaceholder as its placeholder; a
    // null URL shows the drawable itself.
    val imageContent = if (imageUrl != null) {
        ImageContent.NetworkImageContent(
            url = imageUrl,
            placeHolderId = imagePlaceholder,
        )
    } else {
        ImageContent.ResourceImageContent(
            resId = imagePlaceholder
        )
    }

    // Same inset divider as the static header, drawn above the row.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                horizontal = Space100
            ),
        color = AppTheme.colors.divider,
    )

    ComposableFavorCell(
        favorCell =
        FavorCell(
            leftOption = ContentSlot.RoundImage(
                roundImage = imageContent
            ),
            mainContentOptions = MainContentOptions(
                titleOptions = TitleOptions(
                    title = title,
                    style = AppTheme.typography.body,
                    fontWeight = FontWeight.Bold,
                ),
                bodyOptions = if (subTitle.isNotEmpty()) {
                    BodyOptions(
                        body = subTitle,
                        color = AppTheme.colors.textSecondary,
                        style = AppTheme.typography.body,
                        fontWeight = FontWeight.Normal,
                        maxLines = 1,
                    )
                } else {
                    null
                },
            ),
            rightOption =
            RowOption.Icon(
                leadingIcon = ImageContent.ResourceImageContent(
                    resId = R.drawable.app_ic_arrow_down,
                    imageSize = ImageSize.MEDIUM,
                    rotation = if (dranoTroSectionType == DranoTroSectionType.COST) {
                        0f
                    } else {
                        iconRotation
                    },
                ),
            ),
            bottomBorder = bottomBorder,
            clickAction = ClickAction(),
        ),
        modifier = modifier,
        actionHandler = clickListener,
    )
}

@Composable
private fun NotesCell(
    modifier: Modifier,
    item: DranoTroNotesSectionItem,
    dranoTroSectionType: DranoTroSectionType,
    onClickHyperlink: (String) -> Unit,
) {

    // Null notes draw nothing, not even the divider, so a section without notes leaves no empty
    // row.
    val notesText = item.notes

    if (notesText != null) {
        // Only CUSTOMER and MERCHANT sections render notes; every other section type falls through
        // to the empty branch.
        when (dranoTroSectionType) {
            DranoTroSectionType.CUSTOMER -> {
                // Row dividers start at Space66 rather than Space100, so they line up with the
                // indented row content instead of the header edges.
                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Space66,
                            end = Space100
                        ),
                    color = AppTheme.colors.divider,
                )

                // Customer notes are plain caption text with no links and no click handling.
                ComposableFavorCell(
                    favorCell = FavorCell(
                        mainContentOptions = MainContentOptions(
                            titleOptions = TitleOptions(
                                title = notesText,
                                style = AppTheme.typography.caption,
                                fontWeight = FontWeight.Normal,
                            ),
                        ),
                        bottomBorder = FavorCell.BottomBorderType.NONE
                    ),
                    modifier = modifier
                )
            }

            DranoTroSectionType.MERCHANT -> {
                // Merchant notes go through createAnnotatedString so that URLs inside them become
                // tappable spans.
                val annotatedString = createAnnotatedString(notesText)
                // The annotation tag used for the lookup is read from a string resource rather
                // than written out here.
                val url = stringResource(R.string.url)

                HorizontalDivider(
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(
                            start = Space66,
                            end = Space100
                        ),
                    color = AppTheme.colors.divider,
                )

                // ClickableText reports the character offset of the tap instead of a cell action,
                // so the link has to be found from that offset.
                ClickableText(
                    modifier = modifier
                        .padding(Space100),
                    text = annotatedString,
                    style = AppTheme.typography.caption.copy(
                        fontWeight = FontWeight.Normal
                    ),
                    onClick = remember(annotatedString, url, onClickHyperlink) { { offset ->
                        annotatedString.getStringAnnotations(url, offset, offset)
                            .firstOrNull()?.let { range ->
                                onClickHyperlink(range.item)
                            }
                    }
                    },
                )
            }

            else -> {}
        }
    }
}

@Composable
private fun PhoneCell(
    modifier: Modifier = Modifier,
    item: DranoTroPhoneSectionItem,
    clickListener: CellActionHandler? = null,
) {

    // Inset divider matching the other row cells.
    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(
                start = Space66,
                end = Space100
            ),
        color = AppTheme.colors.divider,
    )

    // With an order preference, the preference text is the title and the phone number becomes an
    // accent-coloured body line; without one, the phone number itself is the accent title and
    // there is no body.
    ComposableFavorCell(
        favorCell = FavorCell(
            mainContentOptions =
            MainContentOptions(
                titleOptions = item.orderPreference?.let { preference ->
                    TitleOptions(
                        title = preference.asString(),
                        fontWeight = FontWeight.SemiBold,
                    )
                } ?: TitleOptions(
                    title = item.phoneNumber,
                    color = AppTheme.colors.accent,
                    fontWeight = FontWeight.SemiBold,
                ),
                bodyOptions = item.orderPreference?.let {
                    BodyOptions(
                        body = item.phoneNumber,
                        color = AppTheme.colors.accent,
                        style = AppTheme.typography.body,
                        fontWeight = FontWeight.SemiBold
                    )
                }
            ),
            rightOption =
            RowOption.Icon(
                leadingIcon = ImageContent.ResourceImageContent(
                    resId = R.drawable.app_ic_mini_phone,
                    imageSize = ImageSize.MEDIUM,
                    tint = AppTheme.colors.accent
                )
            ),
            bottomBorder = FavorCell.BottomBorderType.NONE,
            clickAction = ClickAction()
        ),
        modifier = modifier,
        actionHandler = clickListener
    )
}

@Composable
private fun AddressCell(
    modifier: Modifier,
    item: DranoTroAddressSectionItem,
    clickListener: CellActionHandler? = null,
) {

    // A hidden address keeps normal weight and the default colour; a visible one is drawn in the
    // accent colour to show it opens directions.
    val titleOptions =
        if (item.isHideAddress) {
            TitleOptions(
                title = item.addressLine1.asString(),
                fontWeight = FontWeight.Normal,
            )
        } else {
            TitleOptions(
                title = item.addressLine1.asString(),
                color = AppTheme.colors.accent,
            )
        }

    HorizontalDivider(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = Space66, end = Space100),
        color = AppTheme.colors.divider,
    )

    ComposableFavorCell(
        favorCell = FavorCell(
            mainContentOptions =
            MainContentOptions(
                titleOptions = titleOptions,
                bodyOptions = item.addressLine2?.let {
                    // The second address line has no practical line limit (Integer.MAX_VALUE), so
                    // long lines wrap fully instead of being cut off.
                    BodyOptions(
                        body = it.asString(),
                        style = AppTheme.typography.body,
                        fontWeight = FontWeight.Normal,
                        maxLines = Integer.MAX_VALUE
                    )
                },
                detailOptions = item.elevatorAvailable?.let {
                    // The elevator information, when present, is shown as a caption-style detail
                    // line under the address.
                    DetailOptions(
                        detail = it.asString(),
                        style = AppTheme.typography.caption,
                        fontWeight = FontWeight.Normal,
                    )
                }
            ),
            rightOption = if (item.isHideAddress) {
                null
            } else {
                RowOption.Icon(
                    leadingIcon = ImageContent.ResourceImageContent(
                        resId = R.drawable.app_ic_direction,
                        imageSize = ImageSize.MEDIUM,
                        tint = AppTheme.colors.accent
                    )
                )
            },
            bottomBorder = FavorCell.BottomBorderType.NONE,
            clickAction = ClickAction()
        ),
        modifier = modifier,
        actionHandler = if (item.isHideAddress) {
            null
        } else {
            clickListener
        }
    )
}

// Tags every URL in the text with a "URL" annotation and draws it in the accent colour.
@Composable
private fun createAnnotatedString(
    str: String
): AnnotatedString {

    // lastIndex marks where the previous match ended, so the plain text between URLs is copied
    // exactly once.
    var lastIndex = 0

    return buildAnnotatedString {
        val urlRegex = "(https?://[\\w-]+(\\.[\\w-]+)+[/#?]?\\S*)".toRegex()

        for (match in urlRegex.findAll(str)) {
            val start = match.range.first
            val end = match.range.last + 1

            append(str.substring(lastIndex, start))
            // The annotation value is the matched URL itself, and that value is what NotesCell
            // passes to onClickHyperlink.
            pushStringAnnotation("URL", match.value)
            withStyle(
                SpanStyle(
                    color = AppTheme.colors.accent,
                )
            ) {
                append(match.value)
            }
            // withStyle pops its own span style; this pop closes the string annotation, so the tag
            // does not run on into the text that follows.
            pop()

            lastIndex = end
        }

        // Appends whatever follows the last match; an empty string, or one with no URLs and no
        // text, produces an empty result.
        if (lastIndex < str.length) {
            append(str.substring(lastIndex))
        }
    }
}

fun LazyListScope.dranoTroCollapsableColumn(
    collapsableList: List<DranoTroSection>,
    collapsedState: SnapshotStateList<Boolean>,
    favor: FavorUiData,
    onDirectionToCustomer: (AddressUiData) -> Unit,
    onDirectionToStore: (MerchantUiData) -> Unit,
    onCallStore: (String) -> Unit,
    onClickHyperlink: (String) -> Unit,
    onPreviewFavorReceipt: () -> Unit,
    onSendExpandableSectionClickEvent: (DranoTroSectionType, Boolean) -> Unit,
) {
    // collapsedState is indexed in step with collapsableList, so it must hold at least as many
    // entries; a true entry is treated as expanded, which picks subTitleExpanded and passes
    // collapsed = false.
    collapsableList.forEachIndexed { index, dataItem ->
        val subTitle = if (collapsedState[index]) {
            dataItem.subTitleExpanded
        } else {
            dataItem.subTitleCollapsed
        }

        // Only the last section, and only while it is expanded, gets the MARGIN border; with three
        // sections, index 2 set to true gets MARGIN and every other case gets NONE.
        val bottomBorder = if ((index == (collapsableList.size - 1)) && collapsedState[index]) {
            FavorCell.BottomBorderType.MARGIN
        } else {
            FavorCell.BottomBorderType.NONE
        }

        collapsableLazyItem(
            dataItem = dataItem,
            collapsed = !collapsedState[index],
            section = { rowModifier, iconRotation ->
                if (dataItem.dranoTroSectionType == DranoTroSectionType.STATIC) {
                    // STATIC sections get no click listener or rotation, so their expand state is
                    // never toggled from here.
                    StaticSection(
                        modifier = rowModifier.fillMaxWidth(),
                        title = dataItem.title.asString(),
                        subTitle = subTitle.asString(),
                        bottomBorder = bottomBorder,
                        imagePlaceholder = dataItem.imagePlaceholder
                    )
                } else {
                    ExpandableSection(
                        modifier = rowModifier.fillMaxWidth(),
                        title = dataItem.title.asString(),
                        subTitle = subTitle.asString(),
                        imageUrl = dataItem.imageUrl,
                        imagePlaceholder = dataItem.imagePlaceholder,
                        iconRotation = iconRotation,
                        bottomBorder = bottomBorder,
                        dranoTroSectionType = dataItem.dranoTroSectionType,
                        clickListener = { _, _ ->
                            if (dataItem.dranoTroSectionType == DranoTroSectionType.COST) {
                                onPreviewFavorReceipt()
                            } else {
                                // The click event receives the state from before the toggle, so it
                                // reports whether the section was expanded when the user tapped
                                // it.
                                onSendExpandableSectionClickEvent(
                                    dataItem.dranoTroSectionType,
                                    collapsedState[index]
                                )

                                // Writing to the SnapshotStateList is what recomposes the column
                                // and switches the subtitle, border and collapsed flag for this
                                // section.
                                collapsedState[index] = !collapsedState[index]
                            }
                        },
                    )
                }
            },
            item = { item, itemModifier ->
                SectionContent(
                    modifier = itemModifier,
                    dranoTroSectionType = dataItem.dranoTroSectionType,
                    favor = favor,
                    onDirectionToCustomer = onDirectionToCustomer,
                    onClickHyperlink = onClickHyperlink,
                    onDirectionToStore = onDirectionToStore,
                    onCallStore = onCallStore,
                    item = item,
                )
            },
            dividerVisibility = DividerVisibility.SECTIONS,
            finalRotation = 90f,
        )
    }
}

@Composable
private fun SectionContent(
    item: CollapsableRow,
    modifier: Modifier,
    favor: FavorUiData,
    dranoTroSectionType: DranoTroSectionType,
    onDirectionToCustomer: (AddressUiData) -> Unit,
    onDirectionToStore: (MerchantUiData) -> Unit,
    onCallStore: (String) -> Unit,
    onClickHyperlink: (String) -> Unit,
) {
    // Dispatch is by the row's runtime type; any CollapsableRow not listed falls to the empty
    // branch and draws nothing.
    when (item) {
        is DranoTroAddressSectionItem -> {
            AddressCell(
                modifier = modifier.fillMaxWidth().padding(start = Space66),
                item = item,
                clickListener = { _, _ ->
                    when (dranoTroSectionType) {
                        DranoTroSectionType.CUSTOMER -> {
                            onDirectionToCustomer(
                                favor.deliveryAddress
                            )
                        }

                        DranoTroSectionType.MERCHANT -> {
                            // A null merchant means the tap does nothing instead of calling
                            // onDirectionToStore.
                            favor.merchant?.let(
                                onDirectionToStore
                            )
                        }

                        else -> {

                        }
                    }
                },
            )
        }

        is DranoTroNotesSectionItem -> {
            // The indent here plus the divider inset inside NotesCell keep notes aligned with the
            // other row cells.
            NotesCell(
                modifier = modifier.fillMaxWidth().padding(start = Space66),
                item = item,
                dranoTroSectionType = dranoTroSectionType,
                onClickHyperlink = onClickHyperlink,
            )
        }

        is DranoTroPhoneSectionItem -> {
            PhoneCell(
                modifier = modifier.fillMaxWidth().padding(start = Space66),
                item = item,
                clickListener = { _, _ ->
                    onCallStore(
                        item.phoneNumber
                    )
                },
            )
        }

        is DranoTroOrderList -> {
            // Order lists receive the row modifier and favor and do their own layout.
            DranoTroOrderListItems(
                item = item,
                modifier = modifier,
                favor = favor,
            )
        }

        is DranoTroBatchedOrdersItem -> {
            // Batched orders are drawn from favor alone; neither the row item nor its modifier is
            // passed on.
            DranoTroBatchedOrders(
                favor = favor,
            )
        }

        else -> {}
    }
}
