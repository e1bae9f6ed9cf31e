/*
 * Runs CenterFragment's onNeeds only once camera and external-storage permissions are held;
 * otherwise it shows a rationale or asks the system for them. onNeedsWithCheck starts the flow.
 * The fragment must pass its permission result to onRequestPermissionsResult, which handles only
 * request code 3 and ends in onNeeds or onDenied. On the rationale path the fragment gets an
 * OnNeedsPermissionRequest, whose proceed leads to the same system request and whose cancel leads
 * to onDenied.
 */
package com.selnolin.jym.secondhand_agent.fragment;

import android.os.Build;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class CenterFragmentPermissionsDispatcher {

    private static final String[] PERMISSION_ONNEEDS = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};
    /**
     * Request code the fragment passes back with the result; results that carry any other code are
     * ignored by the switch below.
     */
    private static final int REQUEST_ONNEEDS = 3;

    private CenterFragmentPermissionsDispatcher() {
    }

    static void onNeedsWithCheck(CenterFragment target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONNEEDS)) {
            target.onNeeds();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target.getActivity(), PERMISSION_ONNEEDS)) {
            // The fragment shows its explanation and must then call proceed or cancel on this
            // object, or nothing further happens.
            target.onShow(new OnNeedsPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_ONNEEDS, REQUEST_ONNEEDS);
        }
    }

    static void onRequestPermissionsResult(CenterFragment target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_ONNEEDS:
                // For apps targeting below API 23 the grantResults array is not relied on; held
                // permissions are checked directly instead.
                if (PermissionUtils.getTargetSdkVersion(target.getActivity()) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_ONNEEDS)) {
                    target.onDenied();
                } else if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.onNeeds();
                } else {
                    target.onDenied();
                }
                break;
            default:
                break;
        }
    }

    private final static class OnNeedsPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the fragment alive; once it is
         * collected, proceed and cancel do nothing.
         */
        private final WeakReference<CenterFragment> weakTarget;

        private OnNeedsPermissionRequest(CenterFragment target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            CenterFragment target = this.weakTarget.get();
            if (target != null) {
                target.requestPermissions(CenterFragmentPermissionsDispatcher.PERMISSION_ONNEEDS, REQUEST_ONNEEDS);
            }

        }

        @Override
        public void cancel() {
            CenterFragment target = this.weakTarget.get();
            if (target != null) {
                target.onDenied();
            }

        }
    }
}
