package com.nortavo.neighborfavor.runner.mvp.view.settings;

import Sg.a_2;

import Y3.e_2;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

import java.util.Set;

/**
 * Holds providers for the fragment's dependencies. Only the timestamps preference has a setter
 * here.
 */
public final class EditMessageTemplateFragmentMembersInjector {
	private a_2<AccountManager> accountManagerProvider;
	private a_2<FavorRepository> favorRepositoryProvider;
	private a_2<AnalyticsManager> firebaseAnalyticsPlatformProvider;
	private a_2<MarketRepository> marketRepositoryProvider;
	private a_2<PreferenceStore> preferencesManagerProvider;
	private a_2<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
	private a_2<e_2<Set<String>>> timestampsPreferenceProvider;

	/**
	 * Writes the field directly, so it must be visible from this package. It stays unset until
	 * this runs.
	 */
	public static void injectTimestampsPreference(EditMessageTemplateFragment fragment,
			e_2<Set<String>> timestampsPreference) {
		fragment.timestampsPreference = timestampsPreference;
	}
}
