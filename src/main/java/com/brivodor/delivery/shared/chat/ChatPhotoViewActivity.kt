/*
 * Builds the launch Intent for a photo viewer that subclasses the UIKit PhotoViewActivity. It
 * copies values read from a FileMessage, plus the channel type, into string-keyed extras that the
 * parent activity reads back by those keys.
 */
package com.brivodor.delivery.shared.chat

import android.content.Context
import android.content.Intent
import com.sendbird.android.channel.ChannelType
import com.sendbird.uikit.activities.PhotoViewActivity
import app.message2.FileMessage

class ChatPhotoViewActivity : PhotoViewActivity() {
    companion object {
        fun createIntent(
            context: Context,
            channelType: ChannelType,
            message: FileMessage,
        ): Intent {
            val intent = Intent(context, ChatPhotoViewActivity::class.java)
            intent.putExtra("KEY_MESSAGE_ID", message.M())
            intent.putExtra("KEY_MESSAGE_FILENAME", message.i1())
            intent.putExtra("KEY_CHANNEL_URL", message.v())
            intent.putExtra("KEY_IMAGE_URL", message.q1())
            intent.putExtra("KEY_IMAGE_PLAIN_URL", message.j1())
            intent.putExtra("KEY_REQUEST_ID", message.c0())
            intent.putExtra("KEY_MESSAGE_MIMETYPE", message.o1())
            intent.putExtra("KEY_MESSAGE_CREATEDAT", message.x())
            // When e0() is null, the sender-id extra falls back to 0. In that case the next line
            // stores a null sender name.
            intent.putExtra("KEY_SENDER_ID", if (message.e0() == null) 0 else message.e0()?.h())
            intent.putExtra("KEY_MESSAGE_SENDER_NAME", message.e0()?.e())
            intent.putExtra("KEY_CHANNEL_TYPE", channelType)
            // This is a constant false, so every viewer opened through this factory gets the
            // message flagged as not deletable.
            intent.putExtra("KEY_DELETABLE_MESSAGE", false)
            return intent
        }
    }
}
