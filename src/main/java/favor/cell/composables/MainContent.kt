package favor.cell.composables

import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextOverflow
import app.cell.action.CellActionHandler
import app.content.MainContentOptions
import com.brivodor.delivery.shared.design.systems.components.favor.cell.model.ActionType
import theme.AppTheme
import theme.iconSize
import theme.iconTextSpacing

/**
 * The cell's middle column: the title (with its optional icon), then the body and the detail when
 * given. A main action makes the column clickable; a title icon with a click action reports it.
 */
@Composable
internal fun FavorCellMainContent(
    options: MainContentOptions,
    modifier: Modifier = Modifier,
    actionHandler: CellActionHandler? = null,
) {
    val title = options.titleOptions
    val mainAction = options.actionOptions
    val columnModifier = if (mainAction != null && actionHandler != null) {
        modifier.clickable { actionHandler.onAction(mainAction, ActionType.MAIN_ACTION) }
    } else {
        modifier
    }
    Column(modifier = columnModifier) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Text(
                text = title.title,
                modifier = Modifier.weight(1f, fill = false),
                color = if (title.disabled) AppTheme.colors.textSecondary else title.color ?: AppTheme.colors.textPrimary,
                fontWeight = title.fontWeight,
                maxLines = title.maxLines,
                overflow = TextOverflow.Ellipsis,
                style = title.style ?: AppTheme.typography.body,
            )
            title.icon?.let { icon ->
                val titleAction = title.clickAction
                val iconModifier = if (titleAction != null && actionHandler != null) {
                    Modifier.clickable { actionHandler.onAction(titleAction, ActionType.TITLE_ICON) }
                } else {
                    Modifier
                }
                Image(
                    painter = painterResource(icon),
                    contentDescription = null,
                    modifier = iconModifier.padding(start = iconTextSpacing).size(iconSize),
                )
            }
        }
        options.bodyOptions?.let { body ->
            Text(
                text = body.body,
                color = body.color ?: AppTheme.colors.textSecondary,
                fontWeight = body.fontWeight,
                maxLines = body.maxLines,
                overflow = TextOverflow.Ellipsis,
                style = body.style ?: AppTheme.typography.body,
            )
        }
        options.detailOptions?.let { detail ->
            Row(verticalAlignment = Alignment.CenterVertically) {
                detail.icon?.let { icon ->
                    Image(
                        painter = painterResource(icon),
                        contentDescription = null,
                        modifier = Modifier.padding(end = iconTextSpacing).size(iconSize),
                    )
                }
                Text(
                    text = detail.detail,
                    color = detail.color ?: AppTheme.colors.textSecondary,
                    fontWeight = detail.fontWeight,
                    maxLines = detail.maxLines,
                    overflow = TextOverflow.Ellipsis,
                    style = detail.style ?: AppTheme.typography.body,
                )
            }
        }
    }
}
