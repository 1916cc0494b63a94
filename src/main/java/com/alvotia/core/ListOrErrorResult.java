package com.alvotia.core;

import java.util.List;

public class ListOrErrorResult implements Keyed {
    public ListOrErrorResult(List<String> values) {
        this.values = values;
        this.error = null;
    }

    public ListOrErrorResult(CoreException error) {
        this.values = null;
        this.error = error;
    }

    public List<String> getValues() {
        return values;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        ListOrErrorResult that = (ListOrErrorResult) o;

        if (values != null ? !values.equals(that.values) : that.values != null) return false;
        return error != null ? error.equals(that.error) : that.error == null;

    }

    @Override
    public int hashCode() {
        int result = values != null ? values.hashCode() : 0;
        result = 31 * result + (error != null ? error.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public String getErrorMessage() {
        return ExceptionFormatter.formatCauses(error);
    }

    private final List<String> values;
    private final Exception error;
}
