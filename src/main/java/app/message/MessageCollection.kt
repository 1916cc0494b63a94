/*
 * Keeps an ordered set of messages sorted by creation time, newest first for DESC and oldest first
 * for ASC, and answers range, lookup and removal queries against it. Most public methods are
 * synchronized on the instance, and methods that return lists hand back new lists rather than the
 * live set. Ordering, contains and remove all go through the timestamp comparator, so two messages
 * with the same createdAt occupy one slot. Upsert and update replace the stored instance by
 * removing it and adding the new one.
 */
package app.message

import app.chat.log.Logger
import app.message2.BaseMessage
import com.sendbird.android.SortOrder
import java.util.TreeSet

class MessageCollection(order: SortOrder) {

    private val sortOrder: SortOrder = order
    /**
     * Orders by createdAt alone and returns 0 for equal timestamps, so the TreeSet treats such
     * messages as one element; with DESC a later timestamp sorts first.
     */
    private val comparator: Comparator<BaseMessage> = object : Comparator<BaseMessage> {
        override fun compare(o1: BaseMessage, o2: BaseMessage): Int {
            val ts1 = o1.createdAt
            val ts2 = o2.createdAt
            return when {
                ts1 > ts2 -> if (sortOrder == SortOrder.DESC) -1 else 1
                o1.createdAt < o2.createdAt -> if (sortOrder == SortOrder.DESC) 1 else -1
                else -> 0
            }
        }
    }
    private val messages: TreeSet<BaseMessage> = TreeSet(comparator)

    @Synchronized
    fun addMessages(messageList: Collection<BaseMessage>) {
        // If a message with the same createdAt is already stored, addAll keeps the existing
        // element; use upsertMessage to replace it.
        messages.addAll(messageList)
    }

    @Synchronized
    fun clearMessages() {
        messages.clear()
    }

    @Synchronized
    fun containsMessage(message: BaseMessage): Boolean {
        return messages.contains(message)
    }

    @Synchronized
    fun getMessageList(): List<BaseMessage> {
        return messages.toList()
    }

    @Synchronized
    fun filterMessages(predicate: (BaseMessage) -> Boolean): List<BaseMessage> {
        return messages.filter { predicate(it) }
    }

    @Synchronized
    fun findMessageById(messageId: Long): BaseMessage? {
        // This is a linear scan, because the set is ordered by timestamp rather than by id.
        return messages.firstOrNull { it.messageId == messageId }
    }

