package com.alvotia.core;

/**
 * The outcome of one trim of the event database: a status type (2 trimmed or under the limits,
 * 5 failed), and the database's name, version, row and byte counts before and after.
 */
public final class RunStats {

    private final int status;
    private final String databaseName;
    private final int version;
    private final long initialRowCount;
    private final long initialByteCount;
    private final long rowCount;
    private final long byteCount;

    private RunStats(Builder builder) {
        this.status = builder.status;
        this.databaseName = builder.databaseName;
        this.version = builder.version;
        this.initialRowCount = builder.initialRowCount;
        this.initialByteCount = builder.initialByteCount;
        this.rowCount = builder.rowCount;
        this.byteCount = builder.byteCount;
    }

    public int getType() {
        return status;
    }

    /** The database name; null when diagnostics were not read. */
    public String getDatabaseName() {
        return databaseName;
    }

    /** The database version. */
    public int getVersion() {
        return version;
    }

    /** Rows before the trim. */
    public long getInitialRowCount() {
        return initialRowCount;
    }

    /** Bytes before the trim. */
    public long getInitialByteCount() {
        return initialByteCount;
    }

    /** Rows after the trim. */
    public long getRowCount() {
        return rowCount;
    }

    /** Bytes after the trim. */
    public long getByteCount() {
        return byteCount;
    }

    public static final class Builder {
        private int status;
        private String databaseName;
        private int version;
        private long initialRowCount;
        private long initialByteCount;
        private long rowCount;
        private long byteCount;

        public Builder setStatus(int status) {
            this.status = status;
            return this;
        }

        public Builder setDatabaseName(String databaseName) {
            this.databaseName = databaseName;
            return this;
        }

        public Builder setVersion(int version) {
            this.version = version;
            return this;
        }

        public Builder setInitialRowCount(long initialRowCount) {
            this.initialRowCount = initialRowCount;
            return this;
        }

        public Builder setInitialByteCount(long initialByteCount) {
            this.initialByteCount = initialByteCount;
            return this;
        }

        public Builder setRowCount(long rowCount) {
            this.rowCount = rowCount;
            return this;
        }

        public Builder setByteCount(long byteCount) {
            this.byteCount = byteCount;
            return this;
        }

        public RunStats build() {
            return new RunStats(this);
        }
    }
}
