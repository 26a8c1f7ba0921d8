package app.binder;

/** Entry point of the application component (ApplicationModule). */
public interface ViewBinder {
}
