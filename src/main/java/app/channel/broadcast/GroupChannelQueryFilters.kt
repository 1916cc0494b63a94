/*
 * Turns the settings of a GroupChannelListQuery into extra WHERE conditions on an
 * SQLiteQueryBuilder. Each condition is appended with a leading AND, so the builder must already
 * hold a where clause, as loadChannels ensures with channel_type. Text values go through
 * appendWhereEscapeString or BaseDao.SqlFormatter, while timestamps are inlined as numbers.
 * applyFilters is the entry point and forwards to appendFilters, which throws SendbirdException
 * for an invalid created-at range.
 */
package app.channel.broadcast

import android.database.sqlite.SQLiteQueryBuilder
import dao.BaseDao
import com.sendbird.android.channel.SuperChannelFilter
import com.sendbird.android.channel.query.GroupChannelListQuery
import com.sendbird.android.channel.query.MyMemberStateFilter
import com.sendbird.android.channel.query.PublicChannelFilter
import com.sendbird.android.exception.SendbirdException
import com.sendbird.android.user.MemberState

/**
 * Returns the same builder it was given, with the conditions appended to it.
 */
fun GroupChannelListQuery.applyFilters(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
    return appendFilters(builder)
}

@Throws(SendbirdException::class)
private fun GroupChannelListQuery.appendFilters(builder: SQLiteQueryBuilder): SQLiteQueryBuilder {
    // filter: include empty channel
    if (!this.p()) {
        builder.appendWhere(" AND ")
        builder.appendWhere("has_last_message = 1")
    }
    // filter: include frozen
    if (!this.q()) {
        builder.appendWhere(" AND ")
        builder.appendWhere("is_frozen = 0")
    }
    this.o()
    // filter: super channel filter
    when (this.D()) {
        // Each listed filter value adds one flag condition, and any other value adds none.
        SuperChannelFilter.SUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 1")
        }
        SuperChannelFilter.BROADCAST_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_broadcast = 1")
        }
        SuperChannelFilter.EXCLUSIVE_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_exclusive = 1")
        }
        SuperChannelFilter.NONSUPER_CHANNEL_ONLY -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_super = 0")
        }
        else -> {}
    }
    // filter: public channel filter
    when (this.A()) {
        // PUBLIC and PRIVATE test is_public; any other value leaves visibility unfiltered.
        PublicChannelFilter.PUBLIC -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 1")
        }
        PublicChannelFilter.PRIVATE -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("is_public = 0")
        }
        else -> {}
    }
    // includes channels having a specific url
    this.e()?.takeIf { it.isNotEmpty() }?.let {
        builder.appendWhere(" AND ")
        // A null or empty URL list adds nothing, because takeIf passes only a non-empty list.
        builder.appendWhere("channel_url IN ${BaseDao.SqlFormatter.format(it)}")
    }
    // includes channels whose custom type starts with the given prefix
    this.j()?.takeIf { it.isNotEmpty() }?.let {
        builder.appendWhere(" AND ")
        builder.appendWhere("custom_type GLOB ")
        // GLOB is case-sensitive and uses * as its wildcard, so the prefix 'sale' becomes
        // custom_type GLOB 'sale*'.
        builder.appendWhereEscapeString("$it*")
    }
    this.h()?.let {
        // Both bounds are inclusive, and h() must be greater than f(). For example, h()=200 with
        // f()=100 gives created_at <= 200 AND created_at >= 100. Equal values throw code 400111
        // before any condition for h() is appended.
        this.f()?.let { after ->
            if (it <= after) throw SendbirdException(
                "Invalid value: created_before is less than or equal to created_after.",
                400111
            )
        }
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at <= $it")
    }
    this.f()?.let {
        builder.appendWhere(" AND ")
        builder.appendWhere("created_at >= $it")
    }
    // includes channels matching one of several custom types
    this.k()?.takeIf { it.isNotEmpty() }?.let {
        builder.appendWhere(" AND ")
        builder.appendWhere("custom_type IS NOT NULL AND custom_type IN ${BaseDao.SqlFormatter.format(it)}")
    }
    // includes channels whose name contains a specific keyword.
    this.d()?.let {
        builder.appendWhere(" AND ")
        builder.appendWhere("channel_name LIKE ")
        // The keyword is wrapped in % on both sides so it matches anywhere in the name. Unlike the
        // lists above, an empty keyword is not skipped and becomes '%%'.
        builder.appendWhereEscapeString("%${it}%")
    }
    // my member state filter
    when (this.x()) {
        MyMemberStateFilter.JOINED -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.JOINED.value)
        }
        // All three invited variants produce the same member_state condition, so no friend
        // distinction is made here.
        MyMemberStateFilter.INVITED,
        MyMemberStateFilter.INVITED_BY_FRIEND,
        MyMemberStateFilter.INVITED_BY_NON_FRIEND -> {
            builder.appendWhere(" AND ")
            builder.appendWhere("member_state = ")
            builder.appendWhereEscapeString(MemberState.INVITED.value)
        }
        else -> {}
    }
    return builder
}
