/*
 * Builds a fixed, process-wide list of AR sticker entries, each pairing a display name with an
 * asset path, an id and a starting strength. Callers run ensureInitialized before reading items or
 * getNames; it constructs the class only while the list is empty, and the constructor's only job
 * is to append every entry to the static list. Positions in getNames line up with positions in
 * items because both follow insertion order.
 */
package com.dallevex.nimogameassist.beauty.data;

import java.util.ArrayList;

public class BKARData {

    /**
     * One AR entry; state is the only field the constructor leaves alone, so it stays 0 until
     * something else changes it.
     */
    public static class ItemParam {
        public int id;
        public String name;
        public String path;
        public float strength;
        public int state = 0;
    }

    /**
     * Shared by every instance and filled by the constructor; building a second instance while the
     * list is non-empty would append every entry again.
     */
    public static ArrayList<ItemParam> items = new ArrayList<>();

    /**
     * Prevents that duplication by constructing only when the list is null or empty; once filled,
     * further calls do nothing.
     */
    public static void ensureInitialized() {
        if (items == null || items.isEmpty()) {
            new BKARData();
        }
    }

    /**
     * Returns names in list order, so element i is items.get(i).name; an empty list gives an empty
     * array, and null comes back only when items is null.
     */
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

    public BKARData() {
        // Index 0 points to AR/empty with strength 0, the same path the filter list uses for its
        // own first entry.
        ItemParam param = new ItemParam();
        param.id = 10000;
        param.name = "无";
        param.path = "AR/empty";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        // Ids are not unique: 10005 is used by this entry and the next two, so an entry is told
        // apart by its position or path rather than by its id.
        param.id = 10005;
        param.name = "common2DSticker";
        param.path = "AR/common2DSticker";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10005;
        param.name = "face3DSticker";
        param.path = "AR/face3DSticker";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10005;
        param.name = "face3DSticker2";
        param.path = "AR/face3DSticker2";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10004;
        param.name = "face3DAnimoji";
        param.path = "AR/face3DAnimoji";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10006;
        param.name = "face3DGlassesReflect";
        param.path = "AR/face3DGlassesReflect";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        // From here ids run from 10007 to 10015 in step with face3d through face3d9, whose assets
        // sit under AR/face3d with a numbered folder name.
        param.id = 10007;
        param.name = "face3d";
        param.path = "AR/face3d/face3D1";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10008;
        param.name = "face3d2";
        param.path = "AR/face3d/face3D2";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10009;
        param.name = "face3d3";
        param.path = "AR/face3d/face3D3";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10010;
        param.name = "face3d4";
        param.path = "AR/face3d/face3D4";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10011;
        param.name = "face3d5";
        param.path = "AR/face3d/face3D5";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10012;
        param.name = "face3d6";
        param.path = "AR/face3d/face3D6";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10013;
        param.name = "face3d7";
        param.path = "AR/face3d/face3D7";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10014;
        param.name = "face3d8";
        param.path = "AR/face3d/face3D8";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        param.id = 10015;
        param.name = "face3d9";
        param.path = "AR/face3d/face3D9";
        param.strength = 0;
        items.add(param);
    }
}
