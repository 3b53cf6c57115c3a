/*
 * Holds a process-wide list of extra effect entries that the constructor fills with a single
 * placeholder, id 1000000 and strength 0; ensureInitialized adds it once and getNames exposes its
 * name.
 */
package com.dallevex.nimogameassist.beauty.data;

import java.util.ArrayList;

public class BKOthersData {

    public class ItemParam {
        public int id;
        public String name;
        public float strength;
        /**
         * The constructor never sets type, so it keeps the default 0.
         */
        public int type;
    }

    public static ArrayList<ItemParam> items = new ArrayList<>();

    public static void ensureInitialized() {
        if (items == null || items.isEmpty()) {
            new BKOthersData();
        }
    }

    public BKOthersData() {

        ItemParam param = new ItemParam();
        param.id = 1000000;
        param.name = "无";
        param.strength = 0;
        items.add(param);
    }

    public static String[] getNames() {
        if (items != null) {
            String[] ret = new String[items.size()];
            for (int i = 0; i < items.size(); i++) {
                ret[i] = items.get(i).name;
            }
            return ret;
        }
        return null;
    }
}
