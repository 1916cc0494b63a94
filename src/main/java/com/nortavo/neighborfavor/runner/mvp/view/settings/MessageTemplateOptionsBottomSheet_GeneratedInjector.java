package com.nortavo.neighborfavor.runner.mvp.view.settings;

/**
 * Injects the fields of a MessageTemplateOptionsBottomSheet; the fragment component implements it.
 */
public interface MessageTemplateOptionsBottomSheet_GeneratedInjector {
  void inject(MessageTemplateOptionsBottomSheet instance);
}
