package com.alvotia.core;

import java.io.IOException;
import java.io.Serializable;
import java.util.List;
import java.util.Map;

public interface RecordStore {
    void saveData(Map<String, Serializable> data);
    TaggedBytes loadRecords(List<Event2> list, boolean fallbackToPersisted) throws IOException;
}
