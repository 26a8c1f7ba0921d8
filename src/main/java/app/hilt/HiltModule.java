package app.hilt;

/** Entry point of the fragment component (ComponentHolder). */
public interface HiltModule {
}
