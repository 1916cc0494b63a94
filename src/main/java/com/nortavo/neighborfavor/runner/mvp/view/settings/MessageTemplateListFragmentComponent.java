/*
 * Declares one inject method that takes a MessageTemplateListFragment as its injection entry
 * point.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface MessageTemplateListFragmentComponent {
	void inject(MessageTemplateListFragment fragment);
}
