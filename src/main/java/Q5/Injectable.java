package Q5;

/** Injector of the activity component (MainComponent). */
public interface Injectable {
}
