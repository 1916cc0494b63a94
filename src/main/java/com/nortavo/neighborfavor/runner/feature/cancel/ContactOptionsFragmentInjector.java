package com.nortavo.neighborfavor.runner.feature.cancel;

/**
 * Injects the fields of a ContactOptionsFragment; the fragment component implements it.
 */
public interface ContactOptionsFragmentInjector {
  void inject(ContactOptionsFragment instance);
}
