/*
 * requestPermissions first drops the permissions already held. If none are left, the listener gets
 * onGranted at once and no fragment is made. Otherwise a headless RequestFragment carrying the
 * listener is added synchronously and asks for the rest. Its onRequestPermissionsResult removes
 * the fragment and turns the outcome into one listener call. The constructor casts the activity,
 * so it must be a FragmentActivity.
 */
package com.selnolin.jym.secondhand_agent.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks for runtime permissions on behalf of a screen. The answer comes back to a small fragment
 * it adds to the screen, so the screen needs no onRequestPermissionsResult of its own.
 */
public class PermissionUtil {

    public interface PermissionListener {
        void onGranted();

        /** Denied this time; the user can still be asked again. */
        void onDenied(List<String> deniedPermission);

        /** Denied with "don't ask again": only an explanation can help now. */
        void onShouldShowRationale(List<String> deniedPermission);
    }

    private final FragmentActivity activity;

    public PermissionUtil(Activity activity) {
        this.activity = (FragmentActivity) activity;
    }

    public void requestPermissions(String[] permissions, PermissionListener listener) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(activity, permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        if (missing.isEmpty()) {
            listener.onGranted();
            return;
        }
        RequestFragment fragment = new RequestFragment();
        fragment.listener = listener;
        // commitNow attaches the fragment before the next line runs, because a fragment must be
        // added to its activity before it can ask for permissions.
        activity.getSupportFragmentManager().beginTransaction().add(fragment, "PermissionUtil").commitNow();
        // Only the missing permissions are asked for, so the result arrays hold just those. The
        // fragment never reads the request code.
        fragment.requestPermissions(missing.toArray(new String[0]), 1);
    }

    public static class RequestFragment extends Fragment {

        PermissionListener listener;

        @Override
        public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            List<String> denied = new ArrayList<>();
            List<String> neverAsk = new ArrayList<>();
            for (int i = 0; i < permissions.length; i++) {
                if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                    denied.add(permissions[i]);
                    // After a denial, a false rationale flag is taken to mean "don't ask again".
                    if (!shouldShowRequestPermissionRationale(permissions[i])) {
                        neverAsk.add(permissions[i]);
                    }
                }
            }
            // An empty result, as when the request is interrupted, produces no callback at all.
            if (listener == null || grantResults.length == 0) {
                return;
            }
            // A single never-ask denial outranks the others. If one permission is denied normally
            // and another is blocked, only onShouldShowRationale is called, with just the blocked
            // one.
            if (denied.isEmpty()) {
                listener.onGranted();
            } else if (!neverAsk.isEmpty()) {
                listener.onShouldShowRationale(neverAsk);
            } else {
                listener.onDenied(denied);
            }
        }
    }
}
