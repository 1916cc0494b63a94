package insulationui;

/**
 * Module instance for the insulation credential screens. The app component builds it by default and
 * passes it along with the other modules.
 */
public class InsulationUiModule {
}
