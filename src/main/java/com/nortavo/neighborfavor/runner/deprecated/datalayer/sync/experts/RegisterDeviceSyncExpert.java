/*
 * Registers this device's push token with the runner service as an Android device and turns the
 * call into a sync Resource. Callers must supply a parameter set holding the pn_token key, and
 * validateParameters enforces this. performSync then reads that token and runs the request on the
 * shared computation scheduler. It posts an AssignmentRouter event on the bus for each emitted
 * value, forwards errors to handleError, and maps each value to an empty resource stamped with the
 * current time.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import app.sync.ApiResource;
import sync.AssignmentRouter;
import app.sync.FetchPolicy;
import app.sync.Resource;

import rx.Observable;

import org.greenrobot.eventbus.EventBus;

/**
 * Sync runner to call register device end point.
 */
@Deprecated
public class RegisterDeviceSyncExpert extends BaseSyncExpert<Void> {

    private static final String APP_VERSION = "7.1.0-259c7cd1c.150";
    private static final String DEVICE_TYPE = "android";
    public static final String PARAM_PUSH_TOKEN = "pn_token";

    private final RunnerService runnerService;
    private final EventBus mEventBus;

    public RegisterDeviceSyncExpert(RunnerService runnerService, EventBus eventBus) {
        super();
        this.runnerService = runnerService;
        mEventBus = eventBus;
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        // Both checks throw through Preconditions.checkState, so a missing bundle or a bundle
        // without pn_token fails before any network call.
        Preconditions.checkState(parameters != null, "No parameters passed to register device sync expert");
        Preconditions.checkState(parameters.hasKey(PARAM_PUSH_TOKEN), "Register device sync expert expects push token parameter.");
    }

    @Override
    public Observable<Resource<Void>> performEmptySync() {
        // Emits a single null rather than a resource, and makes no network call.
        return Observable
                .just(null);
    }

    @Override
    public Observable<Resource<Void>> performSync(FetchPolicy fetchPolicy) {
        final String pushToken = mParameters.getString(PARAM_PUSH_TOKEN);
        return runnerService
                .registerDeviceRx(DEVICE_TYPE, pushToken, APP_VERSION)
                .compose(RegisterDeviceSyncExpert.<Void>applyComputationScheduler())
                .toObservable()
                .doOnNext(this::postRegisteredEvent)
                .doOnError(this::handleError)
                .map(RegisterDeviceSyncExpert::buildRegisterResult);
    }

    private void postRegisteredEvent(Void event) {
        mEventBus.post(new AssignmentRouter());
    }

    private static Resource<Void> buildRegisterResult(Void result) {
        return ApiResource.ofResource(null, System.currentTimeMillis());
    }

}
