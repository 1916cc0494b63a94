/*
 * Shows the document-signing web page in a WebView after first trading for a token that is sent as
 * a request header. onCreate sets up the toolbar, builds the page URL from the current API
 * environment, and starts the token exchange. When the exchange succeeds, the page loads with
 * JavaScript enabled. When it fails, the apply URL opens in an outside browser and the screen
 * closes. The activity returns RESULT_OK once the page navigates to a URL containing the exit
 * marker, and the pending exchange is cancelled in onDestroy.
 */
package com.nortavo.neighborfavor.runner.mvp.view.web;

import rx.android.schedulers.AndroidSchedulers;
import environment.ApiEnvironment;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nortavo.neighborfavor.runner.R;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.utils.Constants;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import java.util.HashMap;
import java.util.Map;

import rx.Subscription;
import rx.schedulers.Schedulers;

public class DocSignWebviewActivity extends Hilt_DocSignWebviewActivity {

    public static Intent createIntent(Context context) {
        return new Intent(context, DocSignWebviewActivity.class);
    }

    /**
     * Appended straight to the host URL with no separator added here.
     */
    private static final String PATH_DOC_SIGNING = "signDocuments";
    /**
     * Matched as a plain substring anywhere in a navigated URL, path or query alike.
     */
    private static final String ARG_MOBILE_EXIT = "mobileexit";

    /**
     * Written by the injector before the body of onCreate runs; used only to start the token
     * exchange.
     */
    DynamicSyncCoordinator syncCoordinator;
    PreferenceStore preferencesManager;

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.progress_bar_container)
    View progressBar;
    @BindView(R.id.web_view)
    WebView webView;

    /**
     * Holds the JWT from the exchange and is sent as the Native-Token header.
     */
    private String v6Token;
    private String url;
    /**
     * Kept so onDestroy can cancel an exchange that is still running, stopping callbacks from
     * reaching a destroyed activity.
     */
    private Subscription tokenSubscription;

    @Override
    protected int getLayoutResId() {
        return R.layout.web_view;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The base class injects fields during super.onCreate, so syncCoordinator is set by the
        // time the exchange starts below.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.web_view);
        ButterKnife.bind(this);

        toolbar.setTitle(getString(R.string.title_document_signing));
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeAsUpIndicator(R.drawable.ic_back_arrow_blue);

        url = Constants.getPlatformHostUrl(ApiEnvironment.get(this).getName()) + PATH_DOC_SIGNING;

        // The request runs on an IO thread, and both callbacks run on the main thread, so they can
        // touch views directly.
        tokenSubscription = syncCoordinator.exchangeToken()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::onTokenReceived, this::onTokenError);
    }

    private void onTokenReceived(app.auth.AuthToken authToken) {
        v6Token = authToken.getJwt();
        loadSigningPage();
    }

    private void onTokenError(Throwable throwable) {
        LogHelper.logException(throwable, "Unable to get exchange token");
        // There is no retry: any exchange error sends the user to the browser and closes this
        // screen.
        openInBrowser();
    }

    private void loadSigningPage() {
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Navigating to the exit marker means the signing flow is done.
                if (url.contains(ARG_MOBILE_EXIT)) {
                    // For example, a redirect to a URL whose query holds mobileexit=1 reports
                    // RESULT_OK and closes. Returning true keeps the WebView from loading that
                    // URL.
                    setResult(Activity.RESULT_OK);
                    finish();
                    return true;
                }

                return super.shouldOverrideUrlLoading(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int progress) {
                // The progress container is hidden the first time a page reaches 100 and is never
                // shown again for later navigations.
                if (progress == 100) progressBar.setVisibility(View.GONE);
            }
        });
        webView.getSettings().setJavaScriptEnabled(true);
        Map<String, String> headers = new HashMap<>();
        headers.put("Native-Request", "favor android");
        // These headers go only with this loadUrl request, not with links the page follows
        // afterwards.
        headers.put("Native-Token", v6Token);
        webView.loadUrl(url, headers);
    }

    private void openInBrowser() {
        String applyUrl = Constants.getApplyUrl(ApiEnvironment.get(this).getName());
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(applyUrl)));

        // Closing here keeps this empty screen from staying behind the browser.
        finish();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The back arrow closes without setting a result, so the caller gets the default
        // RESULT_CANCELED.
        if (android.R.id.home == item.getItemId()) {
            finish();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        if (tokenSubscription != null) {
            tokenSubscription.unsubscribe();
        }
        super.onDestroy();
    }

    @Override
    public String getScreenId2() {
        return null;
    }
}
