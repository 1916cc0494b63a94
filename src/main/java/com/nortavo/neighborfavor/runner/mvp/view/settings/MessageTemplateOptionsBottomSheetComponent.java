/*
 * Declares one inject method that takes a MessageTemplateOptionsBottomSheet as its injection entry
 * point.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface MessageTemplateOptionsBottomSheetComponent {
	void inject(MessageTemplateOptionsBottomSheet sheet);
}
