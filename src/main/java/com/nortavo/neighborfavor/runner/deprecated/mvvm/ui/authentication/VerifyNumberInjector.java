/*
 * Declares the single method that injects a VerifyNumberActivity's fields.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.authentication;

public interface VerifyNumberInjector {

    void inject(VerifyNumberActivity verifyNumberActivity);
}
