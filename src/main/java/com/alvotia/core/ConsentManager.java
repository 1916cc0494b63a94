/*
 * Declares the operations for reading and changing consent: granted and required flags, granted
 * and SDK key sets, a pending check, reset, and a per-key state map. Several setters have
 * overloads that take an extra flag about overriding the remote setting.
 */
package com.alvotia.core;

import com.alvotia.ConsentState;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;
import java.util.Set;

public interface ConsentManager {
    /**
     * With SOURCE retention the annotation is dropped at compile time; it only groups the allowed
     * status strings, which callers read as plain String constants.
     */
    @Retention(RetentionPolicy.SOURCE)
    @interface ConsentStatus {
        String NOT_GIVEN = "not_given";
        String NOT_GIVEN_SDK = "not_given_sdk";
        String NOT_GIVEN_REMOTE = "not_given_remote";
        String GIVEN = "given";
        String NOT_REQUIRED = "not_required";
    }

    boolean isPending();

    ConsentSet getConsentSource();

    void setSdkSet(Set<String> sdkSet);

    void setSdkConsent(boolean granted);

    boolean isSdkConsent();

    void reset();

    void setConsentSet(ConsentSet consents);

    void setConsentSet(ConsentSet consents, boolean overrideRemoteConsent);

    void setGrantedSet(Set<String> grantedSet);

    void setGranted(boolean granted);

    void setGranted(boolean granted, boolean overrideRemoteGrant);

    String getConsentValue();

    boolean isGranted();

    Map<String, ConsentState> getConsentMap(Set<String> stashedKeys);

    void setRequired(boolean required);

    void setRequired(boolean required, boolean overrideRemoteRequirement);

    boolean isRequired();

    Set<String> getGrantedSet();
}
