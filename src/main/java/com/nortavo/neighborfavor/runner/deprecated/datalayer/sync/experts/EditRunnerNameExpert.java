/*
 * Sends a runner's new first and last name to the API, then re-reads the stored user to build the
 * result. performSync subscribes to the API call on the computation scheduler and flat-maps the
 * returned runner into updateLocalRunner. That method zips the runner's user flags with the user
 * that userManager loads by id. The emitted resource wraps that stored user, not the API response,
 * and uses its cached time as the version. Errors go to handleError.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import androidx.annotation.NonNull;

import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.schedulers.Schedulers;

import app.sync.ApiResource;
import app.sync.FetchPolicy;
import app.sync.Resource;

import user.User2;
import user.UserFlags;

@Deprecated
public class EditRunnerNameExpert extends BaseSyncExpert<User2> {

    public static final String PARAM_RUNNER_ID = "runnerId";
    public static final String PARAM_FIRST_NAME = "firstName";
    public static final String PARAM_LAST_NAME = "lastName";

    private final ApiV5GsonService apiV5GsonService;
    private final EventBus eventBus;
    private final DynamicSyncCoordinator dynamicSyncCoordinator;
    private UserManager2 userManager;

    public EditRunnerNameExpert(@NonNull ApiV5GsonService apiV5GsonService,
                             @NonNull EventBus eventBus, @NonNull
                            DynamicSyncCoordinator dynamicSyncCoordinator,
                                @NonNull UserManager2 userManager) {
        this.apiV5GsonService = apiV5GsonService;
        this.eventBus = eventBus;
        this.dynamicSyncCoordinator = dynamicSyncCoordinator;
        this.userManager = userManager;
    }


    /**
     * The flags only decide when zip emits. The result is built from the stored user alone, with
     * its getCachedAt value as the version.
     */
    private static Resource<User2> toRunnerResult(UserFlags userFlags, User2 runner) {
        //TODO: Do something with the user flags
        return ApiResource.ofResource(runner, runner.getCachedAt());
    }

    /**
     * zip pairs the first item of each source, so nothing is emitted if either source completes
     * without an item. The API response is used only for its id and to load the flags.
     */
    private Observable<Resource<User2>> updateLocalRunner(User2 runner) {
        return Observable.zip(dynamicSyncCoordinator.loadUserFlags(runner),
                userManager.getUserDeferred(runner.getId()),
                EditRunnerNameExpert::toRunnerResult);
    }

    @Override
    public Observable<Resource<User2>> performSync(FetchPolicy fetchPolicy) {

        final String id = mParameters.getString(PARAM_RUNNER_ID);
        String firstName = mParameters.getString(PARAM_FIRST_NAME);
        String lastName = mParameters.getString(PARAM_LAST_NAME);
        return apiV5GsonService.setRunnerFullName(id, firstName, lastName)
                .subscribeOn(Schedulers.computation())
                .flatMap(this::updateLocalRunner)
                .doOnError(this::handleError);
    }

    @Override
    public Observable<Resource<User2>> performEmptySync() {
        // Emits one null item and reads no cached user.
        return Observable.just(null);
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_FIRST_NAME) &&
                        parameters.hasKey(PARAM_LAST_NAME)
                        && parameters.hasKey(PARAM_RUNNER_ID),
                "Edit info request expert missing expected parameters");
    }
}
