package base;

/** The activity component's (MainComponent) injector of PhotoViewerActivity. */
public interface PhotoViewerActivityInjector {
}
