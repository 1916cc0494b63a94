/*
 * Failure that names the table whose insert failed; both its message and its equality come from
 * that table name.
 */
package com.alvotia.core;

public class DatabaseInsertException extends Failure {

    private final String table;

    public DatabaseInsertException(final String table) {
        this.table = table;
    }

    /**
     * Equal when the exact class and the table names match, with two null names counting as equal;
     * nothing else is compared.
     */
    @Override
    public boolean equals(final Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        final DatabaseInsertException that = (DatabaseInsertException) o;

        return table != null ? table.equals(that.table) : that.table == null;
    }

    @Override
    public String getMessage() {
        // A null table prints as "null" in the message.
        return "Database error while inserting in table: " + table;
    }

    @Override
    public int hashCode() {
        return table != null ? table.hashCode() : 0;
    }

    public String getTable() {
        return table;
    }
}
