// Stand-in for HiPermission's PermissionItem (me.weyye.hipermission, not served by any registry): a permission
// with the name and icon shown when asking for it; only the permission is read.
package me.weyye.hipermission;

public class PermissionItem {
    private final String permission;

    public PermissionItem(String permission, String permissionName, int permissionIconRes) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
