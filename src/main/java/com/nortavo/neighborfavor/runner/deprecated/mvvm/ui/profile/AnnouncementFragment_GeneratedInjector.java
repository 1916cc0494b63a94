/*
 * Declares the single injection entry point that Hilt_AnnouncementFragment.inject calls on its
 * component.
 */
package com.nortavo.neighborfavor.runner.deprecated.mvvm.ui.profile;

public interface AnnouncementFragment_GeneratedInjector {
  void injectAnnouncementFragment(AnnouncementFragment fragment);
}
