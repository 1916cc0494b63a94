/*
 * Contract the fragment's generated component is cast to for injection.
 */
package com.nortavo.neighborfavor.runner.profile;

public interface ReferralFragmentInjector {
    void inject(ReferralFragment instance);
}
