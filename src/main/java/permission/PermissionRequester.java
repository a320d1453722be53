/*
 * Permissions are gathered with a builder and checked against current grants. When any are
 * missing, they are asked through a headless RequestFragment added to a FragmentActivity. The
 * fragment asks in onCreate, sorts the answer into granted and denied lists, reports through the
 * callback and then removes itself. A context that is not a FragmentActivity cannot ask, so
 * missing permissions are reported as denied at once, with never false.
 */
package permission;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Asks for runtime permissions: {@code PermissionRequester.with(activity).permission(...).request(cb)}.
 * Permissions already granted are reported at once; the others are asked through a headless
 * fragment of the activity.
 */
public class PermissionRequester {

    private final Context context;
    private final List<String> permissions = new ArrayList<>();

    private PermissionRequester(Context context) {
        this.context = context;
    }

    public static boolean isGranted(Context context, String permission) {
        return ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED;
    }

    public static PermissionRequester with(Context context) {
        return new PermissionRequester(context);
    }

    public PermissionRequester permission(String... names) {
        // Names add up across calls, and duplicates are kept.
        permissions.addAll(Arrays.asList(names));
        return this;
    }

    public void request(PermissionResultCallback callback) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (!isGranted(context, permission)) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, the callback gets all requested names with all
        // true. An empty request also ends here.
        if (missing.isEmpty()) {
            callback.onGranted(new ArrayList<>(permissions), true);
            return;
        }
        if (!(context instanceof FragmentActivity)) {
            callback.onDenied(missing, false);
            return;
        }
        RequestFragment fragment = new RequestFragment();
        // Only the missing names are asked for. requested keeps the full list, so a full grant
        // reports every permission.
        fragment.permissions = missing.toArray(new String[0]);
        fragment.requested = new ArrayList<>(permissions);
        fragment.callback = callback;
        ((FragmentActivity) context).getSupportFragmentManager().beginTransaction()
                .add(fragment, "permission_request").commitAllowingStateLoss();
    }

    /** Asks once it is attached and removes itself after the answer. */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        List<String> requested;
        PermissionResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // These fields are not saved in the fragment's state, so a fragment the system
            // recreates has null permissions. It then removes itself without asking.
            if (permissions == null) {
                getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
                return;
            }
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] names, @NonNull int[] results) {
            List<String> granted = new ArrayList<>();
            List<String> denied = new ArrayList<>();
            boolean never = false;
            Activity activity = getActivity();
            for (int i = 0; i < names.length; i++) {
                if (results[i] == PackageManager.PERMISSION_GRANTED) {
                    granted.add(names[i]);
                } else {
                    denied.add(names[i]);
                    // A denied permission whose rationale is not to be shown is taken as never ask
                    // again. One such permission sets never for the whole answer.
                    if (activity != null && !ActivityCompat.shouldShowRequestPermissionRationale(activity, names[i])) {
                        never = true;
                    }
                }
            }
            // Empty result arrays mean the request was cancelled, so every permission that was
            // asked counts as denied.
            if (names.length == 0) {
                denied.addAll(Arrays.asList(permissions));
            }
            if (denied.isEmpty()) {
                callback.onGranted(requested, true);
            } else {
                // On a partial grant, the granted names are reported with all false before
                // onDenied is called.
                if (!granted.isEmpty()) {
                    callback.onGranted(granted, false);
                }
                callback.onDenied(denied, never);
            }
            getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
