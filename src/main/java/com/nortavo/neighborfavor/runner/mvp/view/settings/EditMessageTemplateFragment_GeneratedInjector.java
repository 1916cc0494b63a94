package com.nortavo.neighborfavor.runner.mvp.view.settings;

/**
 * Injects the fields of an EditMessageTemplateFragment; the fragment component implements it.
 */
public interface EditMessageTemplateFragment_GeneratedInjector {
  void inject(EditMessageTemplateFragment instance);
}
