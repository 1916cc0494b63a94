package com.alvotia.core;

import java.util.Collection;

public class Snapshot implements Event3 {

    private final long timestamp;
    private final Collection<WifiAccessPoint> items;
    private final SourceInfo source;
    private final Boolean flag;

    private Snapshot(Builder builder) {
        items = Builder.getItems(builder);
        timestamp = Builder.getTimestamp(builder);
        source = Builder.getSource(builder);
        flag = Builder.getFlag(builder);
    }

    public long getTimestamp() {
        return timestamp;
    }

    public Collection<WifiAccessPoint> getItems() {
        return items;
    }

    public SourceInfo getSource() {
        return source;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Snapshot that = (Snapshot) o;

        if (timestamp != that.timestamp) return false;
        if (!items.equals(that.items)) return false;
        if (source != null ? !source.equals(that.source) : that.source != null) return false;
        return flag != null ? flag.equals(that.flag) : that.flag == null;
    }

    @Override
    public int hashCode() {
        int result = items.hashCode();
        result = 31 * result + (int) (timestamp ^ (timestamp >>> 32));
        result = 31 * result + (source != null ? source.hashCode() : 0);
        result = 31 * result + (flag != null ? flag.hashCode() : 0);
        return result;
    }

    public Boolean getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Builder {

        private Collection<WifiAccessPoint> items;
        private long timestamp;
        private SourceInfo source;
        private Boolean flag;

        public Builder() {
        }

        public static Boolean getFlag(Builder builder) {
            return builder.flag;
        }

        public static SourceInfo getSource(Builder builder) {
            return builder.source;
        }

        public static Collection getItems(Builder builder) {
            return builder.items;
        }

        public static long getTimestamp(Builder builder) {
            return builder.timestamp;
        }

        public Builder setItems(Collection<WifiAccessPoint> items) {
            this.items = items;
            return this;
        }

        public Builder setTimestamp(long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setSource(SourceInfo source) {
            this.source = source;
            return this;
        }

        public Builder setFlag(Boolean flag) {
            this.flag = flag;
            return this;
        }

        public Snapshot build() {
            Validations.checkNotNull(items);
            Validations.checkPositive(timestamp);
            return new Snapshot(this);
        }
    }
}
