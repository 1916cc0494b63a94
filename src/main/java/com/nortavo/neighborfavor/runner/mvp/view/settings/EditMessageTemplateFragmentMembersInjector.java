/*
 * Sets dependencies straight into an EditMessageTemplateFragment's fields. The provider fields
 * list the dependencies the fragment is built with: account, favor and market repositories,
 * analytics and preference storage. Only the timestamps preference has an injection method here.
 * Because the assignment is made directly, the fragment's field must stay visible within this
 * package.
 */
package com.nortavo.neighborfavor.runner.mvp.view.settings;

import javax.inject.Provider;

import preferences.Preference;

import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

import java.util.Set;

public final class EditMessageTemplateFragmentMembersInjector {
	private Provider<AccountManager> accountManagerProvider;
	private Provider<FavorRepository> favorRepositoryProvider;
	private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;
	private Provider<MarketRepository> marketRepositoryProvider;
	private Provider<PreferenceStore> preferencesManagerProvider;
	private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;
	private Provider<Preference<Set<String>>> timestampsPreferenceProvider;

	/**
	 * Replaces whatever preference the fragment held; no null check is made, so a null argument
	 * leaves the fragment with a null field.
	 */
	public static void injectTimestampsPreference(EditMessageTemplateFragment fragment,
			Preference<Set<String>> timestampsPreference) {
		fragment.timestampsPreference = timestampsPreference;
	}
}
