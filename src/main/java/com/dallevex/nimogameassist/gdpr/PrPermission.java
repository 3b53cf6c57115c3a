package com.dallevex.nimogameassist.gdpr;

import java.util.List;

/**
 * The bundled permission groups (assets/br_pr_permission_list.json): each group's des is its key
 * for GdprUtils.getPermissionLabel, and sub lists the Android permissions in it.
 */
public class PrPermission {
    private List<PrPermissionData> data;

    public List<PrPermissionData> getData() {
        return data;
    }

    public static class PrPermissionData {
        public String group;
        public String des;
        public List<PrPermissionSub> sub;

        public static class PrPermissionSub {
            public String name;
            public String des;
        }
    }
}
