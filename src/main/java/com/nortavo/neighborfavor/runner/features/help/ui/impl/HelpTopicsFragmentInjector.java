/*
 * Hilt_HelpTopicsFragment.injectOnce casts its generated component to this type and calls
 * injectFragment with itself.
 */
package com.nortavo.neighborfavor.runner.features.help.ui.impl;

public interface HelpTopicsFragmentInjector {
    void injectFragment(com.nortavo.neighborfavor.runner.features.help.ui.impl.HelpTopicsFragment helpTopicsFragment);
}
