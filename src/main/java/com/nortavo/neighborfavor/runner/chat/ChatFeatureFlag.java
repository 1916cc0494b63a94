/*
 * Reports the chat feature as enabled; isEnabled always returns true.
 */
package com.nortavo.neighborfavor.runner.chat;

public final class ChatFeatureFlag {
    public static boolean isEnabled() {
        return true;
    }
}
