/*
 * Contract the Hilt component implements to inject a HelpWebFragment's fields.
 */
package com.nortavo.neighborfavor.runner.feature.help;

public interface HelpWebFragmentInjector {
    void injectHelpWebFragment(HelpWebFragment fragment);
}
