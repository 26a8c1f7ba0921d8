package ui;

import android.view.View;

/**
 * Tests Android {@link View} instances against a condition.
 */
public interface ViewMatcher {
    /**
    * Determines whether the given view meets the matching criteria.
    *
    * @param view the view to be tested
    * @return {@code true} if the view matches, {@code false} otherwise
    */
    boolean matches(View view);
}
