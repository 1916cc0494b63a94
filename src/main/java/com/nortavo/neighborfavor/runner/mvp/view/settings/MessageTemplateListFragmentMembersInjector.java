package com.nortavo.neighborfavor.runner.mvp.view.settings;

import Sg.a_2;

import Y3.e_2;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import java.util.Set;

import qk.c_2;

/**
 * Each static setter writes one dependency straight into the fragment. Those fields must be
 * visible from this package, and they stay unset until the setters run.
 */
public final class MessageTemplateListFragmentMembersInjector {
	private a_2<AccountManager> accountManagerProvider;
	private a_2<c_2> eventBusProvider;
	private a_2<MarketRepository> marketRepositoryProvider;
	private a_2<PreferenceStore> preferencesManagerProvider;
	private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
	private a_2<e_2<Set<String>>> timestampsPreferenceProvider;
	private a_2<MessageTemplateListViewModel> viewModelProvider;

	public static void injectEventBus(MessageTemplateListFragment fragment, c_2 eventBus) {
		fragment.eventBus = eventBus;
	}

	public static void injectTimestampsPreference(MessageTemplateListFragment fragment,
			e_2<Set<String>> timestampsPreference) {
		fragment.timestampsPreference = timestampsPreference;
	}

	public static void injectViewModel(MessageTemplateListFragment fragment,
			MessageTemplateListViewModel viewModel) {
		fragment.viewModel = viewModel;
	}
}
