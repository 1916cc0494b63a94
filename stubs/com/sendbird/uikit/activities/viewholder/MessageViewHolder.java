// Stand-in for the chat UIKit's message row holder (com.sendbird.uikit.activities.viewholder.MessageViewHolder,
// obfuscated b_2 in the tree), written from the app's chat row holders and adapter: a row binds a message of a
// channel, may show its reactions, and names the views a tap or long press is taken from.
package com.sendbird.uikit.activities.viewholder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.sendbird.android.channel.BaseChannel;

import java.util.List;
import java.util.Map;

import app.message2.BaseMessage;
import app.message2.Reaction;
import chat.emoji.EmojiReactionClickListener;
import chat.emoji.EmojiReactionLongClickListener;
import chat.params.MessageListParams;

public abstract class MessageViewHolder extends RecyclerView.ViewHolder {
    public MessageViewHolder(@NonNull View view) {
        super(view);
    }

    /** Shows [message] of [channel] in this row. */
    public abstract void bind(@NonNull BaseChannel channel, @NonNull BaseMessage message, @NonNull MessageListParams params);

    /** Shows the message's reactions; rows without reactions leave this empty. */
    public abstract void setEmojiReaction(@NonNull List<Reaction> reactionList,
                                          @Nullable EmojiReactionClickListener<String> emojiReactionClickListener,
                                          @Nullable EmojiReactionLongClickListener<String> emojiReactionLongClickListener,
                                          @Nullable View.OnClickListener moreButtonClickListener);

    /** The views of this row that take taps and long presses, by name. */
    @NonNull
    public abstract Map<String, View> getClickableViewMap();
}
