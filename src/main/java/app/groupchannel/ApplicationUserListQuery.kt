/*
 * Holds the filters and page size for a query that lists application users: by user IDs, by
 * nickname prefix, or by one metadata key with candidate values. As a data class, its equality and
 * hash cover all four properties.
 */
package app.groupchannel

data class ApplicationUserListQuery(
    val userIdsFilter: List<String>? = null,
    val nicknameStartsWithFilter: String? = null,
    val metaDataFilter: Pair<String, List<String>>? = null,
    var limit: Int = 20
) {
    /**
     * The label says Params rather than Query.
     */
    override fun toString(): String {
        return "ApplicationUserListQueryParams(" +
                "userIdsFilter=$userIdsFilter, " +
                "nicknameStartsWithFilter=$nicknameStartsWithFilter, " +
                "metaDataFilter=$metaDataFilter, " +
                "limit=$limit" +
                ")"
    }
}
