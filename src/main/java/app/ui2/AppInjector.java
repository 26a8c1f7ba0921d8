package app.ui2;

/** Injector of MyAppClass, implemented by the application component. */
public interface AppInjector {
}
