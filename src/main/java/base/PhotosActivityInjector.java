package base;

/** The activity component's (MainComponent) injector of PhotosActivity. */
public interface PhotosActivityInjector {
}
