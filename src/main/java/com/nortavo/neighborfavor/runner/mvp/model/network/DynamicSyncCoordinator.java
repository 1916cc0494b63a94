/*
 * Gathers the runner app's remote calls behind one class. Most public methods wrap a call on
 * ApiV5GsonService, RunnerService, AuthService or FavorRepository and attach handleApiError
 * through doOnError. That handler logs the error and restarts connectivity monitoring, then posts
 * UnauthorizedEvent on HTTP 401 or FavorRefreshEvent on 403 to the EventBus. Bank account setup is
 * a chain: fetch the payment provider, accept terms, optionally create a Stripe token, then post
 * the account details. Loading user flags also writes the result back through UserManager2, and a
 * doubles preference change posts a UserIdentity event.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.nortavo.neighborfavor.runner.base.FavorApp;
import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;
import com.nortavo.neighborfavor.runner.model.LoadState;
import com.nortavo.neighborfavor.runner.model.VerifyImages;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccount;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccountContainerJson;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.IdentityCheck;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.OnboardingPortal;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.RunnerCard2;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2;
import com.nortavo.neighborfavor.runner.network.gsonModel.response.CustomerIdResponse;
import com.nortavo.neighborfavor.runner.network.repository.FavorRepository;
import com.nortavo.neighborfavor.runner.network.service.AuthService;
import com.nortavo.neighborfavor.runner.network.service.ConsumerService;
import com.nortavo.neighborfavor.runner.network.service.RunnerService;
import com.nortavo.neighborfavor.runner.utils.LogHelper;
import com.stripe.android.Stripe;
import com.stripe.android.model.BankAccountTokenParams;
import com.stripe.android.model.Token;

import app.auth.AuthToken;

import org.greenrobot.eventbus.EventBus;

import models.json.AppVersionJson;
import models.json.LocationJson;
import models.json.PaymentProviderJson;

import logging.Logger;

import user.User2;
import user.UserFlags;

import java.io.ByteArrayOutputStream;

import app.sync.FavorRefreshEvent;
import app.sync.UnauthorizedEvent;
import app.sync.UserIdentity;

import okhttp3.ResponseBody;

import retrofit2.adapter.rxjava.HttpException;
import retrofit2.http.Url;

import rx.Observable;
import rx.Single;
import rx.functions.Action1;

public class DynamicSyncCoordinator {

  private final AuthService authService;
  private final AwsImageService awsImageService;
  private final ConsumerService consumerService;
  private final Context context;
  private FavorRepository favorRepository;
  private Stripe stripe;
  private UserManager2 userManager;
  /**
   * v5GsonService and eventBus are static, so each construction replaces them for every instance;
   * static helpers such as postDoublesPreferenceEvent and handleApiError's callers read eventBus
   * from here.
   */
  private static ApiV5GsonService v5GsonService;
  private RunnerService runnerService;
  private static EventBus eventBus;

  public DynamicSyncCoordinator(final Context context,
                                ApiV5GsonService gsonApi,
                                AwsImageService awsImages,
                                ConsumerService consumerService,
                                EventBus eventBus2,
                                UserManager2 userMan,
                                Stripe stripe,
                                FavorRepository favorRepo,
                                RunnerService runnerService,
                                AuthService authService) {
    this.context = context;
    eventBus = eventBus2;
    v5GsonService = gsonApi;
    this.consumerService = consumerService;
    userManager = userMan;
    awsImageService = awsImages;
    this.stripe = stripe;
    favorRepository = favorRepo;
    this.runnerService = runnerService;
    this.authService = authService;
  }

  /**
   * Overwrites the user's flags with the server response and persists through storeUser2, which
   * also emits on UserManager2's observable when this is the account user.
   */
  private void updateRunnerOnAvatarUpload2(User2 user, UserFlags imageResponse) {
    Logger.INSTANCE.debug("DynamicSyncCoordinator updateRunnerOnAvatarUpload()");
    user.setUserFlags(imageResponse);
    saveUser(user);
  }

  /**
   * The Void response is ignored; only the customer id travels, wrapped in a UserIdentity event.
   */
  private static void postDoublesPreferenceEvent( String customerId, Void response) {
    eventBus.post(new UserIdentity(customerId));
  }

  private Single<Token> onAccountVerified(final BankAccount account, final Void v) {
    return createBankAccountToken(account.getRoutingNumber(), account.getAccountNumber());
  }

  private Single<BankAccountContainerJson> onStripeTokenCreated(final BankAccount account, final Token token) {
    return sendStripeBankAccount(account, token.getId());
  }

  private Single<BankAccountContainerJson> onAdyenVerified(final BankAccount account, final Void v) {
    return sendAdyenBankAccount(account);
  }

  /**
   * The comparison ignores case, so "Stripe" or "STRIPE" also takes the token path; any other
   * value, including null, goes to the non-stripe branch. Both branches accept the terms first, so
   * no account data is sent if acceptTosRx fails.
   */
  private Single<BankAccountContainerJson> submitBankAccount(BankAccount account, PaymentProviderJson paymentProvider) {
    if ("stripe".equalsIgnoreCase(paymentProvider.getProvider())) {
      return acceptTosRx(account.getRunnerId(), paymentProvider.getProvider())
              .flatMap(v -> onAccountVerified(account, v))
              .flatMap(token -> onStripeTokenCreated(account, token));
    }else {
      return acceptTosRx(account.getRunnerId(), paymentProvider.getProvider())
              .flatMap(v -> onAdyenVerified(account, v));
    }
  }

  /**
   * The state argument is not read; after verification the favor is loaded again from the
   * repository, loading emissions are dropped by the filter and the rest are unwrapped to their
   * data.
   */
  private Observable<Favor> mapFavorResponse(String id, LoadState state) {
    return favorRepository.getFavor(id)
            .filter(LoadState::filterOutLoading)
            .map(LoadState::getDataOrNull);
  }

  private void saveUser(final User2 user) {
    userManager.storeUser2(user);
  }

  private Single<BankAccountContainerJson> sendAdyenBankAccount(final BankAccount account) {
    // Sends the full account, including routing and account numbers, with a fixed provider literal
    // and country "US"; the primary-holder flag is sent as the string "true" or "false".
    return v5GsonService.setAdyenBankAccount(account.getRunnerId(), "adyen", account.getFirstName(), account.getLastName(),
        account.getDob(), account.getSsn(), account.getRoutingNumber(), account.getAccountNumber(),
        account.getStreetAddress(), account.getPostalCode(), "US",
        String.valueOf(account.isPrimaryAccountHolder()))
        .doOnError(errorHandler(context, eventBus));
  }

  private Single<BankAccountContainerJson> sendStripeBankAccount(final BankAccount account,
      final String token) {
    // Unlike the non-stripe branch, raw routing and account numbers are not sent here; the Stripe
    // token id stands in for them.
    return v5GsonService.setStripBankAccount(account.getRunnerId(), token, account.getFirstName(),  account.getLastName(),
        account.getDob(), account.getStreetAddress(), account.getPostalCode(), account.getSsn(),
        String.valueOf(account.isPrimaryAccountHolder()))
        .doOnError(errorHandler(context, eventBus));
  }

  private Single<Token> createBankAccountToken(final String routingNumber,
      final String accountNumber) {
    // Country "US" and currency "usd" are fixed, and the two null arguments leave those
    // constructor fields unset.
    final BankAccountTokenParams bankParams =
        new BankAccountTokenParams("US", "usd", accountNumber, null, null, routingNumber);

    // fromCallable postpones the blocking Stripe request until subscription, running it on
    // whatever scheduler the subscriber uses, and turns a thrown exception into onError.
    return Single.fromCallable(() -> createBankAccountTokenSync(bankParams));
  }

  private Action1<Throwable> errorHandler(Context context, EventBus eventBus) {
    return e -> handleApiError(context, eventBus, e);
  }

  private static void ignoreVersion(AppVersionJson versionJson) {
    //we're ignoring this
  }

  private Single<VerifyImages> buildCustomerImages(CustomerIdResponse response) {
    // zip waits for both downloads and fails if either one fails; the ID image becomes the first
    // (front) array and the selfie the second (back).
    return Single.zip(awsImageService.getBitmap(response.getIdUrl()),
        awsImageService.getBitmap(response.getSelfieUrl()),
        (front, back) -> buildImageBundle(front, back));
  }

  /**
   * Each body is decoded to a Bitmap and re-encoded as PNG bytes; the quality value 100 has no
   * effect because PNG is lossless.
   */
  private static VerifyImages buildImageBundle(ResponseBody front, ResponseBody back) {
    final ByteArrayOutputStream frontByteArray = new ByteArrayOutputStream();
    final Bitmap frontBitmap = BitmapFactory.decodeStream(front.byteStream());
    frontBitmap.compress(Bitmap.CompressFormat.PNG, 100, frontByteArray);
    final byte[] frontBytes = frontByteArray.toByteArray();

    final ByteArrayOutputStream backByteArray = new ByteArrayOutputStream();
    final Bitmap backBitmap = BitmapFactory.decodeStream(back.byteStream());
    backBitmap.compress(Bitmap.CompressFormat.PNG, 100, backByteArray);
    final byte[] backBytes = backByteArray.toByteArray();

    return new VerifyImages(frontBytes, backBytes);
  }

  private Token createBankAccountTokenSync(BankAccountTokenParams params)
      throws Exception {
    return stripe.createBankAccountTokenSynchronous(params);
  }

  /**
   * Runs on every failure it is attached to: logging and restarting connectivity monitoring come
   * first, and only HTTP errors reach the status switch.
   */
  private static void handleApiError(Context context, EventBus eventBus, Throwable e) {
    LogHelper.logException(e, "Error with call");
    FavorApp.from(context).startConnectivityMonitor();
    if(!(e instanceof HttpException)) {
      return;
    }
    // For example, a 401 posts UnauthorizedEvent, a 403 posts FavorRefreshEvent, and a 500 or 404
    // posts nothing.
    switch (((HttpException) e).code()) {
      case 401:
        eventBus.post(new UnauthorizedEvent());
        break;
      case 403:
        eventBus.post(new FavorRefreshEvent());
        break;
    }
  }

  public Observable<LocationJson> sendLocationUpdate(final String id,
      final Location location, Boolean flag) {
    // The timestamp only tags the log line; it is not part of the request.
    LogHelper.logMessage("Location update " + System.currentTimeMillis());
    return v5GsonService.updateLocationRx(id, location.getLatitude(), location.getLongitude(), location.getAccuracy(), flag)
        .doOnError(errorHandler(context, eventBus));
  }

  public Observable<Void> updateAlcoholPreference(final String userId, final boolean value){
    return v5GsonService.putAlcoholPreference(userId, value)
        .doOnError(errorHandler(context, eventBus));
  }

  public Observable<Void> updateDoublesPreference(final String userId, final boolean value){
    // doOnNext runs only for a successful response, so the UserIdentity event is never posted when
    // the put fails.
    return v5GsonService.putDoublesPreference(userId, value)
        .doOnNext(response -> postDoublesPreferenceEvent(userId, response))
        .doOnError(errorHandler(context, eventBus));
  }

  public Single<Void> saveMarqetaCard(final String customerId,
      final RunnerCard2 card) {
    return runnerService.saveMarqetaCard(customerId, card.getLastFourDigits(), card.getRunnerNumber()).toSingle()
        .doOnError(errorHandler(context, eventBus));
  }

  public Single<BankAccountContainerJson> addBankAccount(final BankAccount account) {
    // The provider is looked up again on each call. A failure can pass through several doOnError
    // handlers (fetchPaymentProvider or acceptTosRx, the send method, then this one), and each
    // runs handleApiError.
    return fetchPaymentProvider()
            .flatMap(provider -> submitBankAccount(account, provider))
            .doOnError(errorHandler(context, eventBus));
  }

  public Observable<AuthToken> exchangeToken() {
    return authService.tokenExchange()
            .doOnError(errorHandler(context, eventBus));
  }

  /**
   * Each emission from verifyCustomerAge starts a new getFavor load, and flatMap merges them, so
   * favors from several reloads can interleave in the result.
   */
  public Observable<Favor> fetchDranoTro(String favorId, IdentityCheck identity) {
    return favorRepository.verifyCustomerAge(favorId, identity)
            .flatMap(state -> mapFavorResponse(favorId, state))
            .doOnError(errorHandler(context, eventBus));
  }

  public Observable<Object> genericCallback(@Url String callbackUrl) {
    return v5GsonService.genericCallback(callbackUrl);
  }

  public Single<Void> acceptTosRx(final String userId, String provider2) {
    return v5GsonService.acceptTosRx(userId, provider2)
            .doOnError(errorHandler(context, eventBus));
  }

  public Observable<AppVersionJson> fetchCurrentVersion() {
    return v5GsonService.getCurrentVersion()
            .doOnNext(version -> ignoreVersion(version))
            .doOnError(errorHandler(context, eventBus));
  }

  public Single<VerifyImages> fetchCustomerImages(final String customerId, final String jwt) {
    // The customer's jwt is passed only to getCustomerIds; the two image downloads that follow use
    // the returned URLs.
    return consumerService.getCustomerIds(customerId, jwt)
            .flatMap(response -> buildCustomerImages(response));
  }

  public Single<OnboardingPortal> fetchOnboardingUrl(String userId) {
    return runnerService.getOnboardingPortalUrl(userId).toSingle()
            .doOnError(errorHandler(context, eventBus));
  }

  public Single<PaymentProviderJson> fetchPaymentProvider() {
    return v5GsonService.getPaymentProvider()
            .doOnError(errorHandler(context, eventBus));
  }

  public Observable<SwipeWrapper> fetchSwipeData() {
    return v5GsonService.getSwipeData()
            .doOnError(errorHandler(context, eventBus));
  }

  public Observable<UserFlags> loadUserFlags(User2 user) {
    // The user's id serves as the customer id. Each emitted flag set is written into the user
    // object passed in, which changes the caller's instance, and is then stored.
    final String customerId = user.getId();
    return runnerService.getUserFlags(customerId).toObservable()
            .doOnNext(flags -> updateRunnerOnAvatarUpload2(user, flags))
            .doOnError(errorHandler(context, eventBus));
  }
}
