/*
 * Hosts the verify-items screen under a back-arrow toolbar and closes itself in several cases:
 * when the interactor is not running at creation, when the up button is pressed, when a favor
 * refresh event arrives, or when an item verification succeeds. Events arrive on the main thread
 * through the injected EventBus, which is also handed to the base class as its managed bus. A
 * refresh event starts a background favor fetch and finishes the screen without waiting for the
 * result. Title events rename the toolbar, and each start sets the light or dark style of the
 * system bars from the current dark-mode state.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.receipt

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.core.view.WindowInsetsControllerCompat
import com.google.android.material.appbar.MaterialToolbar
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.deprecated.datalayer.favor_stage.FavorStageResolver
import com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.main.TitleUpdateEvent
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager
import com.nortavo.neighborfavor.runner.utils.DarkModeChecker
import dagger.hilt.android.AndroidEntryPoint
import app.sync.FavorRefreshEvent
import javax.inject.Inject
import org.greenrobot.eventbus.ThreadMode
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import com.nortavo.neighborfavor.runner.utils.LogHelper
import rx.schedulers.Schedulers
@AndroidEntryPoint
class LegacyReceiptActivity : Hilt_LegacyReceiptActivity() {

    @Inject lateinit var accountManager: AccountManager
    @Inject lateinit var eventBus: EventBus
    @Inject lateinit var favorStageResolver: FavorStageResolver
    @Inject lateinit var nightModeUtils: DarkModeChecker

    private lateinit var toolbar: MaterialToolbar

    override fun getLayoutResId(): Int = R.layout.activity_receipt

    override fun getEventName(): String? = null

    override fun getScreenId2(): String? = null

    override fun createManagedEventBus(): EventBus = eventBus

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Returning early skips setupToolbar, so toolbar is assigned and the fragment is added
        // only when the interactor is active.
        if (!ensureInteractorRunning()) {
            return
        }

        setupToolbar()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {

            // The toolbar's up arrow arrives as android.R.id.home; returning true marks the click
            // as handled.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshEvent(event: FavorRefreshEvent?) {

        // The fetch runs on the io scheduler with its result ignored and failures only logged;
        // finish() runs right away, so the screen closes while the fetch may still be in flight.
        favorRepository.fetchFavors()
            .subscribeOn(Schedulers.io())
            .subscribe({}, { LogHelper.logException(it, "Favor refresh failed") })

        finish()
    }

    override fun onStart() {
        super.onStart()
        applySystemBarStyle()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onTitleUpdateEvent(event: TitleUpdateEvent) {

        val title = event.title.takeIf(String::isNotEmpty) ?: ""

        // Relies on toolbar having been assigned in setupToolbar.
        toolbar.title = title
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onVerifyItemSuccessfulEvent(event: VerifyItemSuccessfulEvent?) {
        finish()
    }

    private fun setupToolbar() {

        toolbar = initToolbar(R.id.toolbar)

        supportActionBar?.apply {

            setHomeAsUpIndicator(R.drawable.ic_back)

            setDisplayHomeAsUpEnabled(true)
        }

        // The fragment is added only after the action bar is configured.
        showVerifyItemsFragment()
    }

    private fun showVerifyItemsFragment() {

        // No fragment transaction is started once the activity is finishing.
        if (isFinishing) {
            return
        }

        // replace with a fixed tag swaps out any fragment already in activity_content, so a second
        // call does not stack a second copy.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.activity_content,
                VerifyItemsListFragment.newInstance(),
                FRAGMENT_ID_VERIFY_ITEMS
            ).commit()
    }

    private fun applySystemBarStyle() {

        // Skipped while finishing so no window styling is done on a closing screen.
        if (isFinishing) return

        val decorView = findViewById<View>(android.R.id.content)!!

        val controller = WindowInsetsControllerCompat(window, decorView)

        // Light-appearance bars (dark icons) are requested only when dark mode is off, and the
        // same for the navigation bar below.
        controller.setAppearanceLightStatusBars(!nightModeUtils.isDarkMode(this))
        controller.setAppearanceLightNavigationBars(!nightModeUtils.isDarkMode(this))
    }

    /** Finishes the activity and returns false unless the interactor reports it is running. */
    private fun ensureInteractorRunning(): Boolean {

        if (!isRunningInteractor.isActive()) {
            finish()
            return false
        }

        return true
    }

    companion object {

        /**
         * The fragment tag is the fragment class's simple name.
         */
        private val FRAGMENT_ID_VERIFY_ITEMS = VerifyItemsListFragment::class.java.simpleName

        /**
         * Launches this screen with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {

            val intent = Intent(activity, LegacyReceiptActivity::class.java)

            activity.startActivity(intent)
        }
    }
}
