package app.hilt;

/**
 * Injector of ListPhotosFragment; the fragment component implements it. The fragment has no injected fields.
 */
public interface HiltFragmentInjector {
}