    @Synchronized
    fun countAfter(ts: Long, inclusive: Boolean): Int {
        if (messages.isEmpty()) return 0
        // Walks from the newest message downward and stops at the first one that is not newer than
        // ts, so the count is the run of newest messages. For example, timestamps 10, 20, 30 with
        // ts 20 give 2 when inclusive and 1 otherwise.
        val iterator = if (sortOrder == SortOrder.DESC) {
            messages.iterator()
        } else {
            messages.descendingIterator()
        }
        var count = 0
        while (iterator.hasNext()) {
            val ts2 = iterator.next().createdAt
            if (ts2 > ts || (inclusive && ts2 == ts))
                count++
            else break
        }
        Logger.devFormatted("getCountAfter ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun countBefore(ts: Long, inclusive: Boolean): Int {
        if (messages.isEmpty()) return 0
        // Mirrors countAfter: walks from the oldest message upward and stops at the first one that
        // is not older than ts.
        val iterator = if (sortOrder == SortOrder.DESC) {
            messages.descendingIterator()
        } else {
            messages.iterator()
        }
        var count = 0
        while (iterator.hasNext()) {
            val ts2 = iterator.next().createdAt
            if (ts2 < ts || (inclusive && ts2 == ts))
                count++
            else break
        }
        Logger.devFormatted("getCountBefore ts=$ts, count=$count")
        return count
    }

    @Synchronized
    fun getLatestMessage(): BaseMessage? {
        if (sortOrder == SortOrder.DESC) {
            return messages.firstOrNull()
        }

        // In ASC order the newest message is the last element, reached through the descending
        // iterator.
        val iterator = messages.descendingIterator()
        return if (iterator.hasNext()) iterator.next() else null
    }

    @Synchronized
    fun getOldestMessage(): BaseMessage? {
        if (sortOrder == SortOrder.DESC) {
            val iterator = messages.descendingIterator()
            return if (iterator.hasNext()) iterator.next() else null
        }

        return messages.firstOrNull()
    }

    @Synchronized
    fun filterNewMessages(messages: List<BaseMessage>): List<BaseMessage> {
        val newMessageList = mutableListOf<BaseMessage>()
        for (message in messages) {
            // upsertMessage returns true only when a message with the same timestamp was already
            // stored, so the result holds the ones that were absent; every input is still stored.
            if (!upsertMessage(message)) newMessageList.add(message)
        }
        return newMessageList
    }

    @Synchronized
    fun isEmpty(): Boolean {
        return messages.isEmpty()
    }

    @Synchronized
    fun removeMessagesBefore(ts: Long): List<BaseMessage> {
        val olderMessages = mutableListOf<BaseMessage>()
        // Matches are collected first and removed afterwards, because removing from the TreeSet
        // during this iteration would break the iterator.
        for (message in messages) {
            if (message.createdAt < ts) olderMessages.add(message)
        }
        messages.removeAll(olderMessages)
        return olderMessages
    }

    @Synchronized
    fun removeMessagesByIds(msgIds: List<Long>): List<BaseMessage> {
        val oldMessages = mutableListOf<BaseMessage>()
        for (message in messages) {
            if (msgIds.contains(message.messageId)) oldMessages.add(message)
        }
        messages.removeAll(oldMessages)
        return oldMessages
    }

    @Synchronized
    fun removeMessages(messages: List<BaseMessage>): Boolean {
        return this.messages.removeAll(messages)
    }

    @Synchronized
    fun removeMessageById(msgId: Long): BaseMessage? {
        val message = messages.firstOrNull { it.messageId == msgId }
        message?.also { messages.remove(message) }
        return message
    }

    fun count(): Int {
        return messages.size
    }

    /**
     * 排序条件为DESC时,从前往后取满足条件的元素,遇到不满足条件的元素即停止.
     * 排序条件为ASC时,从后往前访问元素,返回末尾连续满足条件的元素
     *  */
    @Synchronized
    fun takeMessagesWhile(predicate: (BaseMessage) -> Boolean): List<BaseMessage> {
        return when (sortOrder) {
            SortOrder.DESC -> messages.toList().takeWhile(predicate)
            SortOrder.ASC -> {
                val list = messages.toList()
                if (list.isEmpty()) return emptyList()
                // Starts past the last element and steps backwards. On the first failing element,
                // next() steps forward over it so nextIndex points at the first passing element.
                // For example, [a, b, c] with a failing gives nextIndex 1 and num 2, and returns
                // [b, c] in ascending order.
                val iter = list.listIterator(list.size)
                while (iter.hasPrevious()) {
                    if (!predicate(iter.previous())) {
                        iter.next()
                        val num = list.size - iter.nextIndex()
                        if (num == 0) return emptyList()
                        val res = ArrayList<BaseMessage>(num)
                        while (iter.hasNext()) res.add(iter.next())
                        return res
                    }
                }
                // Every element passed, so the whole list is returned.
                list.toList()
            }
        }
    }

    @Synchronized
    fun updateMessages(messages: List<BaseMessage>): Boolean {
        var updated = false
        // The call comes before || so every message is processed even after one update has
        // succeeded.
        messages.forEach { updated = updateIfPresent(it) || updated }
        return updated
    }

    @Synchronized
    fun updateIfPresent(message: BaseMessage): Boolean {
        // Removing and then adding swaps the stored instance for the given one, since removal
        // matches by createdAt; the set is untouched when nothing matched.
        val removed = messages.remove(message)
        if (removed) {
            messages.add(message)
        }
        return removed
    }

    @Synchronized
    fun upsertMessage(message: BaseMessage): Boolean {
        val removed = messages.remove(message)
        messages.add(message)
        return removed
    }
}
