// Stand-in for the chat SDK's group channel create params (obfuscated Ad.g_2), written from the requests
// that send them: the users and operators to add (r, q), the channel kind flags (super y, broadcast s,
// exclusive w, public x, ephemeral v, distinct u, discoverable t, strict n), and its url, name, data,
// custom type, access code and message survival seconds (d, k, i, h, c, j). An unset value is null and
// is then not sent.
package Ad

import com.sendbird.android.user.User

class g_2 {
    var users: List<User>? = null
    var operators: List<User>? = null
    var isSuper: Boolean? = null
    var isBroadcast: Boolean? = null
    var isExclusive: Boolean? = null
    var isPublic: Boolean? = null
    var isEphemeral: Boolean? = null
    var isDistinct: Boolean? = null
    var isDiscoverable: Boolean? = null
    var isStrict: Boolean? = null
    var channelUrl: String? = null
    var name: String? = null
    var data: String? = null
    var customType: String? = null
    var accessCode: String? = null
    var messageSurvivalSeconds: Int? = null

    fun r(): List<User>? = users
    fun q(): List<User>? = operators
    fun y(): Boolean? = isSuper
    fun s(): Boolean? = isBroadcast
    fun w(): Boolean? = isExclusive
    fun x(): Boolean? = isPublic
    fun v(): Boolean? = isEphemeral
    fun u(): Boolean? = isDistinct
    fun t(): Boolean? = isDiscoverable
    fun n(): Boolean? = isStrict
    fun d(): String? = channelUrl
    fun k(): String? = name
    fun i(): String? = data
    fun h(): String? = customType
    fun c(): String? = accessCode
    fun j(): Int? = messageSurvivalSeconds
}
