package app.hilt;

/**
 * Injector of GridPhotosFragment; the fragment component implements it. The fragment has no injected fields.
 */
public interface HiltFragmentVariantInjector {
}
