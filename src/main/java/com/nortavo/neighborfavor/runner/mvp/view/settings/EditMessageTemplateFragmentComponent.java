/*
 * Declares the entry point that injects dependencies into an EditMessageTemplateFragment, on top
 * of its generated injector interface.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface EditMessageTemplateFragmentComponent extends EditMessageTemplateFragment_GeneratedInjector {
	void inject(EditMessageTemplateFragment fragment);
}
