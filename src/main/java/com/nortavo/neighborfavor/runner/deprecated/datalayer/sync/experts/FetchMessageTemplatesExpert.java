/*
 * Downloads the runner's templates and merges them into the shared-preference cache. Each template
 * is stored under a creation timestamp, and the set of those timestamps is kept in its own
 * preference. performSync calls runnerService, then defers buildFetchedResult, which runs
 * saveTemplates and wraps the network list with the current time as its version. A
 * SyncCompletedEvent follows on success, and errors go to handleError. saveTemplates matches
 * network templates to cached ones by server id: synced matches are refreshed in place, pending
 * local changes are kept, and unmatched templates are added under fresh timestamps.
 */
package com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts;

import preferences.Preference;

import androidx.annotation.NonNull;

import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;
import com.nortavo.neighborfavor.runner.utils.commons.utils.CollectionUtils;
import com.nortavo.neighborfavor.runner.utils.commons.utils.Preconditions;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import rx.Observable;
import rx.Single;

import app.sync.ApiResource;
import app.sync.FetchPolicy;
import app.sync.Resource;
import app.sync.SyncCompletedEvent;

import responses.TemplateListHolder;

/**
 * Sync Expert for sending a request to the api to get
 * user's templates and then saving
 * to shared prefs.
 */

@Deprecated
public class FetchMessageTemplatesExpert extends BaseSyncExpert<List<MessageTemplate>> {

    public static final String PARAM_RUNNER_ID = "runnerId";

    private final RunnerService runnerService;
    private final EventBus mEventBus;
    /**
     * Read in the constructor and used by saveTemplates as the index of cache keys.
     */
    Preference<Set<String>> mTimestampsPreference;
    private PreferenceStore mPreferenceManager;

    public FetchMessageTemplatesExpert(@NonNull final RunnerService runnerService,
                                       @NonNull final EventBus eventBus,
                                       @NonNull final PreferenceStore preferenceManager) {
        this.runnerService = runnerService;
        mEventBus = eventBus;
        mPreferenceManager = preferenceManager;
        mTimestampsPreference = preferenceManager.getTemplateTimestampsPreference();
    }

    @Override
    public Observable<Resource<List<MessageTemplate>>> performSync(FetchPolicy fetchPolicy) {
        final String id = (String)mParameters.getString(PARAM_RUNNER_ID);
        return runnerService.getMessageTemplatesRx(id)
                .compose(AddMessageTemplateExpert.applyComputationScheduler())
                .flatMap(templateListHolder -> deferFetchedTemplates(id, templateListHolder))
                .doOnSuccess(messageTemplates -> publishFetchedEvent(messageTemplates))
                .doOnError(error -> handleError(error))
                .toObservable();
    }

    @Override
    public Observable<Resource<List<MessageTemplate>>> performEmptySync() {
        return Observable.just(null);
    }

    @Override
    protected void validateParameters(BundleBuilder parameters) {
        Preconditions.checkState(parameters != null && parameters.hasKey(PARAM_RUNNER_ID),
                "Fetch Message templates request expert missing expected parameters");
    }

    /**
     * The returned list is the network list itself. Each element carries whatever sync state,
     * creator and creation time saveTemplates set on it.
     */
    private Resource<List<MessageTemplate>> buildFetchedResult(TemplateListHolder templateListHolder, String runnerId) throws Exception {
        List<MessageTemplate> templateList = templateListHolder.getTemplates();
        saveTemplates(templateList, runnerId);
        return ApiResource.ofResource(templateList, System.currentTimeMillis());
    }

    private Single<Resource<List<MessageTemplate>>> deferFetchedTemplates(final String runnerId, TemplateListHolder templateListHolder) {
        return Single.fromCallable(() -> buildFetchedResult(templateListHolder, runnerId));
    }

    private void publishFetchedEvent(Resource messageTemplates) {
        mEventBus.post(new SyncCompletedEvent());
    }

    private void saveTemplates(List<MessageTemplate> templateList, String runnerId) {
        // A null list saves nothing, and the caller still wraps the null list as the result.
        if(templateList == null) return;

        // Starting value for the keys given to templates that are new to the cache. It is
        // increased once per new template so keys from one fetch never collide. Example: at 1000
        // ms, three new templates get 1000, 1001 and 1002.
        Long afterTimeStamp = System.currentTimeMillis();
        Set<String> oldCached = mTimestampsPreference.get();
        Set<String> cached = mTimestampsPreference.get();
        if(CollectionUtils.isEmpty(cached)) {
            cached = new HashSet<>(1);
        }

        List<MessageTemplate> toUpdate = new ArrayList<>();
        List<MessageTemplate> cachedTemplates = new ArrayList<>();

        // Rebuilds the cached templates from their stored keys. A key whose template reads back as
        // null is logged and skipped.
        for(String cachedTemplate : oldCached) {
            MessageTemplate messageTemplate = mPreferenceManager
                    .getMessageTemplateForKey(cachedTemplate).get();
            if(messageTemplate == null) {
                LogHelper.log("Null message template deserialized for timestamp: %s", cachedTemplate);
                continue;
            }
            cachedTemplates.add(messageTemplate);
        }

        for(MessageTemplate templateFromNetwork : templateList) {
            boolean isSame = false;
            for(MessageTemplate cachedTemp : cachedTemplates) {
                // A cached template without a server id never matches. A network template with a
                // null id never matches either, so it is treated as unmatched and added as new.
                if(cachedTemp.getId() != null && cachedTemp.getId().equals(templateFromNetwork.getId())) {
                    isSame = true;
                    // A local edit or delete still waiting to be sent is kept.
                    if (cachedTemp.getSyncState() == MessageTemplate.SyncState.SYNCED) {
                        // Keeps the cached creation time so the refreshed copy overwrites the same
                        // stored entry instead of creating a second one.
                        templateFromNetwork.setSyncState(MessageTemplate.SyncState.SYNCED);
                        templateFromNetwork.setCreatedBy(runnerId);
                        templateFromNetwork.setCreatedAt(cachedTemp.getCreatedAt());
                        mPreferenceManager.getMessageTemplate(templateFromNetwork.getCreatedAt())
                                .set(templateFromNetwork);
                    }
                    break;
                }
            }

            // Cached templates that are absent from the network list are not removed here.
            if(!isSame) {
                templateFromNetwork.setSyncState(MessageTemplate.SyncState.SYNCED);
                templateFromNetwork.setCreatedBy(runnerId);
                templateFromNetwork.setCreatedAt(afterTimeStamp);
                afterTimeStamp++;
                mPreferenceManager.getMessageTemplate(templateFromNetwork.getCreatedAt())
                        .set(templateFromNetwork);

                cached.add(String.valueOf(templateFromNetwork.getCreatedAt()));

                // The index is saved after each addition, so it already contains every key added
                // so far when the next template is processed.
                mTimestampsPreference.set(cached);
            } else {
                toUpdate.add(templateFromNetwork);
            }
        }
    }
}
