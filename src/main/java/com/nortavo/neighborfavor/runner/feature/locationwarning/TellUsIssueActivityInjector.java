/*
 * Lets the Hilt component set TellUsIssueActivity's injected fields.
 */
package com.nortavo.neighborfavor.runner.feature.locationwarning;

public interface TellUsIssueActivityInjector {
  void inject( TellUsIssueActivity tellUsIssueActivity);
}
