/*
 * Pushes locally changed message templates to the sync layer. syncTemplates loads each template
 * named in the stored identifier set from the preference store. For each one it decides, from
 * whether it has a server id, its sync state and its creator, whether to create, update or delete
 * it. Each of those helpers subscribes with IgnoringSubscriber and hands the subscription to the
 * view model. Templates are handled in the set's iteration order.
 */
package com.nortavo.neighborfavor.runner.utils;

import android.text.TextUtils;

import preferences.Preference;
import app.sync.FetchPolicy;
import app.sync.SyncFacade;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.utils.commons.mvvm.RxViewModel;

import java.util.ArrayList;
import java.util.Set;

public class TemplateSyncHelper {
    private static final String TAG = "TemplateHelper";

    public static void syncTemplates(Preference<Set<String>> templateTimestamps,
                                     PreferenceStore preferenceStore, String runnerId,
                                     SyncFacade syncFacade, RxViewModel mViewModel) {
        Set<String> timestamps = templateTimestamps.get();
        // Capacity matches the identifier count, but null lookups are skipped, so the list may end
        // shorter.
        ArrayList<MessageTemplate> templates = new ArrayList<>(timestamps.size());

        for (String identifier : timestamps) {
            MessageTemplate messageTemplate = (MessageTemplate) preferenceStore
                    .getMessageTemplateForKey(identifier).get();

            if (messageTemplate == null) {
                // A missing template is logged and skipped; the remaining ones still sync.
                LogHelper.logThrowable(TAG, new Throwable("Null message template deserialized for timestamp: %s"));
                continue;
            }

            templates.add(messageTemplate);
        }

        for (MessageTemplate t : templates) {
            MessageTemplate.SyncState ss = t.getSyncState();
            String owner = t.getCreatedBy();

            // With no server id, a DELETED template is dropped and any other is created only when
            // it has no creator. For example, an empty id, state NEW and empty owner leads to a
            // create.
            if (TextUtils.isEmpty(t.getId())) {
                if (!t.getSyncState().equals(MessageTemplate.SyncState.DELETED)) {
                    if (TextUtils.isEmpty(owner)) {
                        createTemplate(runnerId, syncFacade, t, mViewModel);
                    }
                }
            } else {
                // With a server id, NEW creates when the creator is empty or is this runner.
                // UPDATED and DELETED act only on the runner's own templates, so an UPDATED
                // template made by someone else is left alone, as is any other state.
                if (ss.equals(MessageTemplate.SyncState.NEW)) {
                    if (TextUtils.isEmpty(owner) || owner.equals(runnerId)) {
                        createTemplate(runnerId, syncFacade, t, mViewModel);
                    }
                } else if (ss.equals(MessageTemplate.SyncState.UPDATED)) {
                    if (owner.equals(runnerId)) {
                        updateTemplate(runnerId, syncFacade, t, mViewModel);
                    }
                } else if (ss.equals(MessageTemplate.SyncState.DELETED)) {
                    if (owner.equals(runnerId)) {
                        deleteTemplate(runnerId, syncFacade, t, mViewModel);
                    }
                }
            }
        }
    }

    public static void deleteTemplate(String runnerId, SyncFacade syncFacade, MessageTemplate t,
                                      RxViewModel mViewModel) {
        // All three push helpers return early on a null or empty runnerId, so nothing is sent and
        // no subscription is added.
        if (TextUtils.isEmpty(runnerId)) return;
        mViewModel.addSubscriptions(
                syncFacade.deleteMessageTemplate(runnerId,
                        FetchPolicy.ofFreshForWithCache(Constants.CACHE_TTL_RUNNER_STATS, true),
                        t.getId(),
                        t.getCreatedAt())
                        .subscribe(IgnoringSubscriber.create()));
    }

    public static void updateTemplate(String runnerId, SyncFacade syncFacade, MessageTemplate t,
                                      RxViewModel mViewModel) {
        if (TextUtils.isEmpty(runnerId)) return;
        mViewModel.addSubscriptions(
                syncFacade.updateMessageTemplate(runnerId,
                        FetchPolicy.ofFreshForWithCache(
                                Constants.CACHE_TTL_RUNNER_STATS, true),
                        t)
                        .subscribe(IgnoringSubscriber.create()));
    }

    public static void createTemplate(String runnerId, SyncFacade syncFacade, MessageTemplate t,
                                      RxViewModel mViewModel) {
        if (TextUtils.isEmpty(runnerId)) return;
        mViewModel.addSubscriptions(
                syncFacade.addMessageTemplate(runnerId,
                        FetchPolicy.ofFreshForWithCache(Constants.CACHE_TTL_RUNNER_STATS, true),
                        t)
                        .subscribe(IgnoringSubscriber.create()));
    }
}
