package app.component;

/** Entry point of the fragment component (ComponentHolder). */
public interface Holder {
}
