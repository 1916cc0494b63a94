/*
 * Entry point that Hilt_EarningsWebFragment casts the component to when injecting an
 * EarningsWebFragment.
 */
package com.nortavo.neighborfavor.runner.feature.web;

public interface EarningsWebFragmentInjector {
    void injectEarningsWebFragment(EarningsWebFragment arg);
}
