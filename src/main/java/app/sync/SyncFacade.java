/*
 * Runs each runner, message-template and device operation through one cache-then-network pipeline,
 * with every operation handled by its own sync expert. Each public method packs its arguments into
 * a BundleBuilder and passes them to executeSync along with a FetchPolicy. executeSync emits the
 * expert's cached resource first, then its API result, and drops any resource that is not fresh.
 * Network errors are logged and restart the connectivity monitor; HTTP 401 and 403 also post
 * events on the shared EventBus. Receipt upload goes through FavorRepository instead and ends by
 * re-reading the favor.
 */
package app.sync;

import android.content.Context;
import android.text.TextUtils;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.pojos.models.MessageTemplate;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.AddMessageTemplateExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.DeleteMessageTemplateExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.EditMessageTemplateExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.EditRunnerNameExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.FetchMessageTemplatesExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.FetchUserExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.RegisterDeviceSyncExpert;
import com.nortavo.neighborfavor.runner.deprecated.datalayer.sync.experts.SyncExpert;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.mvp.model.PreferenceStore;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.mvp.model.network.ApiV5GsonService;
import com.nortavo.neighborfavor.runner.mvp.model.network.DynamicSyncCoordinator;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.nortavo.neighborfavor.runner.utils.commons.types.BundleBuilder;

import java.util.List;

import okhttp3.MultipartBody;

import org.greenrobot.eventbus.EventBus;

import retrofit2.adapter.rxjava.HttpException;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;
import rx.schedulers.Schedulers;

import user.User2;

@Deprecated
public class SyncFacade {

  /**
   * Each expert is built once in the constructor and reused by every call; executeSync sets the
   * parameters on the shared instance just before building its streams.
   */
  private final EditRunnerNameExpert updateRunnerInfoSyncExpert;
  private final FetchUserExpert fetchRunnerSyncExpert;
  private final FetchMessageTemplatesExpert fetchMessageTemplatesSyncExpert;
  private final EditMessageTemplateExpert updateMessageTemplateSyncExpert;
  private final DeleteMessageTemplateExpert deleteMessageTemplateSyncExpert;
  private final AddMessageTemplateExpert addMessageTemplateSyncExpert;
  private final RegisterDeviceSyncExpert registerDeviceSyncExpert;
  private final Context context;
  private final EventBus eventBus;
  private final FavorRepository favorRepository;

  /**
   * The user experts get the Gson service, the sync coordinator and UserManager2; the template
   * experts get RunnerService and PreferenceStore.
   */
  public SyncFacade(Context context,
                    ApiV5GsonService runner2Service,
                    PreferenceStore preferenceStore,
                    EventBus eventBus,
                    DynamicSyncCoordinator dynamicSyncCoordinator,
                    UserManager2 userManager2,
                    FavorRepository favorRepository,
                    RunnerService runnerService) {
    this.context = context;
    this.eventBus = eventBus;
    this.updateRunnerInfoSyncExpert = new EditRunnerNameExpert(
            runner2Service,
            eventBus,
            dynamicSyncCoordinator,
            userManager2
    );
    this.fetchRunnerSyncExpert = new FetchUserExpert(
            runner2Service,
            eventBus,
            dynamicSyncCoordinator,
            userManager2
    );
    this.fetchMessageTemplatesSyncExpert = new FetchMessageTemplatesExpert(
            runnerService,
            eventBus,
            preferenceStore
    );
    this.updateMessageTemplateSyncExpert = new EditMessageTemplateExpert(
            runnerService,
            eventBus,
            preferenceStore
    );
    this.deleteMessageTemplateSyncExpert = new DeleteMessageTemplateExpert(
            runnerService,
            eventBus,
            preferenceStore
    );
    this.addMessageTemplateSyncExpert = new AddMessageTemplateExpert(
            runnerService,
            eventBus,
            preferenceStore
    );
    this.registerDeviceSyncExpert = new RegisterDeviceSyncExpert(runnerService, eventBus);
    this.favorRepository = favorRepository;
  }

  /**
   * Error callback for refreshUser; the failure is only logged.
   */
  private static void onRefreshError(Throwable throwable) {
    LogHelper.logException(throwable, "could not refresh user");
  }

  /**
   * Success callback for refreshUser; the resource is not read, only a log line is written.
   */
  private static void onUserRefreshed(Resource<User2> runner2Resource) {
    LogHelper.logMessage("user refreshed");
  }

