/*
 * Retrofit interface with one form-encoded POST to a caller-supplied URL. The request sends
 * latitude and longitude fields, and the response is parsed as a Favor.
 */
package com.nortavo.neighborfavor.runner.mvp.model.network;

import com.nortavo.neighborfavor.runner.data.favor.api.model.Favor;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;
import retrofit2.http.Url;

import rx.Observable;

public interface GenericApiService {

  @FormUrlEncoded @POST Observable<Favor>
  getFavorForLocation(@Url String cancelAcceptUrl, @Field("latitude") double lat,
                      @Field("longitude") double lng);
}
