package com.alvotia.core;

public class StringPair2 {
    private final String first;
    private final String second;

    public StringPair2(final String username, final String sessionID) {
        this.first = username;
        this.second = sessionID;
    }

    public String getFirst() {
        return first;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        StringPair2 stringPair2 = (StringPair2) o;

        if (first != null ? !first.equals(stringPair2.first) : stringPair2.first != null)
            return false;
        //noinspection SimplifiableIfStatement
        if (second != null ? !second.equals(stringPair2.second) : stringPair2.second != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = (first != null ? first.hashCode() : 0);
        result = 31 * result + (second != null ? second.hashCode() : 0);
        return result;
    }

    public String getSecond() {
        return second;
    }

    @Override
    public String toString() {
        return super.toString();
    }
}
