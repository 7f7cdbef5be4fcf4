/*
 * One-method callback, usable as a lambda, for the confirm action of a permission dialog.
 */
package permission;

/**
 * Called when the user confirms a permission dialog.
 */
public interface PermissionCallback {
    void onConfirmed();
}
