package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.startup

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.BaseActivity
import com.nortavo.neighborfavor.runner.mvp.view.SplashScreenActivity
import org.greenrobot.eventbus.EventBus

/**
 * The launcher and the target of every restart and notification tap. It shows nothing: it hands
 * over to the startup launcher (the splash checks by default) and finishes.
 */
class LaunchActivity : Hilt_LaunchActivity() {

    @JvmField
    var mStartupLauncher: StartupNavigator? = null

    override fun getLayoutResId(): Int = 0

    override fun getEventName(): String? = null

    override fun getScreenId2(): String? = null

    override fun createManagedEventBus(): EventBus? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (mStartupLauncher ?: SplashNavigator).navigate(this)
        finish()
    }

    /** Opens the splash screen, which runs the start-up checks. */
    object SplashNavigator : StartupNavigator {
        override fun navigate(activity: Activity) {
            activity.startActivity(Intent(activity, SplashScreenActivity::class.java))
        }
    }

    companion object {

        /** An intent that starts the app afresh, as from the launcher. */
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, LaunchActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)

        @JvmStatic
        fun create(context: Context): Intent = createIntent(context)

        /** Restarts the app's screens from the launcher; the calling screen stays to be finished. */
        @JvmStatic
        fun start(activity: Activity) {
            activity.startActivity(createIntent(activity))
        }
    }
}
