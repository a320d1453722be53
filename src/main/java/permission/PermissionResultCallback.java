package permission;

import java.util.List;

/**
 * The outcome of a permission request.
 */
public interface PermissionResultCallback {

    /** all is false when only some of the permissions were granted. */
    void onGranted(List<String> permissions, boolean all);

    /** never is true when the user chose not to be asked again. */
    void onDenied(List<String> permissions, boolean never);
}
