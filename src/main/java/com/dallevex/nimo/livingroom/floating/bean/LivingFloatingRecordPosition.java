/*
 * Holds a floating window's position, size, enlarged flag and two type values, and converts them
 * to and from a string of seven integers joined by '|'. For example x=10, y=20, width=300,
 * height=200, enlarged, currentType 0 and livingRoomType 1 give "10|20|300|200|1|0|1".
 */
package com.dallevex.nimo.livingroom.floating.bean;

import com.dallevex.nimo.utils.LogUtil;

public class LivingFloatingRecordPosition {
    private int x;
    private int y;
    private int width;
    private int height;
    /**
     * Stored as an int so it round-trips through the info string. isBigger() treats only 1 as
     * true, so a parsed 2 reads as not enlarged.
     */
    private int isBigger = 1;    //1: 放大状态
    private int currentType = 0;
    private int livingRoomType = 1;
    /**
     * Must equal the number of parts toInfoString writes; parseFromString rejects any other count.
     */
    private final int fieldCount = 7; //入库数据一共有这么多个字段

    private final String tag = "LivingFloatingRecordPosition";
    public LivingFloatingRecordPosition () {}

    public LivingFloatingRecordPosition(int x, int y, int width, int height, boolean isBigger, int currentType, int livingRoomType) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;
        // The boolean is mapped to 1 or 0 to match the serialized form.
        this.isBigger = isBigger ? 1 : 0;
        this.currentType = currentType;
        this.livingRoomType = livingRoomType;
    }

    public int getCurrentType() {
        return currentType;
    }

    public int getHeight() {
        return height;
    }

    public int getLivingRoomType() {
        return livingRoomType;
    }

    public int getWidth() {
        return width;
    }

    public int getX() {
        return x;
    }

    public int getY() {
        return y;
    }

    public boolean isBigger() {
        return isBigger == 1;
    }

    public void parseFromString(String infoString) {
        // The '|' is escaped because split takes a regex. String.split also drops trailing empty
        // parts, so "1|2|3|4|5|6|" yields six parts and is ignored.
        String[] results = infoString.split("\\|");

        // A string with the wrong part count is skipped silently and every field keeps its
        // previous value.
        if (results.length == fieldCount) {
            try {
                this.x = Integer.valueOf(results[0]);
                this.y = Integer.valueOf(results[1]);
                this.width = Integer.valueOf(results[2]);
                this.height = Integer.valueOf(results[3]);
                this.isBigger = Integer.valueOf(results[4]);
                this.currentType = Integer.valueOf(results[5]);
                this.livingRoomType = Integer.valueOf(results[6]);
            } catch (Exception e) {
                LogUtil.debugFormat(tag, "infoString:%s", infoString);
            }
        }
    }

    public String toInfoString() {
        // The field order must match the indexes read in parseFromString.
        return x + "|" + y + "|" + width + "|" + height + "|" + isBigger + "|" + currentType + "|" + livingRoomType;
    }

    @Override
    public String toString() {
        return "LivingFloatingRecordPosition{" +
                ", x=" + x +
                ", y=" + y +
                ", width=" + width +
                ", height=" + height +
                ", isBigger=" + isBigger +
                ", currentType=" + currentType +
                ", livingRoomType" + livingRoomType +
                '}';
    }
}
