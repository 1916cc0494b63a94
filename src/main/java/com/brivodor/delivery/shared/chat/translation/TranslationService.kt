/*
 * Retrofit API with one suspend call that sends a SetLanguageDto as a PUT body.
 */
package com.brivodor.delivery.shared.chat.translation

import retrofit2.http.Body
import retrofit2.http.PUT

public interface TranslationService {
    @PUT("iac/users/language")
    public suspend fun setUserLanguage(@Body setLanguageDto: SetLanguageDto)
}
