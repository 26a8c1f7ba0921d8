package app.scope;

/** Entry point of the activity-retained component (LazyRegistry). */
public interface Lazy {
}
