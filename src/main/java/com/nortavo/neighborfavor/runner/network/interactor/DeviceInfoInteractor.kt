/*
 * Sends the core service a device identifier and the current user's id. The identifier is made
 * once and kept in shared preferences, so every later request reuses the same value.
 */
package com.nortavo.neighborfavor.runner.network.interactor

import android.content.SharedPreferences
import com.nortavo.neighborfavor.runner.mvp.model.managers.security.UserManager2
import com.nortavo.neighborfavor.runner.network.gsonModel.request.DeviceInfoBody
import com.nortavo.neighborfavor.runner.network.gsonModel.response.SuccessResponse
import com.nortavo.neighborfavor.runner.network.service.CoreService
import java.util.UUID
import rx.Single
class DeviceInfoInteractor(
  private val coreService: CoreService,
  private val sharedPrefs: SharedPreferences,
  private val userManager: UserManager2
) {

  /**
   * Returns the stored identifier, or makes a random UUID and writes it with commit, which saves
   * synchronously, so the value is on disk before it is returned.
   */
  private fun getOrCreateUuid(): String {
    var uuid = sharedPrefs.getString("uuid_pref", null)
    if (uuid == null) {
      uuid = UUID.randomUUID().toString()
      sharedPrefs.edit().apply {
        putString("uuid_pref", uuid) // save it back for future requests
        commit()
      }
    }
    return uuid
  }

  fun sendDeviceInfo(): Single<SuccessResponse> {
    return coreService.deviceInfo(DeviceInfoBody(getOrCreateUuid(), userManager.currentUser?.id))
  }
}
