/*
 * Stateless singleton Runnable whose run does nothing, reached only through INSTANCE.
 */
package tasks.api;

public final class NoOpRunnable implements Runnable {
  public static final NoOpRunnable INSTANCE = new NoOpRunnable();

  private NoOpRunnable() {
  }

  @Override
  public final void run() {
    // Does nothing
  }
}
