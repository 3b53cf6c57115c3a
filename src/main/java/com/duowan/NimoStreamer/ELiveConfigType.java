/*
 * Defines six configuration kinds with codes 0 to 5, each code equal to its index in the values
 * table. Instances are created once during class initialization, registered by the private
 * constructor, and found again through convert by code or by name. Both lookups return null when
 * nothing matches.
 */
package com.duowan.NimoStreamer;

public final class ELiveConfigType
{
    public static final int _ESHOW_PUSH_720P = 0;
    public static final int _EGAME_ANCHOR_LIVE_CONFIG = 1;
    public static final int _ESHOW_ANCHOR_LIVE_CONFIG = 2;
    public static final int _ESHOW_SUPER_RESOLUTION = 3;
    public static final int _ESHOW_STICKER_CONFIG = 4;
    public static final int _ESHOW_STICKER_CONFIG_NEW = 5;
    /**
     * Declared ahead of the instances so it already exists when the constructor stores into it.
     * Its length of six must match the instance count.
     */
    private static ELiveConfigType[] values = new ELiveConfigType[6];
    public static final ELiveConfigType ESHOW_PUSH_720P = new ELiveConfigType(0, 0, "ESHOW_PUSH_720P");
    public static final ELiveConfigType EGAME_ANCHOR_LIVE_CONFIG = new ELiveConfigType(1, 1, "EGAME_ANCHOR_LIVE_CONFIG");
    public static final ELiveConfigType ESHOW_ANCHOR_LIVE_CONFIG = new ELiveConfigType(2, 2, "ESHOW_ANCHOR_LIVE_CONFIG");
    public static final ELiveConfigType ESHOW_SUPER_RESOLUTION = new ELiveConfigType(3, 3, "ESHOW_SUPER_RESOLUTION");
    public static final ELiveConfigType ESHOW_STICKER_CONFIG = new ELiveConfigType(4, 4, "ESHOW_STICKER_CONFIG");
    public static final ELiveConfigType ESHOW_STICKER_CONFIG_NEW = new ELiveConfigType(5, 5, "ESHOW_STICKER_CONFIG_NEW");

    /**
     * Scans in index order, so convert(5) returns ESHOW_STICKER_CONFIG_NEW after six comparisons
     * and convert(6) returns null.
     */
    public static ELiveConfigType convert(int typeValue)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].value() == typeValue)
                break;
            i += 1;
        }
        return values[i];
    }

    public static ELiveConfigType convert(String typeName)
    {
        int i = 0;
        while (true)
        {
            if (i >= values.length)
                return null;
            if (values[i].toString().equals(typeName))
                break;
            i += 1;
        }
        return values[i];
    }

    public int value()
    {
        return this.value;
    }

    public String toString()
    {
        return this.name;
    }

    /**
     * Stores this into values[index]; reusing an index would replace the earlier entry in the
     * table.
     */
    private ELiveConfigType(int index, int typeValue, String typeName)
    {
        this.name = typeName;
        this.value = typeValue;
        values[index] = this;
    }

    private int value;
    private String name = new String();
}
