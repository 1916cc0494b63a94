/*
 * Holds Provider fields for MessageTemplateListFragment's dependencies and exposes static setters.
 * These assign the event bus, the timestamps preference and the view model into the fragment's
 * package-visible fields.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import javax.inject.Provider;

import Y3.e_2;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import java.util.Set;

import qk.c_2;

public final class MessageTemplateListFragmentMembersInjector {
	private Provider<AccountManager> accountManagerProvider;
	private Provider<c_2> eventBusProvider;
	private Provider<MarketRepository> marketRepositoryProvider;
	private Provider<PreferenceStore> preferencesManagerProvider;
	private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
	private Provider<e_2<Set<String>>> timestampsPreferenceProvider;
	private Provider<MessageTemplateListViewModel> viewModelProvider;

	/**
	 * Each setter is a bare field assignment, so the setters can run in any order and a null value
	 * is stored as is.
	 */
	public static void injectEventBus(MessageTemplateListFragment fragment, c_2 eventBus) {
		fragment.eventBus = eventBus;
	}

	public static void injectTimestampsPreference(MessageTemplateListFragment fragment,
			e_2<Set<String>> timestampsPreference) {
		fragment.timestampsPreference = timestampsPreference;
	}

	/**
	 * This is the same MessageTemplateListViewModel type that the options bottom sheet injector
	 * sets on its sheet.
	 */
	public static void injectViewModel(MessageTemplateListFragment fragment,
			MessageTemplateListViewModel viewModel) {
		fragment.viewModel = viewModel;
	}
}
