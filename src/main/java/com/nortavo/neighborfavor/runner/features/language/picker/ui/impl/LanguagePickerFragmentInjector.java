package com.nortavo.neighborfavor.runner.features.language.picker.ui.impl;

/**
 * The result of generatedComponent() must implement this interface, or the cast in injectIfNeeded
 * fails.
 */
public interface LanguagePickerFragmentInjector {
  /**
   * Injects dependencies into the given fragment.
   */
  void inject(LanguagePickerFragment languagepickerFragment);
}
