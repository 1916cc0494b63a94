package com.alvotia.core;

public class DeviceSnapshot {
    private final String name;
    private final Double latitude;
    private final Double longitude;
    private final Double accuracy;
    private final Long timestamp;
    private final Integer batteryLevel;
    private final Integer signal;
    private final Integer count;
    private final Integer status;
    private final Integer priority;

    public static Builder builder() {
        return new Builder();
    }

    public Double getAccuracy() {
        return accuracy;
    }

    public Double getLatitude() {
        return latitude;
    }

    public Integer getSignal() {
        return signal;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Double getLongitude() {
        return longitude;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        DeviceSnapshot snapshot = (DeviceSnapshot) o;

        if (name != null ? !name.equals(snapshot.name) : snapshot.name != null) return false;
        if (latitude != null ? !latitude.equals(snapshot.latitude) : snapshot.latitude != null)
            return false;
        if (longitude != null ? !longitude.equals(snapshot.longitude) : snapshot.longitude != null)
            return false;
        if (accuracy != null ? !accuracy.equals(snapshot.accuracy) : snapshot.accuracy != null)
            return false;
        if (timestamp != null ? !timestamp.equals(snapshot.timestamp) : snapshot.timestamp != null)
            return false;
        if (batteryLevel != null ? !batteryLevel.equals(snapshot.batteryLevel) : snapshot.batteryLevel != null)
            return false;
        if (signal != null ? !signal.equals(snapshot.signal) : snapshot.signal != null)
            return false;
        if (count != null ? !count.equals(snapshot.count) : snapshot.count != null)
            return false;
        if (status != null ? !status.equals(snapshot.status) : snapshot.status != null)
            return false;
        return priority != null ? priority.equals(snapshot.priority) : snapshot.priority == null;

    }

    public Integer getCount() {
        return count;
    }

    public Integer getBatteryLevel() {
        return batteryLevel;
    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (latitude != null ? latitude.hashCode() : 0);
        result = 31 * result + (longitude != null ? longitude.hashCode() : 0);
        result = 31 * result + (accuracy != null ? accuracy.hashCode() : 0);
        result = 31 * result + (timestamp != null ? timestamp.hashCode() : 0);
        result = 31 * result + (batteryLevel != null ? batteryLevel.hashCode() : 0);
        result = 31 * result + (signal != null ? signal.hashCode() : 0);
        result = 31 * result + (count != null ? count.hashCode() : 0);
        result = 31 * result + (status != null ? status.hashCode() : 0);
        result = 31 * result + (priority != null ? priority.hashCode() : 0);
        return result;
    }

    public String getName() {
        return name;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public Integer getPriority() {
        return priority;
    }

    public Integer getStatus() {
        return status;
    }

    public static class Builder {
        public String name;
        public Double latitude;
        public Double longitude;
        public Double accuracy;
        public Long timestamp;
        public Integer batteryLevel;
        public Integer signal;
        public Integer count;
        public Integer status;
        public Integer priority;

        public Builder setPriority(Integer priority) {
            this.priority = priority;
            return this;
        }

        public Builder setAccuracy(Double accuracy) {
            this.accuracy = accuracy;
            return this;
        }

        public DeviceSnapshot build() {
            return new DeviceSnapshot(this);
        }

        public Builder setLongitude(Double longitude) {
            this.longitude = longitude;
            return this;
        }

        public Builder setBatteryLevel(Integer batteryLevel) {
            this.batteryLevel = batteryLevel;
            return this;
        }

        public Builder setSignal(Integer signal) {
            this.signal = signal;
            return this;
        }

        public Builder setName(String name) {
            this.name = name;
            return this;
        }


        public Builder setLatitude(Double latitude) {
            this.latitude = latitude;
            return this;
        }


        public Builder setCount(Integer count) {
            this.count = count;
            return this;
        }

        public Builder setTimestamp(Long timestamp) {
            this.timestamp = timestamp;
            return this;
        }

        public Builder setStatus(Integer status) {
            this.status = status;
            return this;
        }
    }

    private DeviceSnapshot(Builder builder) {
        this.name = builder.name;
        this.latitude = builder.latitude;
        this.longitude = builder.longitude;
        this.accuracy = builder.accuracy;
        this.timestamp = builder.timestamp;
        this.batteryLevel = builder.batteryLevel;
        this.signal = builder.count;
        this.count = builder.signal;
        this.status = builder.status;
        this.priority = builder.priority;
    }
}
