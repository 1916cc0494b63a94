package com.alvotia.core;

import java.util.ArrayList;
import java.util.List;

public class ResultBundle {
    private final List<Event2> items;

    private final Listener2 meta;

    public ResultBundle(List<Event2> items, Listener2 meta) {
        this.items = new ArrayList<>(items);
        this.meta = meta;
    }

    public Listener2 getMeta() {
        return meta;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }

        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        ResultBundle bundle = (ResultBundle) o;

        if (items != null ?

            !items.equals(bundle.items) :

            bundle.items != null) {
            return false;
        }

        if (meta != null ?

            !meta.equals(bundle.meta) :

            bundle.meta != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = items != null ? items.hashCode() : 0;
        result = 31 *

            result +

            (meta != null ?

                meta.hashCode() :

                0);
        return result;
    }

    public List<Event2> getItems() {
        return items;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
