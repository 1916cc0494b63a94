package com.nortavo.neighborfavor.runner.mvp.view.settings;

/**
 * Injects the fields of a MessageTemplateListFragment; the fragment component implements it.
 */
public interface MessageTemplateListFragment_GeneratedInjector {
  void inject(MessageTemplateListFragment instance);
}
