package com.alvotia.core;

import java.util.Queue;

public interface StateSource {

    float getRatio();

    int getCount();

    int getLimit();

    int getIndex();

    void setIndex(int value);

    long getStartTime();

    void setCount(int value);

    Queue<Long> getTimestamps();

    void setRatio(float value);

    void setLimit(int value);

    void setStartTime(long value);

    void setMetadata(StateMetadata metadata);

    void setSettings(StateSettings settings);

    void setAttribute(Attribute attribute);

    void setSnapshot(StateSnapshot snapshot);

    void setCode(Integer code);

    void setLabel(String label);

    void setTimestamps(Queue<Long> timestamps);

    void reset();

    Integer getCode();

    StateSnapshot getSnapshot();

    long getEndTime();

    String getLabel();

    void clear();

    void update();

    void start();

    StateMetadata getMetadata();

    void setSize(int value);

    void setEndTime(long value);

    int getSize();

    void stop();

    StateSettings getSettings();

    Attribute getAttribute();
}
