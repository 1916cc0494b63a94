/*
 * Declares the entry point that injects dependencies into a MessageTemplateListFragment, on top of
 * its generated injector.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface MessageTemplateListFragmentComponent extends MessageTemplateListFragment_GeneratedInjector {
	void inject(MessageTemplateListFragment fragment);
}
