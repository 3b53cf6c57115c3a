/*
 * Defines the process-wide list of colour filters: each entry has an id, a display name returned
 * by getNames, a relative asset path and a default strength. The constructor appends every entry
 * to the static items list, and ensureInitialized constructs it only while the list is empty, so
 * the entries are added once. The arrays from getNames and the items list share indices, so a
 * position chosen from the names maps straight back to its entry.
 */
package com.dallevex.nimogameassist.beauty.data;

import java.util.ArrayList;

public class BKFilterData {

    /**
     * Non-static inner class: an ItemParam can only be created with an enclosing BKFilterData,
     * which is why the entries are built inside the constructor, where this is available.
     */
    public class ItemParam {
        public int id;
        public String name;
        /**
         * Relative asset path; all entries except the first sit under filter/.
         */
        public String path;
        /**
         * Default strength per entry: 0 for the first, 0.5 for every other one.
         */
        public float strength;
    }

    /**
     * Static and shared; the constructor is its only writer in this class, and each constructor
     * call appends 43 entries.
     */
    public static ArrayList<ItemParam> items = new ArrayList<>();

    /**
     * Runs the constructor only when the list is null or empty; once filled, repeated calls leave
     * it unchanged.
     */
    public static void ensureInitialized() {
        if (items == null || items.isEmpty()) {
            new BKFilterData();
        }
    }

    public BKFilterData() {
        // Index 0 is the pass-through choice: it reuses the AR/empty path and is the only entry
        // with strength 0.
        ItemParam param = new ItemParam();
        param.id = 301;
        param.name = "无";
        param.path = "AR/empty";
        param.strength = 0;
        items.add(param);

        param = new ItemParam();
        // Id 100 sits apart from the numbering, just below the 101 to 132 run that starts further
        // down.
        param.id = 100;
        param.name = "原画";
        param.path = "filter/yuanhua";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        // Ids 201 and 202 are shared by several entries in this block, up to and including the sky
        // entry, so an id here does not single out one filter; the position or path does.
        param.id = 201;
        param.name = "轻奶油";
        param.path = "filter/qingyan_naiyou";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 202;
        param.name = "轻清晰";
        param.path = "filter/qingyan_qingxi";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 201;
        param.name = "轻自然";
        param.path = "filter/qingyan_ziran";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 202;
        param.name = "水牛奶";
        param.path = "filter/shuiyou_niunai";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 201;
        param.name = "水柔和";
        param.path = "filter/shuiyou_youhe";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 202;
        param.name = "水少女";
        param.path = "filter/shuiyou_shaonv";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 202;
        param.name = "水自然";
        param.path = "filter/shuiyou_ziran";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 201;
        param.name = "美黑";
        param.path = "filter/meihei2";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 202;
        param.name = "天空";
        param.path = "filter/sky";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        // From here ids run without gaps from 101 to 132, one per entry, ending at whitecat.
        param.id = 101;
        param.name = "自然";
        param.path = "filter/ziran";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 102;
        param.name = "甜美";
        param.path = "filter/tianmei";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 103;
        param.name = "清新";
        param.path = "filter/qingxin";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 104;
        param.name = "初夏";
        param.path = "filter/chuxia";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 105;
        param.name = "白瓷";
        param.path = "filter/baixi";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 106;
        param.name = "晨光";
        param.path = "filter/chenguang";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 107;
        param.name = "暖阳";
        param.path = "filter/nuanyang";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 108;
        // The four food filters differ only by the trailing digit in their name and path.
        param.name = "美食1";
        param.path = "filter/food1";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 109;
        param.name = "美食2";
        param.path = "filter/food2";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 110;
        param.name = "美食3";
        param.path = "filter/food3";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 111;
        param.name = "美食4";
        param.path = "filter/food4";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 112;
        param.name = "amaro";
        // From this entry on, the name equals the last path segment, so each path is filter/
        // followed by the name.
        param.path = "filter/amaro";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 113;
        param.name = "anitque";
        param.path = "filter/anitque";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 114;
        param.name = "blackcat";
        param.path = "filter/blackcat";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 115;
        param.name = "brooklyn";
        param.path = "filter/brooklyn";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 116;
        param.name = "calm";
        param.path = "filter/calm";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 117;
        param.name = "cool";
        param.path = "filter/cool";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 118;
        param.name = "earlybird";
        param.path = "filter/earlybird";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 119;
        param.name = "emerald";
        param.path = "filter/emerald";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 120;
        param.name = "fairytale";
        param.path = "filter/fairytale";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 121;
        param.name = "freud";
        param.path = "filter/freud";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 122;
        param.name = "healthy";
        param.path = "filter/healthy";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 123;
        param.name = "hefe";
        param.path = "filter/hefe";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 124;
        param.name = "hudson";
        param.path = "filter/hudson";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 125;
        param.name = "kevin";
        param.path = "filter/kevin";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 126;
        param.name = "latte";
        param.path = "filter/latte";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 127;
        param.name = "lomo";
        param.path = "filter/lomo";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 128;
        param.name = "romance";
        param.path = "filter/romance";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 129;
        param.name = "sakura";
        param.path = "filter/sakura";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 130;
        param.name = "sketch";
        param.path = "filter/sketch";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 131;
        param.name = "sunset";
        param.path = "filter/sunset";
        param.strength = 0.5f;
        items.add(param);

        param = new ItemParam();
        param.id = 132;
        // Last entry, so its name is at index 42 of the getNames result.
        param.name = "whitecat";
        param.path = "filter/whitecat";
        param.strength = 0.5f;
        items.add(param);
    }

    /**
     * Returns names in list order so element i matches items.get(i); an empty list gives an empty
     * array, and null is returned only when items is null.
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
}
