/*
 * Contract the activity's Hilt component meets, so the base class can inject
 * DocSignWebviewActivity.
 */
package com.nortavo.neighborfavor.runner.mvp.view.web;

public interface DocSignWebviewActivityInjector {
    void injectActivity(DocSignWebviewActivity docSignWebviewActivity);
}
