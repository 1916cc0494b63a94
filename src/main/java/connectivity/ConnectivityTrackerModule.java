package connectivity;

/**
 * Module instance for the connectivity tracker bindings. The app component builds it by default and
 * passes it along with the other modules.
 */
public class ConnectivityTrackerModule {
}
