/*
 * Builds a customer's picture URL from the v5 API base path and the user's id.
 */
package app.mapping

import environment.ApiEnvironment
import user.User2

private fun buildPictureUrl(user: User2, baseApiPath: String): String {
    // Appends a slash only when missing, so "v5" and "v5/" both give "v5/customers/7/picture".
    val path = if (!baseApiPath.endsWith("/")) "$baseApiPath/" else baseApiPath
    return "${path}customers/${user.id}/picture"
}

fun User2.getCustomerPictureUrl(apiEnv: ApiEnvironment): String {
    return buildPictureUrl(this, apiEnv.apiV5BaseUrl)
}
