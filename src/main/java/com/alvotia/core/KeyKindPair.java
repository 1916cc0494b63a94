package com.alvotia.core;

public class KeyKindPair {
    private final Key key;
    private final int kind;

    public KeyKindPair(Builder builder) {
        key = builder.key;
        kind = builder.kind;
    }

    public Key getKey() {
        return key;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (other == null || getClass() != other.getClass()) {
            return false;
        }
        KeyKindPair that = (KeyKindPair) other;
        if (kind != that.kind) {
            return false;
        }
        return key != null ? key.equals(that.key) : that.key == null;
    }

    @Override
    public int hashCode() {
        return (key != null ? key.hashCode() : 0) * 31 + kind;
    }

    public int getKind() {
        return kind;
    }

    public static class Builder {
        private Key key;
        private int kind;

        public Builder setKey(Key key) {
            this.key = key;
            return this;
        }

        public Builder setKind(int kind) {
            this.kind = kind;
            return this;
        }

        public KeyKindPair build() {
            return new KeyKindPair(this);
        }
    }
}
