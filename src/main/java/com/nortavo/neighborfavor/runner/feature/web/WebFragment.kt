/*
 * Hosts a WebView that loads its page only after an auth token exchange, then sends that token and
 * app headers with the request. onViewCreated configures the view, takes the URL from
 * getInitialUrl and subscribes to the token exchange. On success, loadPageWithHeaders runs on the
 * main thread. Subclasses supply the URL and an optional JavaScript bridge, which is attached as
 * "Android" in onStart and removed in onStop. Back presses reach goBack only while webBackCallback
 * is enabled. It starts disabled and nothing in this class enables it.
 */
package com.nortavo.neighborfavor.runner.feature.web

import android.annotation.SuppressLint
import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.URLUtil
import android.webkit.WebChromeClient
import android.webkit.WebView
import android.widget.ProgressBar
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.OnBackPressedDispatcher
import androidx.appcompat.app.AppCompatDelegate
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.Unbinder
import com.google.gson.Gson
import com.nortavo.neighborfavor.runner.R
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator
import com.nortavo.neighborfavor.runner.utils.LogHelper
import app.auth.AuthToken
import dagger.hilt.android.AndroidEntryPoint
import environment.ApiEnvironment
import javax.inject.Inject
import rx.SingleSubscriber
import rx.schedulers.Schedulers
import rx.android.schedulers.AndroidSchedulers
import rx.subscriptions.CompositeSubscription

/**
 * A web view set up with our javascript interface within titled views.
 */
@AndroidEntryPoint
open class WebFragment : Hilt_WebFragment() {

    @Inject
    lateinit var gson: Gson

    @Inject
    lateinit var dynamicSyncCoordinator: DynamicSyncCoordinator

    @Inject
    lateinit var compositeSubscription: CompositeSubscription

    @JvmField
    @BindView(R.id.swipe_refresh_web_view)
    var webView: WebView? = null

    @JvmField
    @BindView(R.id.progress_horizontal)
    var progressBar: ProgressBar? = null

    /**
     * Starts as the no-op EMPTY unbinder and is replaced by the real one in onCreateView.
     */
    private var unbinder: Unbinder = Unbinder.EMPTY

    protected var apiEnv: ApiEnvironment? = null
        private set

    var token: String? = null
        protected set

    var url: String? = null
        protected set

    /**
     * Reused for every load. The night-mode header is added or removed on each load, so a value
     * from an earlier load does not linger.
     */
    private val headers = HashMap<String, String>(INITIAL_HEADER_MAP_CAPACITY)

    /**
     * Throws if called while the view is not bound, that is before onCreateView or after
     * onDestroyView.
     */
    fun canGoBack(): Boolean = requireNotNull(webView).canGoBack()

    /**
     * Override this method to create a custom WebInterface.
     *
     * @return The RunnerToolsInterface that will be used
     */
    protected open fun createWebInterface(): RunnerToolsInterface? = null

    /**
     * Override this method to change the initial URL to load.
     *
     * @return The URL to load, based on the URL that was passed or the default set by its implementation
     */
    protected open fun getInitialUrl(): String? = arguments?.getString("url")

    fun goBack() {
        if (canGoBack()) requireNotNull(webView).goBack()
    }

