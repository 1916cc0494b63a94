/*
 * Entry point that Hilt_WebFragment casts the fragment component to before injecting.
 */
package com.nortavo.neighborfavor.runner.feature.web;

public interface WebFragmentInjector {
    void injectWebFragment(WebFragment arg);
}
