package appbarinfra;

/**
 * Module instance for the app bar notification bindings. The app component builds it by default and
 * passes it along with the other modules; the notification state store is bound directly.
 */
public class AppBarInfraModule {
}
