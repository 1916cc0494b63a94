/*
 * Connects WebFragment's progress bar and web view to views found by id in an inflated tree, and
 * releases them again. The constructor fills both fields, and unbind clears them along with its
 * own reference to the fragment, so a second unbind throws IllegalStateException.
 */
package com.nortavo.neighborfavor.runner.feature.web;

import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class WebFragment_ViewBinding implements Unbinder {
  private WebFragment target;

  public WebFragment_ViewBinding(WebFragment target, View source) {
    this.target = target;

    // The optional lookup leaves the field null instead of failing when the id is absent, so the
    // fragment must cope with a missing progress bar or web view.
    target.progressBar = Utils.findOptionalViewAsType(source, R.id.progress_horizontal, "field 'progressBar'", ProgressBar.class);
    target.webView = Utils.findOptionalViewAsType(source, R.id.swipe_refresh_web_view, "field 'webView'", WebView.class);
  }

  @Override
  public void unbind() {
    WebFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before the fields makes any later unbind hit the null check above.
    this.target = null;

    target.progressBar = null;
    target.webView = null;
  }
}
