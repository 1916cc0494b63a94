/*
 * Loads a runner from the API or, when no network sync is done, from the local user store.
 * performSync fetches by the id in PARAM_USER_ID on the computation scheduler and sets that id as
 * the Crashlytics user id when it is non-null. It then zips the runner's user flags with the
 * stored user to produce an API resource. performEmptySync skips the network and wraps the stored
 * user as a cache resource.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import androidx.annotation.NonNull;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.schedulers.Schedulers;

import app.sync.ApiResource;
import app.sync.CacheResource;
import app.sync.FetchPolicy;
import app.sync.Resource;

import user.User2;
import user.UserFlags;

@Deprecated
public class FetchUserExpert extends BaseSyncExpert<User2> {

    public static final String PARAM_USER_ID = "userId";

    private final ApiV5GsonService apiV5GsonService;
    private final EventBus eventBus;
    private final DynamicSyncCoordinator dynamicSyncCoordinator;
    private final UserManager2 userManager;

    public FetchUserExpert(@NonNull ApiV5GsonService apiV5GsonService,
                           @NonNull EventBus eventBus, @NonNull
                           DynamicSyncCoordinator dynamicSyncCoordinator,
                           @NonNull UserManager2 userManager) {
        this.apiV5GsonService = apiV5GsonService;
        this.eventBus = eventBus;
        this.dynamicSyncCoordinator = dynamicSyncCoordinator;
        this.userManager = userManager;
    }

    /**
     * A null stored user still yields a resource, with version 0 in place of a cached time.
     */
    private static Resource<User2> toUserResult(User2 user) {
        final long version = (user == null ? 0 : user.getCachedAt());
        return CacheResource.ofResource(user, version);
    }

    private static Resource<User2> toRunnerResult(UserFlags userFlags, User2 runner) {
        //TODO: Do something with the user flags
        return ApiResource.ofResource(runner, runner.getCachedAt());
    }

    /**
     * As in the name edit expert, the result wraps the user that userManager loads by the fetched
     * runner's id, not the API object. It is emitted only once both the flags and the stored user
     * have emitted.
     */
    private Observable<Resource<User2>> fetchRunnerAndSync(String sessionId, User2 runner) {
        if (sessionId != null) {
            FirebaseCrashlytics.getInstance().setUserId(sessionId);
        }

        return Observable.zip(dynamicSyncCoordinator.loadUserFlags(runner),
                userManager.getUserDeferred(runner.getId()),
                FetchUserExpert::toRunnerResult);
    }

    @Override
    public Observable<Resource<User2>> performSync(FetchPolicy fetchPolicy) {
        // The user id parameter is passed to the API and to Crashlytics under the name sessionId.
        final String sessionId = (String)mParameters.getString(PARAM_USER_ID);
        return apiV5GsonService.getRunner(sessionId)
                .subscribeOn(Schedulers.computation())
                .flatMap(user -> fetchRunnerAndSync(sessionId, user))
                .doOnError(this::handleError);
    }

    @Override
    public Observable<Resource<User2>> performEmptySync() {
        final String userId = mParameters.getString(PARAM_USER_ID);
        return userManager.getUserDeferred(userId).map(user -> toUserResult(user));
    }

    /**
     * Stores the bundle and returns this for chaining. This override does no validation itself.
     */
    @Override
    public SyncExpert<User2> withParameters(BundleBuilder parameters) {
        this.mParameters = parameters;
        return this;
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_USER_ID),
                "Fetch user request expert missing user id parameter");
    }
}
