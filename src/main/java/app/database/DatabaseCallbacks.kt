/*
 * Declares database lifecycle callbacks, with a default file name and schema version that
 * implementers may override.
 */
package app.database

interface DatabaseCallbacks {
    val name: String
        get() = "sendbird_master.db"
    val version: Int
        get() = 4006

    fun onOpen()

    fun onUpgrade(oldVersion: Int, newVersion: Int)

    fun onClose()

    fun onReset()

    fun onCompleted()
}
