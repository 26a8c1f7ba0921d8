package album;

/**
 * Injector of AlbumPhotosActivity; its activity component implements it. The activity has no injected fields.
 */
public interface DeferredAction {
}
