package config;

/**
 * The app's ad configuration that a ServiceClient is built with.
 */
public final class AppConfig {
}
