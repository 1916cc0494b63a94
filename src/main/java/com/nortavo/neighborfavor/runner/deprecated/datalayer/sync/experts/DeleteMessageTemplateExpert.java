/*
 * Sends a delete request for one template and removes the matching local cache entry. performSync
 * reads the runner id, the template id and the local creation time, then calls runnerService. On
 * success, markDeletedTemplate drops the entry keyed by that creation time through
 * PreferenceStore.deleteTemplate, and a SyncCompletedEvent is posted. A 404 response is taken to
 * mean the template is already gone on the server, so the local entry is removed and the event is
 * posted anyway. Other errors go to handleError.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import preferences.Preference;

import androidx.annotation.NonNull;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.Single;

import app.sync.ApiResource;
import app.sync.FetchPolicy;
import app.sync.Resource;
import app.sync.SyncCompletedEvent;

/**
 * Sync Expert for sending a request to the api to delete
 * the specified quick response template.
 */

@Deprecated
public class DeleteMessageTemplateExpert extends BaseSyncExpert {

    public static final String PARAM_RUNNER_ID = "runnerId";
    public static final String PARAM_TEMPLATE_ID = "templateId";
    /**
     * Unlike the other keys, its value is the constant's own name. Callers must use this constant,
     * not the "created" key used by the add and edit experts.
     */
    public static final String PARAM_CREATED_AT = "PARAM_CREATED_AT";

    private final RunnerService runnerService;
    private final EventBus mEventBus;
    /**
     * Fetched once in the constructor. It is the set of timestamp keys that deleteTemplate updates
     * along with the stored template.
     */
    Preference<Set<String>> mTimestampsPreference;
    private PreferenceStore mPreferenceManager;

    public DeleteMessageTemplateExpert(@NonNull final RunnerService runnerService,
                                       @NonNull final EventBus eventBus,
                                       @NonNull final PreferenceStore preferenceManager) {
        this.runnerService = runnerService;
        mEventBus = eventBus;
        mPreferenceManager = preferenceManager;
        mTimestampsPreference = mPreferenceManager.getTemplateTimestampsPreference();
    }

    @Override
    public Observable<Resource<MessageTemplate>> performSync(FetchPolicy fetchPolicy) {
        final String id = mParameters.getString(PARAM_RUNNER_ID);
        String templateId = mParameters.getString(PARAM_TEMPLATE_ID);
        long createdAt = mParameters.getLong(PARAM_CREATED_AT);
        // The server's response is wrapped as the result but is never written to the cache.
        return runnerService.deleteMessageTemplatesRx(id, templateId)
                .compose(AddMessageTemplateExpert.applyComputationScheduler())
                .map(messageTemplate -> markDeletedTemplate(createdAt, messageTemplate))
                .doOnSuccess(messageTemplate -> publishDeletedEvent(messageTemplate))
                .doOnError(error -> handleDeleteError(createdAt, error))
                .toObservable();
    }

    @Override
    public Observable<Resource<List<MessageTemplate>>> performEmptySync() {
        return Observable.just(null);
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_RUNNER_ID)
                        && parameters.hasKey(PARAM_TEMPLATE_ID)
                        && parameters.hasKey(PARAM_CREATED_AT),
                "DELETE Message Template expert missing expected parameters");
    }

    private Resource<MessageTemplate> markDeletedTemplate(long createdAt, MessageTemplate messageTemplate) {
        PreferenceStore.deleteTemplate(createdAt, mTimestampsPreference, mPreferenceManager);
        return ApiResource.ofResource(messageTemplate, System.currentTimeMillis());
    }

    private void publishDeletedEvent(Resource messageTemplate) {
        mEventBus.post(new SyncCompletedEvent());
    }

    /**
     * This runs inside doOnError, so the 404 cleanup is a side effect and the error still
     * propagates to the subscriber. Example: a template already deleted from another device
     * returns 404. The stale local copy is removed and listeners refresh, but the caller still
     * receives the HttpException.
     */
    private void handleDeleteError(long createdAt, Throwable error) {
        if(error instanceof HttpException && ((HttpException)error).code() == 404) {
            LogHelper.logException(error, "Deleting element as we got a 404. Cannot delete element not on the server.");
            PreferenceStore.deleteTemplate(createdAt, mTimestampsPreference, mPreferenceManager);
            mEventBus.post(new SyncCompletedEvent());
        } else {
            handleError(error);
        }
    }
}
