/*
 * Static setters that write dependencies straight into InstantPayFragment's fields: the in-app
 * review prompter, RunnerService, FinancialService and Gson. Each method only assigns its
 * argument, so the caller decides which instance is passed and in what order. No value is checked,
 * so whatever is passed, including null, ends up in the field.
 */
package com.nortavo.neighborfavor.runner.feature.instant_pay;

import com.google.gson.Gson;
import com.nortavo.neighborfavor.runner.mvp.model.account.AccountManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.network.service.FinancialService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.RunnerAnalyticsManager;
import com.nortavo.neighborfavor.runner.thirdparty.analytics.v3Analytics.AnalyticsManager;

import app.review.InAppReviewPrompter;

import javax.inject.Provider;

public final class InstantPayFragmentMembersInjector {

	private Provider<InAppReviewPrompter> inAppReviewUseCaseProvider;

	private Provider<PreferenceStore> preferencesManagerProvider;

	private Provider<AccountManager> accountManagerProvider;

	private Provider<Gson> gsonProvider;

	private Provider<FavorRepository> favorRepositoryProvider;

	private Provider<RunnerAnalyticsManager> runnerAnalyticsManagerProvider;

	private Provider<RunnerService> runnerServiceProvider;

	private Provider<MarketRepository> marketRepositoryProvider;

	private Provider<FinancialService> financialServiceProvider;

	private Provider<AnalyticsManager> firebaseAnalyticsPlatformProvider;

	/**
	 * Stores the prompter in inAppReviewUseCase, replacing any value already there.
	 */
	public static void injectInAppReviewUseCase(InstantPayFragment instance,
	      InAppReviewPrompter inAppReviewUseCase) {
		instance.inAppReviewUseCase = inAppReviewUseCase;
	}

	/**
	 * Assigns the service the fragment uses for runner requests. A later call overwrites the
	 * earlier one.
	 */
	public static void injectRunnerService(InstantPayFragment instance, RunnerService runnerService) {
		instance.runnerService = runnerService;
	}

	/**
	 * Sets the fragment's financialService field directly. Nothing is validated.
	 */
	public static void injectFinancialService(InstantPayFragment instance,
	      FinancialService financialService) {
		instance.financialService = financialService;
	}

	/**
	 * Hands the fragment the Gson instance it will use, so a shared configured instance can be
	 * passed in.
	 */
	public static void injectGson(InstantPayFragment instance, Gson gson) {
		instance.gson = gson;
	}
}
