package app.permission;

/**
 * Base of ui.BaseHolder; it declares nothing of its own.
 */
public abstract class PermissionHolder {
}
