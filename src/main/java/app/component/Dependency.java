package app.component;

import dagger.hilt.android.components.ViewModelComponent;

/** The view-model component (ActivityModule) that ViewModelCBuilder builds. */
public interface Dependency extends ViewModelComponent {
}
