/*
 * Declares one inject method that takes an EditMessageTemplateFragment as its injection entry
 * point.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface EditMessageTemplateFragmentComponent {
	void inject(EditMessageTemplateFragment fragment);
}
