package tasks.api;

import com.google.android.gms.common.api.c_2;

/** A {@link c_2} that holds the message for methods a connectionless client does not support. */
public class ConnectionlessUnsupportedClient extends c_2 {

  /**
   * Final, so the message is fixed once the constructor has run.
   */
  private final String message;

  public ConnectionlessUnsupportedClient(String message) {
    this.message = "Method is not supported by connectionless client. APIs supporting connectionless client must not call this method.";
  }
}
