package chat;

import chat.translation.MessageTranslationHelper;
import chat.ui.ImageUtils;
import com.brivodor.delivery.shared.chat.ChatChannelFragment;
import repository.ChatRepository;

/**
 * Static setters write straight into the fragment's injected fields, so those fields cannot be
 * private.
 */
public final class ChatChannelFragmentMembersInjector {

  /**
   * Stores the argument as given. There is no null check.
   */
  public static void injectChannelProvider(ChatChannelFragment instance,
      ChatRepository chatRepository) {
    instance.chatRepository = chatRepository;
  }

  public static void injectImageUtils(ChatChannelFragment instance, ImageUtils imageUtils) {
    instance.imageUtils = imageUtils;
  }

  public static void injectTranslationHelper(ChatChannelFragment instance,
      MessageTranslationHelper translateOtherMessageUseCase) {
    instance.translateOtherMessageUseCase = translateOtherMessageUseCase;
  }
}
