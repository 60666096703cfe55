package listener;

/**
 * Told of app-wide happenings by whoever sets AppConfig.appListener.
 */
public interface AppListener {
}
