/*
 * Extension functions copy a chat message's state onto Android views: a Glide-loaded file
 * thumbnail whose placeholder depends on the sender, status and time text, bubble tint, and a file
 * card height taken from the first thumbnail's shape. Each function reads only the message passed
 * in and sets properties on its receiver, so callers can use them in any order.
 */
package chat.ui

import android.content.res.ColorStateList
import android.text.format.DateUtils
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.cardview.widget.CardView
import app.chat2.CacheKeyUrl
import app.chat2.ChatColors
import app.chat2.ChatStrings
import app.chat2.ImageOptions
import com.bumptech.glide.Glide
import app.message2.BaseMessage
import app.message2.FileMessage
import com.sendbird.android.message.SendingStatus

fun ImageView.loadFileThumbnail(fileMessage: FileMessage, isUserSent: Boolean) {
    val cacheKey = CacheKeyUrl.createCacheKey(fileMessage.url)
    // Glide gets a CacheKeyUrl built from the URL and its derived key, not the raw URL string.
    Glide.with(context).load(CacheKeyUrl(fileMessage.url, cacheKey))
        .placeholder(if (isUserSent) ImageOptions.sentPlaceholder else ImageOptions.receivedPlaceholder)
        .into(this)
}

fun TextView.bindStatusText(message: BaseMessage) {
    when (message.sendingStatus) {
        SendingStatus.FAILED -> {
            text = context.getString(ChatStrings.messageFailed)
            setTextColor(context.resources.getColor(ChatColors.statusFailed, null))
            visibility = View.VISIBLE
        }
        // Pending only hides the view, so any earlier text and colour stay set.
        SendingStatus.PENDING -> visibility = View.GONE
        SendingStatus.SUCCEEDED -> {
            setTextColor(context.resources.getColor(ChatColors.statusTime, null))
            text = DateUtils.formatDateTime(context, message.createdAt, DateUtils.FORMAT_SHOW_TIME)
            visibility = View.VISIBLE
        }
        else -> {}
    }
}

fun TextView.bindMessageBackground(message: BaseMessage) {
    text = message.message
    when (message.sendingStatus) {
        // Failed and succeeded share the sent tint; statuses other than these three leave the tint
        // unchanged.
        SendingStatus.PENDING -> backgroundTintList = ColorStateList.valueOf(context.resources.getColor(ChatColors.bubblePending, null))
        SendingStatus.FAILED,
        SendingStatus.SUCCEEDED -> backgroundTintList = ColorStateList.valueOf(context.resources.getColor(ChatColors.bubbleSent, null))
        else -> {}
    }
}

fun TextView.bindSentTime(message: BaseMessage) {
    if (message.sendingStatus == SendingStatus.SUCCEEDED) visibility = View.VISIBLE else visibility = View.GONE
    // The time text is set even when the view is hidden.
    text = DateUtils.formatDateTime(context, message.createdAt, DateUtils.FORMAT_SHOW_TIME)
}

fun CardView.setFileCardHeight(fileMessage: FileMessage) {
    // 150dp when the first thumbnail is not taller than it is wide, otherwise 250dp
    val height =
        if (fileMessage.thumbnails.isNotEmpty() && fileMessage.thumbnails[0].realHeight <= fileMessage.thumbnails[0].realWidth) {
            // For example, an 800 wide by 600 high thumbnail gives 150, while an empty thumbnail
            // list gives 250.
            150f
        } else {
            250f
        }

    // Converts dp to pixels; at density 2.0, 150dp becomes 300px, and toInt truncates any
    // fraction.
    layoutParams.height = TypedValue.applyDimension(
        TypedValue.COMPLEX_UNIT_DIP,
        height,
        context.resources.displayMetrics
    ).toInt()
}
