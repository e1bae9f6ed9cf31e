/*
 * Runs the runtime request for camera and storage permissions on behalf of KeHuAddStateActivity
 * and routes each outcome to one of its callbacks. needsPermissionWithCheck, called from onCreate,
 * either grants at once, shows the rationale, or asks the system with request code 1; the activity
 * then passes the system's answer into onRequestPermissionsResult.
 * NeedsPermissionPermissionRequest lets the rationale dialog resume or abandon the request later.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class KeHuAddStateActivityPermissionsDispatcher {
    /**
     * The same code is used for the request and checked in onRequestPermissionsResult; results
     * with any other code are ignored.
     */
    private static final int REQUEST_NEEDSPERMISSION = 1;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    private KeHuAddStateActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithCheck(KeHuAddStateActivity target) {
        if (PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
            target.needsPermission();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                target.showRational(new NeedsPermissionPermissionRequest(target));
            } else {
                ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
            }
        }
    }

    static void onRequestPermissionsResult(KeHuAddStateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // For apps targeting below API 23 the grant array is not consulted: a missing
                // permission counts as a plain denial.
                if ((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION))) {
                    target.permissionDenied();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.needsPermission();
                    } else {
                        // A refusal for which the system no longer wants a rationale means the
                        // user chose not to be asked again, which gets its own callback.
                        if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
                            target.neverAskAgain();
                        } else {
                            target.permissionDenied();
                        }
                    }
                }
                break;
            default:
                break;
        }
    }

    private static final class NeedsPermissionPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so that a pending rationale dialog does not keep a finished activity alive;
         * proceed and cancel do nothing once it has been collected.
         */
        private final WeakReference<KeHuAddStateActivity> weakTarget;

        private NeedsPermissionPermissionRequest(KeHuAddStateActivity target) {
            this.weakTarget = new WeakReference<KeHuAddStateActivity>(target);
        }

        @Override
        public void proceed() {
            KeHuAddStateActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            KeHuAddStateActivity target = weakTarget.get();
            if (target == null) return;
            target.permissionDenied();
        }
    }
}
