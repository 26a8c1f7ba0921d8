package app.scope;

/** Entry point of the application component (ApplicationModule). */
public interface Binder {
}
