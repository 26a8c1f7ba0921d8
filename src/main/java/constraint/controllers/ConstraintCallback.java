package constraint.controllers;

/**
 * Receives the constraint state of a controller (see ConstraintController.onConstraintState).
 */
public interface ConstraintCallback {
}
