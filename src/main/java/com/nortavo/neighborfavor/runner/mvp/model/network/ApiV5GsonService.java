/*
 * Retrofit interface that declares the runner's HTTP calls: bank account registration for two
 * payment providers, terms acceptance, profile name and picture, location updates, a card ledger,
 * preferences, the app version and an arbitrary-URL callback. Retrofit generates the
 * implementation. Paths are resolved against the configured base URL, and each response is
 * converted into the declared type and delivered through an RxJava 1 Observable or Single.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network;

import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.BankAccountContainerJson;
import com.nortavo.neighborfavor.runner.mvp.model.dynamicSyncModels.SwipeWrapper;

import models.json.AppVersionJson;
import models.json.LocationJson;
import models.json.PaymentProviderJson;

import user.User2;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;
import rx.Single;

public interface ApiV5GsonService {

  @FormUrlEncoded @POST("runners/{customer_id}/bankaccounts")
  Single<BankAccountContainerJson> setAdyenBankAccount(
      @Path("customer_id") String customerId, @Field("provider") String provider,
      @Field("legal_first_name") String firstName, @Field("legal_last_name") String lastName,
      @Field("dob") String dob, @Field("ssn_last_four") String ssnLast4,
      @Field("routing_number") String routingNumber, @Field("account_number") String accountNumber,
      @Field("street_address") String address, @Field("postal_code") String postalCode,
      @Field("country") String country, @Field("primary_account_holder") String primaryHolder);

  /**
   * Uses the same endpoint as setAdyenBankAccount. It sends stripe_token instead of routing and
   * account numbers, and sends no provider or country field.
   */
  @FormUrlEncoded @POST("runners/{customer_id}/bankaccounts")
  Single<BankAccountContainerJson> setStripBankAccount(
      @Path("customer_id") String customerId, @Field("stripe_token") String stripeToken,
      @Field("legal_first_name") String firstName, @Field("legal_last_name") String lastName,
      @Field("dob") String dob, @Field("street_address") String address,
      @Field("postal_code") String postalCode, @Field("ssn_last_four") String ssnLast4,
      @Field("primary_account_holder") String primaryHolder);

  /**
   * Single<Void> means the response body is discarded, so only success or failure reaches the
   * caller.
   */
  @FormUrlEncoded @POST("runners/{customer_id}/accept_tos") Single<Void> acceptTosRx(@Path("customer_id") String customerId,
      @Field("provider") String provider);

  /**
   * Posts to the customers path, not the runners path, and parses the response as the updated
   * User2.
   */
  @FormUrlEncoded @POST("customers/{customer_id}") Observable<User2> setRunnerFullName(
      @Path("customer_id") String customerId, @Field("forename") String forename,
      @Field("surname") String surname);

  /**
   * Gets customer info
   */
  @GET("runners/{runner_id}") Observable<User2> getRunner(
      @Path("runner_id") String runnerId);

  /**
   * description is declared as a double, and DynamicSyncCoordinator passes the location accuracy
   * into it. spoofing goes into the query string rather than the form body, and Retrofit omits it
   * when it is null.
   */
  @FormUrlEncoded @POST("position_update") Observable<LocationJson> updateLocationRx(
      @Field("customer_id") String customerId, @Field("lat") double lat,
      @Field("lng") double lng, @Field("description") double desc, @Query("spoofing") Boolean spoofing);

  @GET("financial/ledgers/runnercards") Observable<SwipeWrapper> getSwipeData();

  /**
   * This method and setProfilePic post the same multipart request to profilepic with the id in the
   * query string. This one discards the body, while setProfilePic parses it as a User2.
   */
  @Multipart @POST("profilepic") Observable<Void> updateProfilePicture(@Query("id") String id,
      @Part MultipartBody.Part image);

  @Multipart @POST("profilepic") Observable<User2> setProfilePic(@Query("id") String id,
      @Part MultipartBody.Part image);

  @GET("financial/providers/payment")
  Single<PaymentProviderJson> getPaymentProvider();

  @GET("app_versions/android-runner")
  Observable<AppVersionJson> getCurrentVersion();

  @POST Observable<Object> genericCallback(@Url String url);

  /**
   * Both preference calls PUT to the same path, and each sets a single boolean query flag, sent as
   * true or false.
   */
  @PUT("runners/{customer_id}/preferences") Observable<Void> putAlcoholPreference(@Path("customer_id") String customerId,
      @Query("assign_alcohol") boolean value);

  @PUT("runners/{customer_id}/preferences") Observable<Void> putDoublesPreference(
      @Path("customer_id") String customerId, @Query("assign_doubles") boolean value);
}
