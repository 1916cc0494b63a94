/*
 * Declares the single injection call that fills a ChatPushEntryActivity's members.
 */
package com.nortavo.neighborfavor.runner.chat;

public interface ChatPushEntryActivityInjector {

    void inject(ChatPushEntryActivity activity);

}
