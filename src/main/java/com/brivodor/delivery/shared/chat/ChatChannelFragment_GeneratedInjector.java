package com.brivodor.delivery.shared.chat;

/**
 * Injects the fields of a ChatChannelFragment; the fragment component implements it.
 */
public interface ChatChannelFragment_GeneratedInjector {
  void injectChatChannelFragment(ChatChannelFragment instance);
}
