/*
 * Single-method factory producing a DbConnection from the InitParams used at setup.
 */
package core.providers

import app.groupchannel.InitParams
import channel.cache.DbConnection

fun interface DbProvider {
    fun create(initParams: InitParams): DbConnection
}
