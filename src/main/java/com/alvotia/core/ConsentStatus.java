/*
 * Defines the four consent-state string values. Source retention means the annotation exists only
 * at compile time.
 */
package com.alvotia.core;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConsentStatus {
    String DENIED = "denied";
    String GIVEN_EXPLICIT = "given_explicit";
    String GIVEN_BY_TERMS = "given_by_terms";
    String UNDEFINED = "undefined";
}
