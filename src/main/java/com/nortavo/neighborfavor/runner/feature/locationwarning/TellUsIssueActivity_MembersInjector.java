package com.nortavo.neighborfavor.runner.feature.locationwarning;

/**
 * Static setters that write each dependency straight into a TellUsIssueActivity field. Each setter touches
 * only its own field, so the order of calls does not matter.
 */
public final class TellUsIssueActivity_MembersInjector {
  public static void injectLocationCheckManager(TellUsIssueActivity instance, LocationWarningManager locationCheckManager) {
    instance.locationCheckManager = locationCheckManager;
  }
}
