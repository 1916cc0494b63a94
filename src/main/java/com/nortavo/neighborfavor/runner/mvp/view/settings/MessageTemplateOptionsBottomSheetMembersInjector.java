/*
 * Holds Provider fields for the options bottom sheet's dependencies and exposes static setters.
 * These assign the PreferenceStore and the MessageTemplateListViewModel straight into the sheet's
 * fields, with no null check.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import javax.inject.Provider;

import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;

public final class MessageTemplateOptionsBottomSheetMembersInjector {
	private Provider<PreferenceStore> preferencesManagerProvider;
	private Provider<MessageTemplateListViewModel> viewModelProvider;

	public static void injectPreferencesManager(MessageTemplateOptionsBottomSheet sheet,
			PreferenceStore preferencesManager) {
		sheet.preferencesManager = preferencesManager;
	}

	public static void injectViewModel(MessageTemplateOptionsBottomSheet sheet,
			MessageTemplateListViewModel viewModel) {
		sheet.viewModel = viewModel;
	}
}
