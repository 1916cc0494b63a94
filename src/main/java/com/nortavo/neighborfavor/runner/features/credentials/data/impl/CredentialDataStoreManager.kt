/*
 * Hands out one PropertyStatusStore per pair of credential tag and user id, building it on first
 * request and caching it for reuse. Each store wraps a DataStore of PropertyStatusProto whose file
 * name joins the user's directory from the CredentialSource with the tag. The nested serializer
 * reads and writes through the proto's adapter, and a corrupt file is replaced by an empty proto.
 */
package com.nortavo.neighborfavor.runner.features.credentials.data.impl

import android.content.Context
import androidx.datastore.core.CorruptionException
import androidx.datastore.core.DataStoreFactory
import androidx.datastore.core.Serializer
import androidx.datastore.core.handlers.ReplaceFileCorruptionHandler
import androidx.datastore.dataStoreFile
import com.nortavo.neighborfavor.runner.features.credentials.data.api.PropertyStatusStore
import credentials.CredentialRepository
import credentials.CredentialSource
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import logging.Logger

class CredentialDataStoreManager(
  private val appContext: Context,
  private val credentialDataStoreDirectoryProvider: CredentialSource,
) :
  CredentialRepository {

  /**
   * Being a data class, equal tag and user id map to the same cache entry.
   */
  private data class DataStoreKey(val credentialTag: String, val userId: String)

  /**
   * Guarded by the lock in getCredential; entries are never removed.
   */
  private val dataStoreMap: MutableMap<DataStoreKey, PropertyStatusStore> =
    mutableMapOf()

  override fun getCredential(credentialKey: String, userId: String): PropertyStatusStore =
    synchronized(this) {
      Logger.v("getting credential data store for tag: $credentialKey")
      val key = DataStoreKey(credentialKey, userId)
      dataStoreMap.getOrPut(key) { createDataStore(key) }
    }

  private fun createDataStore(key: DataStoreKey): PropertyStatusStore {
    Logger.v("building credential data store for key: $key")
    val dataStore =
      DataStoreFactory.create(
        serializer = DataStoreSerializer,
        corruptionHandler = ReplaceFileCorruptionHandler { corruptionException ->
          Logger.e(corruptionException)
          // An unreadable file is replaced with an empty proto, so reads start over with no
          // statuses instead of failing.
          PropertyStatusProto()
        },
        produceFile = { appContext.dataStoreFile(buildStatusFilePath(key)) },
      )
    return PropertyStatusDataStoreImpl(dataStore)
  }

  /**
   * Example: directory "d" and tag "t" give "d/t-property-status".
   */
  private fun buildStatusFilePath(key: DataStoreKey) =
    credentialDataStoreDirectoryProvider.getCredentialFor(key.userId) + "/${key.credentialTag}-property-status"

  private object DataStoreSerializer : Serializer<PropertyStatusProto> {

    override val defaultValue: PropertyStatusProto = PropertyStatusProto()

    override suspend fun readFrom(input: InputStream): PropertyStatusProto {
      try {
        return PropertyStatusProto.ADAPTER.decode(input)
      } catch (exception: IOException) {
        // Only this wrapping lets the corruption handler above take over; other exceptions reach
        // the reader.
        throw CorruptionException("cannot read proto", exception)
      }
    }

    override suspend fun writeTo(t: PropertyStatusProto, output: OutputStream) {
      t.adapter.encode(output, t)
    }
  }
}
