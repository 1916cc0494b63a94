/*
 * Presents a GoogleApiClient that never connects: every overridden method, queries such as
 * isConnected included, throws UnsupportedOperationException carrying the message given at
 * construction. No connection state is kept, so there is no call order to respect, and any use
 * fails at once.
 */
package tasks.api;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.PendingResult;
import com.google.android.gms.common.api.Status;

import java.io.FileDescriptor;
import java.io.PrintWriter;
import java.util.concurrent.TimeUnit;

/** A {@link GoogleApiClient} that holds the message for methods a connectionless client does not support. */
public class ConnectionlessUnsupportedClient extends GoogleApiClient {

  /**
   * Becomes the exception text for every unsupported call; a null message is accepted and yields
   * an exception with no message.
   */
  private final String message;

  public ConnectionlessUnsupportedClient(String message) {
    this.message = message;
  }

  @Override
  public ConnectionResult blockingConnect() {
    // Throws rather than returning a failed ConnectionResult, so callers cannot fall back on the
    // result's error code.
    throw new UnsupportedOperationException(message);
  }

  @Override
  public ConnectionResult blockingConnect(long timeout, TimeUnit unit) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public ConnectionResult getConnectionResult(Api<?> api) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public PendingResult<Status> clearDefaultAccountAndReconnect() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void connect() {
    // connect and disconnect both throw, so this client cannot be passed to code that manages the
    // connection lifecycle itself.
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void disconnect() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void dump(String prefix, FileDescriptor fd, PrintWriter writer, String[] args) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void reconnect() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void registerConnectionCallbacks(ConnectionCallbacks callbacks) {
    // Listener registration throws, so no callback is ever delivered and callers must not rely on
    // connection callbacks firing.
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void registerConnectionFailedListener(OnConnectionFailedListener listener) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void stopAutoManage(FragmentActivity activity) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void unregisterConnectionCallbacks(ConnectionCallbacks callbacks) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public void unregisterConnectionFailedListener(OnConnectionFailedListener listener) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean hasConnectedApi(Api<?> api) {
    // Even plain state queries throw instead of answering false, so probing whether the client is
    // usable also fails.
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean isConnected() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean isConnecting() {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean isConnectionCallbacksRegistered(ConnectionCallbacks callbacks) {
    throw new UnsupportedOperationException(message);
  }

  @Override
  public boolean isConnectionFailedListenerRegistered(OnConnectionFailedListener listener) {
    throw new UnsupportedOperationException(message);
  }
}
