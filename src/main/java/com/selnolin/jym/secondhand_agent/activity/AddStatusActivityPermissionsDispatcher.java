/*
 * Drives the runtime request for camera and storage access for AddStatusActivity and routes each
 * outcome to one of its annotated methods. needsPermissionWithCheck calls needsPermission at once
 * if every permission is held, otherwise it shows the rationale or asks the system directly. The
 * system answer comes back through onRequestPermissionsResult, which picks needsPermission,
 * permissionDenied or neverAskAgain. The activity must forward its onRequestPermissionsResult here
 * for any of this to happen.
 */
package com.selnolin.jym.secondhand_agent.activity;

import android.os.Build;
import android.support.v4.app.ActivityCompat;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class AddStatusActivityPermissionsDispatcher {
  /**
   * The same code is sent with every request and matched in onRequestPermissionsResult; any other
   * code is ignored.
   */
  private static final int REQUEST_NEEDSPERMISSION = 0;

  private static final String[] PERMISSION_NEEDSPERMISSION = new String[]{"android.permission.CAMERA", "android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private AddStatusActivityPermissionsDispatcher() {
  }

  static void needsPermissionWithCheck(AddStatusActivity target) {
    // All three permissions must already be held; one missing one triggers a request for the full
    // set.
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

  static void onRequestPermissionsResult(AddStatusActivity target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_NEEDSPERMISSION:
        // For apps targeting below API 23 the grant array is not relied on, so the actual
        // permission state decides and a missing permission counts as denied.
        if (PermissionUtils.getTargetSdkVersion(target) < Build.VERSION_CODES.M && !PermissionUtils.hasSelfPermissions(target, PERMISSION_NEEDSPERMISSION)) {
          target.permissionDenied();
          return;
        }
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.needsPermission();
        } else {
          // After a denial, no rationale being due means the user chose not to be asked again,
          // which gets its own handler.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_NEEDSPERMISSION)) {
            target.neverAskAgain();
          } else {
            target.permissionDenied();
          }
        }
        break;
      default:
        break;
    }
  }

  private static final class NeedsPermissionPermissionRequest implements PermissionRequest {
    /**
     * The weak reference keeps a pending rationale dialog from holding the activity alive; proceed
     * and cancel do nothing once it is gone.
     */
    private final WeakReference<AddStatusActivity> weakTarget;

    private NeedsPermissionPermissionRequest(AddStatusActivity target) {
      this.weakTarget = new WeakReference<AddStatusActivity>(target);
    }

    @Override
    public void proceed() {
      AddStatusActivity target = weakTarget.get();
      if (target == null) return;
      ActivityCompat.requestPermissions(target, PERMISSION_NEEDSPERMISSION, REQUEST_NEEDSPERMISSION);
    }

    @Override
    public void cancel() {
      AddStatusActivity target = weakTarget.get();
      if (target == null) return;
      target.permissionDenied();
    }
  }
}
