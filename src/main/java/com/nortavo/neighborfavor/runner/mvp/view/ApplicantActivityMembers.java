/*
 * Contract for filling in an ApplicantActivity's dependencies with one call.
 */
package com.nortavo.neighborfavor.runner.mvp.view;

public interface ApplicantActivityMembers {
    void inject(ApplicantActivity instance);
}
