/*
 * Binds the activity's toolbar, progress container and WebView from a root view, and clears the
 * same three fields on unbind.
 */
package com.nortavo.neighborfavor.runner.mvp.view.web;

import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.nortavo.neighborfavor.runner.R;

public class DocSignWebviewActivity_ViewBinding implements Unbinder {
    private DocSignWebviewActivity target;

    public DocSignWebviewActivity_ViewBinding(DocSignWebviewActivity target, View source) {
        this.target = target;

        // Each lookup throws when the id is missing or the view has the wrong type, naming the
        // field in the message.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.progressBar = Utils.findRequiredView(source, R.id.progress_bar_container, "field 'progressBar'");
        target.webView = Utils.findRequiredViewAsType(source, R.id.web_view, "field 'webView'", WebView.class);
    }

    @Override
    public void unbind() {
        DocSignWebviewActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.progressBar = null;
        target.webView = null;
    }
}
