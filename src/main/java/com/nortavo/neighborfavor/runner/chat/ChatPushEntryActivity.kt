package com.nortavo.neighborfavor.runner.chat

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nortavo.neighborfavor.runner.base.FavorApp
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup.LaunchActivity
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.mvp.model.managers.assignments.AssignmentStateManager

/**
 * Opened from a chat push: with a valid session it opens the favor's chat, otherwise the launch
 * screen. It shows nothing itself.
 */
class ChatPushEntryActivity : Hilt_ChatPushEntryActivity() {

    @JvmField
    var accountManager: AccountManager? = null

    @JvmField
    var assignmentStateManager: AssignmentStateManager? = null

    @JvmField
    var favorApp: FavorApp? = null

    override fun getLayoutResId(): Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val favorId = intent.getStringExtra(KEY_FAVOR_ID)
        if (accountManager?.hasValidSession() == true && !favorId.isNullOrEmpty()) {
            startActivity(ChatChannelActivity.createPushIntent(this, favorId, true))
        } else {
            LaunchActivity.start(this)
        }
        finish()
    }

    companion object {
        private const val KEY_FAVOR_ID = "favor_id"

        @JvmStatic
        fun createIntent(context: Context, favorId: String): Intent =
            Intent(context, ChatPushEntryActivity::class.java).putExtra(KEY_FAVOR_ID, favorId)
    }
}
