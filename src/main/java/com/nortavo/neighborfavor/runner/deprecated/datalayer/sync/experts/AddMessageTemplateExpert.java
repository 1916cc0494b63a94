/*
 * Builds a new quick response template, posts it to the API, then caches the server's copy locally
 * and announces completion on the event bus. performSync reads the runner id, message, nickname
 * and creation time from mParameters, which are the same four keys validateParameters checks for,
 * and sends them to runnerService as a put model. On success, markAndSaveTemplate stamps the
 * returned template and stores it under the supplied creation time, and then publishSyncedEvent
 * posts a SyncCompletedEvent. Failures are passed to the base class handleError.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import androidx.annotation.NonNull;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import models.json.MessageTemplatePutJson;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Single;

import app.sync.ApiResource;
import app.sync.FetchPolicy;
import app.sync.Resource;
import app.sync.SyncCompletedEvent;

/**
 * Sync Expert for sending a request to the api
 * to add a new quick response template.
 */

@Deprecated
public class AddMessageTemplateExpert extends BaseSyncExpert {

    /**
     * Bundle keys that callers must set. Their string values match the keys of the same names in
     * EditMessageTemplateExpert.
     */
    public static final String PARAM_RUNNER_ID = "runnerId";
    public static final String PARAM_CREATED = "created";
    public static final String PARAM_MESSAGES = "message";
    public static final String PARAM_NICKNAME = "nickname";

    private final RunnerService runnerService;
    private final EventBus mEventBus;
    private PreferenceStore mPreferenceManager;

    public AddMessageTemplateExpert(@NonNull final RunnerService runnerService,
                                    @NonNull final EventBus eventBus,
                                    @NonNull final PreferenceStore preferenceManager) {
        this.runnerService = runnerService;
        mEventBus = eventBus;
        mPreferenceManager = preferenceManager;
    }

    @Override
    public Observable<Resource<MessageTemplate>> performSync(FetchPolicy fetchPolicy) {
        // The creation time comes from the caller, not from the server, and it becomes the local
        // storage key for the saved template.
        final String id = (String)mParameters.getString(PARAM_RUNNER_ID);
        String message = mParameters.getString(PARAM_MESSAGES);
        String nickname = mParameters.getString(PARAM_NICKNAME);
        long created = (Long)mParameters.getLong(PARAM_CREATED);
        final MessageTemplatePutJson templatePostJson = new MessageTemplatePutJson();
        templatePostJson.setMessage(message);
        templatePostJson.setNickname(nickname);
        // The Single emits at most one value. doOnError only observes the failure, so the error
        // still reaches the subscriber. toObservable turns the result into an Observable with one
        // item.
        return runnerService.postMessageTemplatesRx(id, templatePostJson)
                .compose(AddMessageTemplateExpert.applyComputationScheduler())
                .map(messageTemplate -> markAndSaveTemplate(id, created, messageTemplate))
                .doOnSuccess(messageTemplate -> publishSyncedEvent(messageTemplate))
                .doOnError(error -> handleError(error))
                .toObservable();
    }

    @Override
    public Observable<Resource<List<MessageTemplate>>> performEmptySync() {
        // Emits a single null item rather than completing with no items.
        return Observable.just(null);
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_RUNNER_ID)
                        && parameters.hasKey(PARAM_MESSAGES)
                        && parameters.hasKey(PARAM_CREATED)
                        && parameters.hasKey(PARAM_NICKNAME),
                "Add Message Template expert missing expected parameters");
    }

    /**
     * Marks the server response as SYNCED and replaces its creator and creation time with the
     * request values before saving. The entry keyed by that timestamp then holds the server copy.
     * The resource version is the current wall-clock time in milliseconds.
     */
    private Resource<MessageTemplate> markAndSaveTemplate(String id, long created, MessageTemplate messageTemplate) {
        messageTemplate.setSyncState(MessageTemplate.SyncState.SYNCED);
        messageTemplate.setCreatedBy(id);
        messageTemplate.setCreatedAt(created);
        mPreferenceManager.getMessageTemplate(messageTemplate.getCreatedAt()).set(messageTemplate);
        return ApiResource.ofResource(messageTemplate, System.currentTimeMillis());
    }

    private void publishSyncedEvent(Resource messageTemplate) {
        mEventBus.post(new SyncCompletedEvent());
    }
}
