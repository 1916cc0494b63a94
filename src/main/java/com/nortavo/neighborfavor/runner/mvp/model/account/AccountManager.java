/*
 * Keeps the locally stored user account in step with the selected market and answers session and
 * upgrade checks. The constructor subscribes to the market repository's stream. Each non-null
 * market is copied onto the current user as its market id, and the user is saved back through the
 * user manager. The current user is always located by the user id held in the preference store. A
 * valid session needs both that stored user and a non-empty API token from encrypted preferences.
 */
package com.nortavo.neighborfavor.runner.mvp.model.account;

import rx.Observable;
import rx.Subscriber;
import android.content.Context;
import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.feature.run.domain.Market;
import com.nortavo.neighborfavor.runner.mvp.model.EncryptedPreferencesManager;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.repository.MarketRepository;
import com.nortavo.neighborfavor.runner.utils.LogHelper;

import user.User2;

public class AccountManager {

    private static final String TAG = "AccountManager";
    private final PreferenceStore preferencesManager;
    private final MarketRepository marketRepository;
    private final UserManager2 userManager;
    private final EncryptedPreferencesManager encryptedPreferencesManager;

    public AccountManager(
            PreferenceStore preferencesManager,
            UserManager2 userManager,
            MarketRepository marketRepository,
            EncryptedPreferencesManager encryptedPreferencesManager
    ) {
        this.preferencesManager = preferencesManager;
        this.marketRepository = marketRepository;
        this.userManager = userManager;
        this.encryptedPreferencesManager = encryptedPreferencesManager;

        // The subscription starts as soon as the object is built, so market changes are applied
        // from construction onward; the returned subscription is not kept, so it is never
        // unsubscribed here.
        subscribeToRuns();
    }

    /**
     * Filter predicate that drops null markets before they reach applyRun.
     */
    private static Boolean isRunPresent(Market market) {
        return market != null;
    }

    private void applyRun(Market market) {
        User2 user = getCurrentUser();

        // A market that arrives while no user is stored is dropped, not queued for later.
        if (user == null || market == null) {
            return;
        }

        user.setMarketId(market.getId());
        saveUser(user);
    }

    private void subscribeToRuns() {
        marketRepository.getMarketObservable()
                .filter(AccountManager::isRunPresent)
                .subscribe(new Subscriber<Market>() {
                    @Override
                    public void onNext(Market market) {
                        applyRun(market);
                    }

                    @Override
                    public void onCompleted() {
                        // No-op
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        // Errors are only logged; under Rx rules the stream ends after onError, so
                        // markets emitted afterwards are no longer applied to the user.
                        LogHelper.logThrowable(TAG, throwable);
                    }
                });
    }

    /**
     * Gets current user. If not user stored locally, will return null.
     * To fetch user, use {@link AccountManager#fetchCurrentUser()}
     */
    public User2 getCurrentUser() {
        String uid = preferencesManager.getAccountUserIdPreference().get();

        // No stored user id means no local user, so null is returned without asking the user
        // manager.
        if (uid == null) {
            return null;
        }

        return userManager.readUser(uid);
    }

    public Observable<User2> fetchCurrentUser() {
        // Unlike getCurrentUser, a null id is passed straight to the user manager; what happens
        // then is up to that call.
        return userManager.getUserDeferred(preferencesManager.getAccountUserIdPreference().get());
    }

    /**
     * Checks whether it is necessary to force app update.
     */
    public boolean isForceUpgrade(Context context) {
        // Reads the flag from the default shared preferences rather than the injected preference
        // store, and returns false when it was never set.
        return android.preference.PreferenceManager.getDefaultSharedPreferences(context).getBoolean("FORCE_UPGRADE_PREFERENCE", false);
    }

    public boolean hasValidSession() {
        // Both conditions must hold: a stored user with an empty or missing token, or a token
        // without a stored user, counts as no session.
        return getCurrentUser() != null && !TextUtils.isEmpty(encryptedPreferencesManager.getApiToken());
    }

    public void saveUser(User2 user) {
        userManager.storeUser2(user);
    }

}
