/* Stand-in for PermissionsDispatcher 2.x (not served): a pending request after a rationale. */
package permissions.dispatcher;

public interface PermissionRequest {

    void proceed();

    void cancel();
}
