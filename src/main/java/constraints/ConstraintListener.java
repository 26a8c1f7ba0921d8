/*
 * Both methods take a raw List of work spec ids.
 */
package constraints;

import java.util.List;

/**
 * Told which work spec ids have their constraints met or not met.
 */
public interface ConstraintListener {
    void onConstraintsMet(List workSpecIds);

    void onConstraintsNotMet(List workSpecIds);
}
