package app.chat2

import com.nortavo.neighborfavor.runner.R

/** The drawable resources of the chat screens. */
object ChatDrawables {
    val emptyViewIcon = R.drawable.empty_chat
}
