package network;

/**
 * Gives the base URL of the app's backend (ServerUrlProvider reads it from the developer settings
 * on every call).
 */
public interface ConfigHolder {
    String getBaseUrl();
}