    /**
     * A null preference counts as day mode, and only MODE_NIGHT_YES counts as night, so
     * follow-system and auto modes give false.
     */
    private fun isNightMode(): Boolean {
        val nightMode = preferencesManager.nightModePreference.get()
        return if (nightMode != null) {
            val nightModeKey = nightMode as Int // java.lang.Integer
            nightModeKey == AppCompatDelegate.MODE_NIGHT_YES
        } else {
            false
        }
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView() {
        val webSettings = requireNotNull(webView).settings

        // Needed for the page's scripts and for the bridge added in onStart.
        webSettings.javaScriptEnabled = true

        // use local storage
        webSettings.domStorageEnabled = true
        webSettings.allowFileAccess = true

        // Zoom controls for pinch in/out actions
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = true
        webSettings.setSupportZoom(true)
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true

        requireNotNull(webView).scrollBarStyle = View.SCROLLBARS_OUTSIDE_OVERLAY
        requireNotNull(webView).isScrollbarFadingEnabled = true

        // Provide access to progress through the views
        requireNotNull(webView).webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                updateProgressBar(newProgress)
            }
        }
        requireNotNull(webView).webViewClient = WebFragmentWebViewClient()
        // Hands page-started downloads to the system DownloadManager. Files are saved in the app's
        // external Downloads folder under a name guessed from the URL, content disposition and
        // MIME type, with a notification shown when done.
        requireNotNull(webView).setDownloadListener { url, userAgent, contentDisposition, mimetype, contentLength ->
            val request = DownloadManager.Request(Uri.parse(url))

            request.setTitle(URLUtil.guessFileName(url, contentDisposition, mimetype))

            request.setNotificationVisibility(
                DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED
            )
            request.setDestinationInExternalFilesDir(
                requireContext(), Environment.DIRECTORY_DOWNLOADS,
                URLUtil.guessFileName(url, contentDisposition, mimetype)
            )
            val dm = requireActivity().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            dm.enqueue(request)
            Toast.makeText(
                requireContext(),
                requireContext().getString(R.string.download_started),
                Toast.LENGTH_SHORT
            )
                .show()
        }
    }

    private fun updateProgressBar(progressPercent: Int) {
        // The bar hides from 90 percent on, so progress 95 hides it and 40 shows it.
        if (progressPercent >= ALMOST_DONE) {
            requireNotNull(progressBar).visibility = View.GONE
        } else {
            requireNotNull(progressBar).visibility = View.VISIBLE
        }
    }

    protected fun loadPageWithHeaders() {
        // Both token and url must be non-empty. Otherwise it logs an error and the page is never
        // loaded.
        if (token.isNullOrEmpty() || url.isNullOrEmpty()) {
            LogHelper.logError(TAG, Throwable("bad token or bad url"), "bad token or bad url")
            return
        }
        LogHelper.logMessage(url!!)
        // Sends the native-request marker, the exchanged JWT, the app version and, in night mode
        // only, an is-dark flag.
        headers[HEADER_NATIVE_REQUEST] = HEADER_VAL_NATIVE_TOKEN
        headers[HEADER_NATIVE_TOKEN] = token!!
        headers[HEADER_APP_VERSION] = "7.1.0"
        if (isNightMode()) {
            headers[HEADER_NIGHT_MODE] = "true"
        } else {
            headers.remove(HEADER_NIGHT_MODE)
        }
        requireNotNull(webView).loadUrl(url!!, headers)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Read once here, before onViewCreated calls getInitialUrl, because subclasses build their
        // URL from it.
        apiEnv = preferencesManager.apiEnvPreference.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_web, container, false)
        unbinder = ButterKnife.bind(this, view)
        return view
    }

    override fun onDestroy() {
        // Unsubscribing makes the composite drop any subscription added later. onDestroyView only
        // clears it, so a recreated view can still add new ones.
        compositeSubscription.unsubscribe()
        super.onDestroy()
    }

    override fun onDestroyView() {
        // Detaches the progress client so it no longer calls updateProgressBar once the bar is
        // unbound.
        requireNotNull(webView).webChromeClient = null
        unbinder.unbind()
        compositeSubscription.clear()
        super.onDestroyView()
    }

    override fun onStart() {
        super.onStart()
        // A new bridge is built on each start. Null means the page gets no bridge.
        val myJavascriptInterface = createWebInterface()
        if (myJavascriptInterface != null) {
            requireNotNull(webView).addJavascriptInterface(myJavascriptInterface, JAVASCRIPT_INTERFACE)
        }
    }

    override fun onStop() {
        super.onStop()
        requireNotNull(webView).removeJavascriptInterface(JAVASCRIPT_INTERFACE)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        configureWebView()
        // Get the URL
        // Takes precedence to exchange token which is required to load page
        url = getInitialUrl()
        compositeSubscription.add(
            dynamicSyncCoordinator.exchangeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .toSingle()
                .subscribe(object : SingleSubscriber<AuthToken>() {
                    // Runs on the main thread because of observeOn, as loadUrl requires.
                    override fun onSuccess(loginJson: AuthToken) {
                        token = loginJson.getJwt()
                        loadPageWithHeaders()
                    }

                    override fun onError(error: Throwable) {
                        // On failure the page stays blank, since loadPageWithHeaders is never
                        // called.
                        LogHelper.logError(TAG, error, "Failed to exchange token.")
                    }
                })
        )
        val onBackPressedDispatcher: OnBackPressedDispatcher = requireActivity().onBackPressedDispatcher
        // Tied to viewLifecycleOwner, so the callback is removed with the view and is not added
        // twice when the view is recreated.
        onBackPressedDispatcher.addCallback(
            viewLifecycleOwner, webBackCallback
        )
    }

    /**
     * Constructed disabled (false), so system back is not intercepted until a subclass enables it.
     */
    protected val webBackCallback: OnBackPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            goBack()
        }
    }

    companion object {
        private const val JAVASCRIPT_INTERFACE = "Android"
        private const val ALMOST_DONE = 90
        private const val TAG = "WebFragment"

        // headers
        private const val HEADER_NATIVE_REQUEST = "Native-Request"
        private const val HEADER_NATIVE_TOKEN = "Native-Token"
        private const val HEADER_APP_VERSION = "app-version"
        private const val HEADER_NIGHT_MODE = "is-dark"

        private const val HEADER_VAL_NATIVE_TOKEN = "favor android"

        private const val INITIAL_HEADER_MAP_CAPACITY = 3

        // arguments
        const val DYNAMIC_TITLE_KEY = "dynamicTitle"

        /**
         * Percent-encodes both values into a route, so buildWebUrl("a b", "Pay") gives
         * "/web?url=a%20b&dynamicTitle=Pay".
         */
        fun buildWebUrl(url: String, title: String): String = "/web?url=${Uri.encode(url)}&$DYNAMIC_TITLE_KEY=${Uri.encode(title)}"
    }
}
