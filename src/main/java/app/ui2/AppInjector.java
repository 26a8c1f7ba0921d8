package app.ui2;

/** Injector of the application component (ApplicationModule). */
public interface AppInjector {
}
