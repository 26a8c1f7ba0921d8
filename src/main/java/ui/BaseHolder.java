/*
 * Abstract base that adds nothing to PermissionHolder, so subclasses get only its behaviour.
 */
package ui;

import app.permission.PermissionHolder;

public abstract class BaseHolder extends PermissionHolder {}
