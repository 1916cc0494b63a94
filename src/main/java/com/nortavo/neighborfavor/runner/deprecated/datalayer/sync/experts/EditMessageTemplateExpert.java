/*
 * Updates the message and nickname of an existing template on the server, then replaces the local
 * cached copy with the server's response. performSync needs the runner id, the server template id,
 * the message, the nickname and the local creation time. The template id addresses the server
 * record, while the creation time is the key of the local entry. markAndSaveTemplate marks the
 * response SYNCED and saves it under that key, publishSyncedEvent then posts a SyncCompletedEvent,
 * and errors go to handleError.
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
 * Sync Expert for sending a request to the api to update the text of an existing template
 */

@Deprecated
public class EditMessageTemplateExpert extends BaseSyncExpert {

    /**
     * The key values are the same as in AddMessageTemplateExpert, so one bundle layout can feed
     * either expert; only PARAM_TEMPLATE_ID is extra here.
     */
    public static final String PARAM_RUNNER_ID = "runnerId";
    public static final String PARAM_TEMPLATE_ID = "templateId";
    public static final String PARAM_CREATED = "created";
    public static final String PARAM_MESSAGES = "message";
    public static final String PARAM_NICKNAME = "nickname";

    private final RunnerService runnerService;
    private final EventBus mEventBus;
    private PreferenceStore mPreferenceManager;

    public EditMessageTemplateExpert(@NonNull final RunnerService runnerService,
                                     @NonNull final EventBus eventBus,
                                     @NonNull final PreferenceStore preferenceManager) {
        this.runnerService = runnerService;
        mEventBus = eventBus;
        mPreferenceManager = preferenceManager;
    }

    @Override
    public Observable<Resource<MessageTemplate>> performSync(FetchPolicy fetchPolicy) {
        final String id = (String)mParameters.getString(PARAM_RUNNER_ID);
        String message = mParameters.getString(PARAM_MESSAGES);
        String nickname = mParameters.getString(PARAM_NICKNAME);
        String templateId = mParameters.getString(PARAM_TEMPLATE_ID);
        // Must equal the creation time of the cached entry. A different value would save the
        // edited template under a new key and leave the old entry untouched.
        long created = mParameters.getLong(PARAM_CREATED);
        final MessageTemplatePutJson putApiModel = new MessageTemplatePutJson();
        putApiModel.setMessage(message);
        putApiModel.setNickname(nickname);
        // Follows the same chain as the add expert. map saves the template, doOnSuccess posts the
        // event, doOnError observes the error without swallowing it, and the Single becomes an
        // Observable with one item.
        return runnerService.putMessageTemplatesRx(id, templateId, putApiModel)
                .compose(AddMessageTemplateExpert.applyComputationScheduler())
                .map(messageTemplate -> markAndSaveTemplate(id, created, messageTemplate))
                .doOnSuccess(messageTemplate -> publishSyncedEvent(messageTemplate))
                .doOnError(error -> handleError(error))
                .toObservable();
    }

    @Override
    public Observable<Resource<List<MessageTemplate>>> performEmptySync() {
        // Emits one null item.
        return Observable.just(null);
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_RUNNER_ID)
                        && parameters.hasKey(PARAM_MESSAGES)
                        && parameters.hasKey(PARAM_CREATED)
                        && parameters.hasKey(PARAM_TEMPLATE_ID)
                        && parameters.hasKey(PARAM_NICKNAME),
                "Add Message Template expert missing expected parameters");
    }

    /**
     * Replaces whatever creator and creation time the server returned with the request values
     * before saving, so the cache key stays the same across edits. The resource version is the
     * current time in milliseconds.
     */
    private Resource<MessageTemplate> markAndSaveTemplate(String id, long created, MessageTemplate messageTemplate) {
        messageTemplate.setSyncState(MessageTemplate.SyncState.SYNCED);
        messageTemplate.setCreatedBy(id);
        messageTemplate.setCreatedAt(created);
        mPreferenceManager.getMessageTemplate(messageTemplate.getCreatedAt()).set(messageTemplate);
        return ApiResource.ofResource(messageTemplate, System.currentTimeMillis());
    }

    private void publishSyncedEvent(Resource messageTemplate) {
        //TODO post updated or deleted template here
        mEventBus.post(new SyncCompletedEvent());
    }
}
