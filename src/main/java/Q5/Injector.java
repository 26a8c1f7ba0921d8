package Q5;

/** Entry point of the activity component (MainComponent). */
public interface Injector {
}