  /**
   * Shared error path for executeSync and uploadReceipt. Every error is logged and restarts the
   * connectivity monitor. Only an HttpException with code 401 (UnauthorizedEvent) or 403
   * (FavorRefreshEvent) posts an event; any other code or error type stops after the monitor
   * restart.
   */
  private static void handleSyncError(Context context, EventBus eventBus, Throwable throwable) {
    LogHelper.logException(throwable, "Error with call");
    FavorApp.from(context).startConnectivityMonitor();

    if (throwable instanceof HttpException) {
      switch (((HttpException) throwable).code()) {
        case 401:
          eventBus.post(new UnauthorizedEvent());
          break;
        case 403:
          eventBus.post(new FavorRefreshEvent());
          break;
      }
    }
  }

  /**
   * A null resource counts as stale. A resource whose dataSource is the API always passes,
   * whatever the ttl; any other resource is judged by its own isFresh(ttl).
   */
  private static Boolean isResourceFresh(long ttl, Resource<?> resource) {
    boolean isFresh = false;

    if (resource != null) {
      isFresh = resource.dataSource == Resource.DATASOURCE_API || resource.isFresh(ttl);
    }

    return isFresh;
  }

  /**
   * Rebuilds a cached resource through ApiResource.ofResource, keeping its data and cacheTime. A
   * null input becomes a resource with null data and cacheTime 0, so the fallback never emits null
   * itself.
   */
  private static Resource copyResource(Resource resource) {
    if (resource == null) {
      return ApiResource.ofResource(null, 0);
    }

    return ApiResource.ofResource(resource.data, resource.cacheTime);
  }

  /**
   * Swaps a failed API stream for the cache stream, with each item passed through copyResource. By
   * the time this runs, the error has already reached handleSyncError through doOnError upstream.
   */
  private static Observable fallbackToCache(Observable localCache, Throwable throwable) {
    return localCache.map((Func1<Resource, Resource>) SyncFacade::copyResource);
  }

  /**
   * Produces the cached result, then the API result, as one stream; a null policy means
   * FetchPolicy.defaultPolicy(). Example: a cached resource older than freshFor is dropped by the
   * filter, while the API resource that follows always passes.
   */
  public <T> Observable<Resource<T>> executeSync(
    SyncExpert<T> expert,
    BundleBuilder params,
    FetchPolicy fetchPolicy,
    Context context,
    EventBus eventBus) {
    if (fetchPolicy == null) {
      fetchPolicy = FetchPolicy.defaultPolicy();
    }

    // Parameters must be set before either stream is built from the expert, because both syncs
    // read them from the same shared instance.
    expert.withParameters(params);
    Observable<Resource<T>> cache = expert
      .performEmptySync();

    // doOnError sits before any onErrorResumeNext, so an error is still reported when the cache
    // fallback later hides it from the subscriber.
    Observable<Resource<T>> api = expert.performSync(fetchPolicy)
      .doOnError(throwable -> handleSyncError(context, eventBus, throwable));

    // Without this flag, an API error reaches the subscriber after any cached item has already
    // been delivered.
    if (fetchPolicy.useCachedDataOnError) {
      //noinspection unchecked
      api = api.onErrorResumeNext(throwable -> fallbackToCache(cache, throwable));
    }

    // fetchPolicy may be reassigned above, so the lambda below needs this effectively final copy
    // of the TTL.
    long ttl = fetchPolicy.freshFor;

    // concat subscribes to the API stream only after the cache stream completes, so a fresh cached
    // value always arrives first.
    return Observable.concat(cache, api)
      .filter(resource -> isResourceFresh(ttl, resource));
  }

  /**
   * Passes a null policy, so the default FetchPolicy applies.
   */
  public final Observable<Resource<User2>> updateRunnerInfo(String runnerId,
                                                            String firstName,
                                                            String lastName) {
    BundleBuilder params = BundleBuilder.create()
      .putString("runnerId", runnerId)
      .putString("firstName", firstName)
      .putString("lastName", lastName);

    return executeSync(updateRunnerInfoSyncExpert, params, null, context, eventBus);
  }

  /**
   * The id is stored under the key "userId", while the template methods use "runnerId".
   */
  public final Observable<Resource<User2>> fetchRunner(String runnerId, FetchPolicy fetchPolicy) {
    BundleBuilder params = BundleBuilder.create().putString("userId", runnerId);
    return executeSync(fetchRunnerSyncExpert, params, fetchPolicy, context, eventBus);
  }

