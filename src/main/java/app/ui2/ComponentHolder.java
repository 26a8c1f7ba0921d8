package app.ui2;

import app.component.Holder;
import app.hilt.HiltListener;
import app.hilt.HiltModule;
import app.marker.Marker;

/**
 * Only holds the main component and has no behavior of its own.
 */
public final class ComponentHolder implements HiltListener, HiltModule, Holder, Marker {
    public final MainComponent component;

    public ComponentHolder(MainComponent component) {
        this.component = component;
    }
}
