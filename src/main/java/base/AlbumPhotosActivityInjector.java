package base;

/** The activity component's (MainComponent) injector of AlbumPhotosActivity. */
public interface AlbumPhotosActivityInjector {
}
