/*
 * Contract the Hilt component implements to inject a HelpWebActivity's fields.
 */
package com.nortavo.neighborfavor.runner.feature.help;

public interface HelpWebActivityInjector {
    void injectHelpWebActivity(HelpWebActivity activity);
}
