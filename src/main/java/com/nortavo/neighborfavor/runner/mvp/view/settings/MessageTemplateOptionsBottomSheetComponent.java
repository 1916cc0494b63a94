package com.nortavo.neighborfavor.runner.mvp.view.settings;

public interface MessageTemplateOptionsBottomSheetComponent extends MessageTemplateOptionsBottomSheet_GeneratedInjector {
	/**
	 * Fills the injected fields of MessageTemplateOptionsBottomSheet.
	 */
	void inject(MessageTemplateOptionsBottomSheet sheet);
}
