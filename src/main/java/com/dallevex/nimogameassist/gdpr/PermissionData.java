package com.dallevex.nimogameassist.gdpr;

/**
 * One permission row of the GDPR permission screen: the Android permission name, its group and
 * the label shown for the group.
 */
public class PermissionData {
    String permissionName;
    String permissionDes;
    String permissionGroup;
    String permissionGropDes;
    String permission;

    public void setPermissionName(String permissionName) {
        this.permissionName = permissionName;
    }

    public void setPermissionDes(String permissionDes) {
        this.permissionDes = permissionDes;
    }

    public void setPermissionGroup(String permissionGroup) {
        this.permissionGroup = permissionGroup;
    }

    public void setPermissionGropDes(String permissionGropDes) {
        this.permissionGropDes = permissionGropDes;
    }

    public void setPermission(String permission) {
        this.permission = permission;
    }

    public String getPermission() {
        return permission;
    }
}
