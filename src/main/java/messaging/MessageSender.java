/*
 * Runs one send step for a MessageData and then signals a shared latch. An empty or null message
 * id yields an already completed task. Otherwise the id, the optional product id and a
 * supports_message_handled flag go into a Bundle passed to l_2.b(context).c(2, bundle). Either
 * way, the latch is counted down when that task completes.
 */
package messaging;

import tasks.FcmTask;
import tasks.TaskUtils;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.android.gms.cloudmessaging.l_2;

import java.util.concurrent.CountDownLatch;

public final class MessageSender implements Runnable {
   public final Context context;
   public final MessageData message;

   public MessageSender(
         Context context,
         MessageData message
   , CountDownLatch latch) {
      super();
      this.context = context;
      this.message = message;
      this.latch = latch;
   }

   public final CountDownLatch latch;

   @Override
   public final void run() {
      MessageData message = this.message;
      FcmTask task;
      // TextUtils.isEmpty is true for null as well as for an empty string, so both cases skip the
      // Bundle and still release the latch.
      if (TextUtils.isEmpty(message.getMessageId())) {
         task = TaskUtils.completed(null);
      } else {
         Bundle bundle = new Bundle();
         bundle.putString("google.message_id", message.getMessageId());
         Integer product_id = message.getProductId();
         // A null product id leaves google.product_id out of the Bundle rather than writing a
         // default.
         if (product_id != null) {
            bundle.putInt("google.product_id", product_id.intValue());
         }

         Context context = this.context;
         bundle.putBoolean("supports_message_handled", true);
         l_2 messenger = l_2.b(context);
         task = messenger.c(2, bundle);
      }

      // The latch is released once the task completes.
      task.addOnCompleteListener(Runnable::run, new CountDownListener(this.latch));
   }
}
