/*
 * Declares the Retrofit authentication endpoints: password login with and without an MFA code,
 * requesting that code, password reset mail, legacy token exchange and logout. Login, MFA and
 * reset are suspend calls with form-encoded fields, while token exchange and logout return RxJava
 * 1 types.
 */
package com.nortavo.neighborfavor.runner.network.service

import app.auth.AuthToken
import com.nortavo.neighborfavor.runner.network.gsonModel.response.MfaCodeResponse
import com.nortavo.neighborfavor.runner.network.gsonModel.response.ResetPasswordResponse
import login.LoginResponse
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import rx.Observable
import rx.Single

interface AuthService {

    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("version") version: String,
        @Field("device_platform") devicePlatform: String,
        @Field("product") product: String,
        @Field("forter_mobile_uid") forterMobileUid: String,
    ): LoginResponse

    /**
     * Overload of the same login endpoint with an extra mfa_code form field; all other fields
     * match the first login.
     */
    @FormUrlEncoded
    @POST("login")
    suspend fun login(
        @Field("email") email: String,
        @Field("password") password: String,
        @Field("mfa_code") mfaCode: String,
        @Field("version") version: String,
        @Field("device_platform") devicePlatform: String,
        @Field("product") product: String,
        @Field("forter_mobile_uid") forterMobileUid: String,
    ): LoginResponse

    @POST("auth/tempLegacyTokenExchange")
    fun tokenExchange(): Observable<AuthToken>

    @FormUrlEncoded
    @POST("auth/sendMfaCode")
    suspend fun requestMfaCode(
        @Field("email") email: String
    ): MfaCodeResponse

    @FormUrlEncoded
    @POST("sendmail")
    suspend fun resetPassword(
        @Field("email") email: String
    ): ResetPasswordResponse

    /**
     * Sends the push token and its type as form fields; the Single carries no response body.
     */
    @FormUrlEncoded
    @POST("auth/logout")
    fun logout(
        @Field("pushToken") pushToken: String,
        @Field("tokenType") tokenType: String
    ): Single<Void>
}
