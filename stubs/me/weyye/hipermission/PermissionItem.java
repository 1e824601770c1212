// Stand-in for HiPermission's PermissionItem (me.weyye.hipermission, not served by any registry): a permission
// with the name and icon shown when asking for it.
package me.weyye.hipermission;

public class PermissionItem {
    private final String permission;
    private final String permissionName;
    private final int permissionIconRes;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
        this.permissionName = permissionName;
        this.permissionIconRes = permissionIconRes;
    }

    public String getPermission() {
        return permission;
    }

    public String getPermissionName() {
        return permissionName;
    }

    public int getPermissionIconRes() {
        return permissionIconRes;
    }
}
