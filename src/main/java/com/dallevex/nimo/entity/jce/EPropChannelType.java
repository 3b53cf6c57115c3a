/*
 * Maps the four prop channel codes to singleton objects. Unlike the other tables, it assigns the
 * table and the instances in a static block. That block creates values and then builds each
 * instance, and the constructor stores each one at its slot. The convert methods scan that table
 * by code or by name and return null when nothing matches.
 */
package com.dallevex.nimo.entity.jce;

public final class EPropChannelType {
    public static final int _EPROP_CHANNEL_ALL = 0;
    public static final int _EPROP_CHANNEL_ROOM = 1;
    public static final int _EPROP_CHANNEL_GAME = 2;
    public static final int _EPROP_CHANNEL_LANG = 3;
    /**
     * The declaration order differs from the slot order. The static block puts ALL at slot 0, ROOM
     * at 1, GAME at 2 and LANG at 3.
     */
    public static final EPropChannelType EPROP_CHANNEL_ALL;
    public static final EPropChannelType EPROP_CHANNEL_GAME;
    public static final EPropChannelType EPROP_CHANNEL_LANG;
    public static final EPropChannelType EPROP_CHANNEL_ROOM;
    private static EPropChannelType[] values;
    private String name;
    private int value;

    public int value() {
        return this.value;
    }

    public static EPropChannelType convert(int value) {
        int j;
        for (j = 0; j < values.length; ++j) {
            if (values[j].value() == value) {
                return values[j];
            }
        }
        return null;
    }

    public static EPropChannelType convert(String name) {
        int i;
        for (i = 0; i < values.length; ++i) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }
        return null;
    }

    public String toString() {
        return this.name;
    }

    static {
        // the instances register themselves in values, so it must exist first
        EPropChannelType.values = new EPropChannelType[4];
        // The wire values are passed here as literals, not as the underscore constants. Changing
        // one of those constants would therefore not change the instance, and the literals must be
        // kept equal to them by hand.
        EPROP_CHANNEL_ALL = new EPropChannelType(0, 0, "EPROP_CHANNEL_ALL");
        EPROP_CHANNEL_ROOM = new EPropChannelType(1, 1, "EPROP_CHANNEL_ROOM");
        EPROP_CHANNEL_GAME = new EPropChannelType(2, 2, "EPROP_CHANNEL_GAME");
        EPROP_CHANNEL_LANG = new EPropChannelType(3, 3, "EPROP_CHANNEL_LANG");
    }

    /**
     * Private, so the four instances built in the static block are the only ones. Each call stores
     * its instance at values[index].
     */
    private EPropChannelType(int index, int value, String name) {
        this.name = new String();
        this.name = name;
        this.value = value;
        values[index] = this;
    }
}
