package app.events;

import app.security.RootDetection;

/**
 * Outcome of loading the SDK configuration: status 1 is success.
 */
public class InitResult {
    public int status;
    public RootDetection rootDetection;
    public boolean fromCache;
    public String error;
}
