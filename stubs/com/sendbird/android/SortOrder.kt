// Stand-in for the chat SDK's sort direction (com.sendbird.android.SortOrder): its SQL keyword, and
// the comparison that selects the rows after a page bound in that direction.
package com.sendbird.android

enum class SortOrder(val value: String, val paginationOperator: String) {
    ASC("ASC", ">"),
    DESC("DESC", "<");
}
