/*
 * Lets the fragment's component inject dependencies into an InboxFragment.
 */
package com.nortavo.neighborfavor.runner.feature.inbox.ui;

public interface InboxFragmentInjector {

	void injectInboxFragment(InboxFragment inboxFragment);

}
