/*
 * Keeps only the current user's entries in the credential data store directory. Each authenticated
 * user id triggers deletion of every entry whose name differs from that id. Sign-outs are filtered
 * out, so files remain until the next sign-in.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import android.content.Context
import androidx.datastore.dataStoreFile
import timber.log.Timber
import credentials.CredentialSource
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import app.flow.AppScope
import session.UserSession
import session.UserSessionProvider

class DataStoreFileJanitor(
  private val appContext: Context,
  private val appScope: AppScope,
  private val userSessionProvider: UserSessionProvider,
  private val credentialDataStoreDirectoryProvider: CredentialSource,
) {

  /** Whenever the signed-in user changes, deletes data store files that belong to other users. */
  fun clean() {
    // Each call launches another collector that runs as long as appScope.
    userSessionProvider.session
      .filterIsInstance<UserSession.AuthenticatedSession>()
      .map { it.user.id }
      .distinctUntilChanged()
      .onEach { deleteOtherUserFiles(it) }
      .launchIn(appScope)
  }

  private fun deleteOtherUserFiles(userId: String) {
    val dataStoreDirectory = appContext.dataStoreFile(credentialDataStoreDirectoryProvider.key)

    // listFiles returns null for a missing or unreadable directory, so nothing is deleted.
    dataStoreDirectory.listFiles()?.forEach { file ->
      if (file.name != userId) {
        Timber.d("deleting file ${file.name}")
        file.deleteRecursively()
      }
    }
  }
}
