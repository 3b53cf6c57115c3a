/*
 * Null-tolerant List helpers: add skips a null list or element and logs any exception the list
 * throws, and get returns the given default when the list is null or the position is out of range.
 */
package com.dallevex.nimo.giftsend;

import java.util.List;

public abstract class ListEx {

    public static void add(List list, Object object) {
        if (list == null || object == null) {
            return;
        }
        try {
            list.add(object);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static Object get(List list, int pos, Object def) {
        try {
            // Positions past the end return def; a negative position throws inside the try, which
            // is logged and also ends in def.
            if (list != null && pos < list.size()) {
                return list.get(pos);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return def;
    }
}
