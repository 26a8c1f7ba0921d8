package album;

/**
 * Injector of PhotoViewerActivity; its activity component implements it. The activity has no injected fields.
 */
public interface ItemScannedBinding {
}
