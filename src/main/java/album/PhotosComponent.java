package album;

/**
 * Injector of PhotosActivity; its activity component implements it. The activity has no injected fields.
 */
public interface PhotosComponent {
}
