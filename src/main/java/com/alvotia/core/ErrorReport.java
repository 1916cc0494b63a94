package com.alvotia.core;

public class ErrorReport implements com.alvotia.core.Keyed {
    private final String kind;
    private final Throwable cause;
    private final Long timestamp;
    private final Long duration;
    private final String detail;

    private ErrorReport(Builder builder) {
        kind = builder.kind;
        cause = builder.cause;
        timestamp = builder.timestamp;
        duration = builder.duration;
        detail = builder.detail;
    }

    public static ErrorReport none() {
        return ErrorReport.builder()
                .setKind("none")
                .build();
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getDetail() {
        return detail;
    }

    public Long getTimestamp() {
        return timestamp;
    }

    public Long getDuration() {
        return duration;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        ErrorReport error = (ErrorReport) o;
        if (kind != null ? !kind.equals(error.kind) : error.kind != null) return false;
        if (timestamp != null ? !timestamp.equals(error.timestamp) : error.timestamp != null) return false;
        if (duration != null ? !duration.equals(error.duration) : error.duration != null) return false;
        if (detail != null ? !detail.equals(error.detail) : error.detail != null) return false;
        return cause != null ? cause.equals(error.cause) : error.cause == null;
    }

    @Override
    public int hashCode() {
        int hashCode = kind != null ? kind.hashCode() : 0;
        hashCode = 31 * hashCode + (timestamp != null ? timestamp.hashCode() : 0);
        hashCode = 31 * hashCode + (duration != null ? duration.hashCode() : 0);
        hashCode = 31 * hashCode + (detail != null ? detail.hashCode() : 0);
        hashCode = 31 * hashCode + (cause != null ? cause.hashCode() : 0);
        return hashCode;
    }

    public Throwable getCause() {
        return cause;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public String getKind() {
        return kind;
    }

    public static ErrorReport error(Throwable e) {
        return ErrorReport.builder()
                .setKind("error")
                .setCause(e)
                .build();
    }

    public static class Builder {
        private String kind;
        private Throwable cause;
        private Long timestamp;
        private Long duration;
        private String detail;

        private Builder() { }

        public Builder setTimestamp(Long ts) {
            this.timestamp = ts;
            return this;
        }

        public Builder setKind(String kind) {
            this.kind = kind;
            return this;
        }

        public Builder setDetail(String detail) {
            this.detail = detail;
            return this;
        }

        public Builder setDuration(Long duration) {
            this.duration = duration;
            return this;
        }

        public Builder setCause(Throwable cause) {
            this.cause = cause;
            return this;
        }

        public ErrorReport build() {
            return new ErrorReport(this);
        }
    }
}