  public final Observable<Resource<List<MessageTemplate>>> fetchMessageTemplates(String runnerId,
                                                                                 FetchPolicy fetchPolicy) {
    BundleBuilder params = BundleBuilder.create().putString(
      "runnerId", runnerId
    );

    return executeSync(fetchMessageTemplatesSyncExpert, params, fetchPolicy, context, eventBus);
  }

  /**
   * Sends the template's id as "templateId" along with its text, nickname and creation time;
   * addMessageTemplate sends the same fields without an id.
   */
  public final Observable<Resource<MessageTemplate>> updateMessageTemplate(String runnerId,
                                                                            FetchPolicy fetchPolicy,
                                                                            MessageTemplate messageTemplate) {
    BundleBuilder params = BundleBuilder.create()
      .putString("runnerId", runnerId)
      .putString("message", messageTemplate.getMessage())
      .putString("nickname", messageTemplate.getNickname())
      .putString("templateId", messageTemplate.getId())
      .putLong("created", messageTemplate.getCreatedAt());

    return executeSync(updateMessageTemplateSyncExpert, params, fetchPolicy, context, eventBus);
  }

  /**
   * The creation time goes under the key "PARAM_CREATED_AT", not the "created" key used by add and
   * update.
   */
  public final Observable<Resource<MessageTemplate>> deleteMessageTemplate(String runnerId,
                                                                            FetchPolicy fetchPolicy,
                                                                            String messageTemplateId,
                                                                            Long createdAt) {
    BundleBuilder params = BundleBuilder.create()
      .putString("runnerId", runnerId)
      .putString("templateId", messageTemplateId)
      .putLong("PARAM_CREATED_AT", createdAt);

    return executeSync(deleteMessageTemplateSyncExpert, params, fetchPolicy, context, eventBus);
  }

  public final Observable<Resource<MessageTemplate>> addMessageTemplate(String runnerId,
                                                                        FetchPolicy fetchPolicy,
                                                                        MessageTemplate messageTemplate) {
    BundleBuilder params = BundleBuilder.create()
      .putString("runnerId", runnerId)
      .putString("message", messageTemplate.getMessage())
      .putString("nickname", messageTemplate.getNickname())
      .putLong("created", messageTemplate.getCreatedAt());

    return executeSync(addMessageTemplateSyncExpert, params, fetchPolicy, context, eventBus);
  }

  /**
   * Wraps the push token under "pn_token" and uses the default policy.
   */
  public final Observable<Resource<Void>> registerDevice(String pnToken) {
    BundleBuilder params = BundleBuilder.create()
      .putString("pn_token", pnToken);

    return executeSync(registerDeviceSyncExpert, params, null, context, eventBus);
  }

  /**
   * A null or empty id returns without any request. Otherwise it subscribes at once and keeps no
   * reference, so the result is only logged.
   */
  public void refreshUser(String userId) {
    if (TextUtils.isEmpty(userId)) {
      return;
    }

    LogHelper.logMessage("Refreshing user data...");

    fetchRunner(userId, FetchPolicy.defaultPolicy())
      .subscribe(
        SyncFacade::onUserRefreshed,
        SyncFacade::onRefreshError
      );
  }

  /**
   * Posts the receipt parts on the io scheduler and delivers results on the Android main thread.
   * Loading states are filtered out, each remaining state is unwrapped to its Favor, and the favor
   * is re-read through syncReceipt. Errors go through handleSyncError and then continue on to the
   * subscriber.
   */
  public Observable<LoadState<Favor>> uploadReceipt(
          List<MultipartBody.Part> parts,
          String favorId
  ) {
    return favorRepository.postReceipts(favorId, parts)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .filter(LoadState::filterOutLoading)
            .flatMap(LoadState::unwrap)
            .flatMap(this::syncReceipt)
            .doOnError(throwable -> handleSyncError(context, eventBus, throwable));
  }

  /**
   * Re-fetches the favor by id and skips loading states. Every other state is turned into a
   * SuccessState holding getDataOrNull, so a state without data arrives as a SuccessState wrapping
   * null.
   */
  private Observable<LoadState<Favor>> syncReceipt(Favor favor) {
    LogHelper.logMessage("Receipt synced. Saving and progressing.");

    return favorRepository
            .getFavor(favor.getFavorId())
            .filter(LoadState::filterOutLoading)
            .map(LoadState::getDataOrNull)
            .map(LoadState.SuccessState::new);
  }

}
