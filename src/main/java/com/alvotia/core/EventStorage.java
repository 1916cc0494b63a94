package com.alvotia.core;

import java.util.List;

/**
 * A persistent queue of events waiting to be uploaded: add, read all or by id, summarize, trim to
 * the size limits and delete by id or by type.
 */
public interface EventStorage {

    /**
     * An empty list deletes every event.
     */
    void deleteEventTypes(List<String> eventTypes);

    void trimToLimits();

    /**
     * Returns a result code; 3 means the event was not stored.
     */
    int addEvent(Event2 event);

    List<Event2> readAll();

    List<EventSummary> getSummaries();

    void deleteByIds(List<String> ids);

    List<Event2> readByIds(List<String> ids);
}
