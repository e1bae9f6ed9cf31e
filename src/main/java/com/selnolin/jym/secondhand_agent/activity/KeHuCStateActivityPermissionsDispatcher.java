/*
 * Same camera and storage permission flow for KeHuCStateActivity, using request code 2:
 * needsPermissionWithCheck calls the target's needsPermission when all three permissions are held,
 * and otherwise its showRational or the system request; onRequestPermissionsResult maps the
 * system's answer onto needsPermission, permissionDenied or neverAskAgain.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class KeHuCStateActivityPermissionsDispatcher {
    /**
     * Differs from the add-state dispatcher's 1; results carrying another code fall through to the
     * empty default branch.
     */
    private static final int REQUEST_NEEDSPERMISSION = 2;

    private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};


    private KeHuCStateActivityPermissionsDispatcher() {
    }

    static void needsPermissionWithCheck(KeHuCStateActivity target) {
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

    static void onRequestPermissionsResult(KeHuCStateActivity target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_NEEDSPERMISSION:
                // For targets below API 23 the check uses the current permission state instead of
                // grantResults, and any missing permission is a denial.
                if ((PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION))) {
                    target.permissionDenied();
                } else {
                    if (PermissionUtils.verifyPermissions(grantResults)) {
                        target.needsPermission();
                    } else {
                        // A refusal with no rationale to show is treated as never ask again; a
                        // refusal that still allows a rationale is an ordinary denial.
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
         * Weak reference: if the activity has been collected before the user answers the
         * rationale, proceed and cancel return without doing anything.
         */
        private final WeakReference<KeHuCStateActivity> weakTarget;

        private NeedsPermissionPermissionRequest(KeHuCStateActivity target) {
            this.weakTarget = new WeakReference<KeHuCStateActivity>(target);
        }

        @Override
        public void proceed() {
            KeHuCStateActivity target = weakTarget.get();
            if (target == null) return;
            ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
        }

        @Override
        public void cancel() {
            KeHuCStateActivity target = weakTarget.get();
            if (target == null) return;
            target.permissionDenied();
        }
    }
}
