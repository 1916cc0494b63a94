package com.alvotia.core;

import android.security.keystore.KeyGenParameterSpec;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class KeySpecHolder {
    private final KeyGenParameterSpec spec;
    private final int purpose;

    @Retention(RetentionPolicy.SOURCE)
    public @interface KeyPurpose {
        public static final int DECRYPT = 1;
        public static final int ENCRYPT = 0;
    }

    public KeySpecHolder(KeyGenParameterSpec spec, int purpose) {
        this.spec = spec;
        this.purpose = purpose;
    }

    public KeyGenParameterSpec getSpec() {
        return this.spec;
    }

    @Override // java.lang.Object
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (obj == null || getClass() != obj.getClass()) {
            return false;
        }
        KeySpecHolder that = (KeySpecHolder) obj;
        if (this.purpose != that.purpose) {
            return false;
        }
        return this.spec.equals(that.spec);
    }

    @Override // java.lang.Object
    public int hashCode() {
        return (this.spec.hashCode() * 31) + this.purpose;
    }

    public int getPurpose() {
        return this.purpose;
    }

    @Override // java.lang.Object
    public String toString() {
        return super.toString();
    }
}
