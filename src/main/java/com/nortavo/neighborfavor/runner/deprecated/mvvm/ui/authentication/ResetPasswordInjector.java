/*
 * Declares the single method that fills a ResetPasswordFragment's injected fields.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

public interface ResetPasswordInjector {

    void inject(ResetPasswordFragment resetPasswordFragment);
}
