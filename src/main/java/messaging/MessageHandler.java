/*
 * Forwards each message this handler receives, together with its owning MessageReceiver, to the
 * static MessageReceiver.handleIncomingMessage.
 */
package messaging;

import android.os.Looper;
import android.os.Message;

import handlers.BaseHandler;

final class MessageHandler extends BaseHandler {
   final MessageReceiver owner;

   MessageHandler(MessageReceiver owner, Looper looper) {
      super(looper);
      this.owner = owner;
   }

   @Override
   public final void handleMessage(Message msg) {
      MessageReceiver.handleIncomingMessage(this.owner, msg);
   }
}
