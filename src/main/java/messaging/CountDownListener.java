/*
 * Counts its latch down by one whenever a task it listens to completes, whether the task
 * succeeded, failed or was cancelled.
 */
package messaging;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.OnCompleteListener;

import java.util.concurrent.CountDownLatch;

public final class CountDownListener implements OnCompleteListener {
   public final CountDownLatch latch;

   public CountDownListener(CountDownLatch latch) {
      super();
      this.latch = latch;
   }

   @Override
   public final void onComplete(Task it) {
      this.latch.countDown();
   }
}
