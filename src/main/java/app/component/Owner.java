package app.component;

/** Entry point of the activity component (MainComponent). */
public interface Owner {
}
