/*
 * Contract the fragment's generated component is cast to for injection.
 */
package com.nortavo.neighborfavor.runner.profile;

public interface EditProfileFragmentInjector {
    void inject(EditProfileFragment instance);
}
