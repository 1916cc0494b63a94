/*
 * Hosts a help web page in a container under a toolbar. Callers build the launching Intent with
 * createIntent or createIntentWithTitle, which store the url, title and navigation icon as extras.
 * onCreate reads these back to create the fragment and configure the toolbar. A missing title
 * makes toolbar setup throw.
 */
package com.nortavo.neighborfavor.runner.feature.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.Toolbar
import butterknife.BindView
import butterknife.ButterKnife
import com.nortavo.neighborfavor.runner.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Simple activity hosting a [HelpWebFragment] below a toolbar.
 *
 * @see HelpWebFragment
 */
@AndroidEntryPoint
class HelpWebActivity : Hilt_HelpWebActivity() {

    @BindView(R.id.toolbar) lateinit var toolbar: Toolbar

    override fun getScreenId(): String = "help_center"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Binds toolbar, which must happen before setSupportActionBar and setupToolbar use it.
        ButterKnife.bind(this)

        // The url may be null; the fragment then falls back to its default help page.
        val url = intent.getStringExtra(KEY_WEB_URL)
        val fragment = HelpWebFragment.newInstance(url)

        supportFragmentManager.beginTransaction().apply {
            // On recreation the fragment manager restores the previous fragment under the same
            // tag. Removing it in the same transaction keeps only one fragment in the container.
            supportFragmentManager.findFragmentByTag(TAG_FRAGMENT)?.let { oldFragment ->
                remove(oldFragment)
            }
            add(R.id.container, fragment, TAG_FRAGMENT)
            commit()
        }

        // Must precede setupToolbar, which reads supportActionBar and only configures the toolbar
        // when that is non-null.
        setSupportActionBar(toolbar)
        setupToolbar(toolbar)
    }

    private fun setupToolbar(toolbar: Toolbar) {
        val actionBar = supportActionBar
        if (actionBar != null) {
            val title = intent.getStringExtra(KEY_TITLE)
                ?: throw IllegalArgumentException(
                    "HelpWebActivity requires a title to be set in the bundle"
                )

            actionBar.title = title

            // Uses the back-arrow drawable when the extra is absent, the same default createIntent
            // passes.
            toolbar.setNavigationIcon(
                intent.getIntExtra(KEY_NAV_ICON_RES, R.drawable.ic_arrow_backs_24dp))
            toolbar.setNavigationOnClickListener { onBackPressed() }
        }
    }

    @LayoutRes
    override fun getLayoutResId(): Int {
        return R.layout.activity_help_web
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val itemId = item.itemId

        // Home finishes the activity, but the superclass result is still returned rather than
        // true.
        if (itemId == android.R.id.home) {
            finish()
        }

        return super.onOptionsItemSelected(item)
    }

    /** Convenience API for [HelpWebActivity]'s [Intent] Factory.  */
    companion object {
        private const val KEY_WEB_URL = "key:web_url"
        private const val KEY_TITLE = "key:title"
        private const val KEY_NAV_ICON_RES = "key:nav_icon_res"
        private const val TAG_FRAGMENT = "tag:fragment"

        /**
         * Titles the screen with the help string and uses the default back arrow.
         */
        fun createIntent(context: Context, webUrl: String?): Intent {
            val title = context.getString(R.string.help)
            return createIntentWithTitle(context, webUrl, title, R.drawable.ic_arrow_backs_24dp)
        }

        fun createIntentWithTitle(context: Context, webUrl: String?, title: String,
            @DrawableRes navIcon: Int): Intent {
            return Intent(context, HelpWebActivity::class.java).apply {
                putExtra(KEY_WEB_URL, webUrl)
                putExtra(KEY_TITLE, title)
                putExtra(KEY_NAV_ICON_RES, navIcon)
            }
        }
    }
}
