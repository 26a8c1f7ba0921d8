package app.scope;

/** Entry point of the activity component (MainComponent). */
public interface Initializable {
}
