/*
 * Sets the event bus, the timestamps preference and the list view model straight into a
 * MessageTemplateListFragment's fields. The provider fields name the wider set of dependencies the
 * fragment is built with. Each static method writes one field with no checks, so the order of
 * calls does not matter. Each target field must remain accessible from this package.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import javax.inject.Provider;

import preferences.Preference;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;

import java.util.Set;

import org.greenrobot.eventbus.EventBus;

public final class MessageTemplateListFragmentMembersInjector {
	private Provider<AccountManager> accountManagerProvider;
	private Provider<EventBus> eventBusProvider;
	private Provider<MarketRepository> marketRepositoryProvider;
	private Provider<PreferenceStore> preferencesManagerProvider;
	private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
	private Provider<Preference<Set<String>>> timestampsPreferenceProvider;
	private Provider<MessageTemplateListViewModel> viewModelProvider;

	/**
	 * Assigns the bus instance the fragment will use.
	 */
	public static void injectEventBus(MessageTemplateListFragment fragment, EventBus eventBus) {
		fragment.eventBus = eventBus;
	}

	public static void injectTimestampsPreference(MessageTemplateListFragment fragment,
			Preference<Set<String>> timestampsPreference) {
		fragment.timestampsPreference = timestampsPreference;
	}

	/**
	 * Assigns the view model that drives template syncing and errors for the fragment.
	 */
	public static void injectViewModel(MessageTemplateListFragment fragment,
			MessageTemplateListViewModel viewModel) {
		fragment.viewModel = viewModel;
	}
}
