/*
 * Flag contract exposing a key string and a shortLogName string.
 */
package feature.flags

interface Flag {
    val shortLogName: String
    val key: String
}
