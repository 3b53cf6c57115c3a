/*
 * Models the set of task types as a final class with five fixed instances, each pairing an int
 * value with its name string. The private constructor stores every instance in the static __values
 * array at its index. The convert methods look members up by value or by name, returning null when
 * none matches.
 */
package com.duowan.NimoStreamer;

public final class AnchorTaskType {

    public static final int _kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD = 0;
    public static final int _kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM = 1;
    public static final int _kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE = 2;
    public static final int _kANCHOR_TASK_TYPE_GAIN_GIFT_GEM = 3;
    public static final int _kANCHOR_TASK_TYPE_COUNT = 4;

    // must be initialized before the constants below register themselves
    static private AnchorTaskType[] __values = new AnchorTaskType[5];

    /**
     * 获取的礼物总的金币价值
     */
    public final static AnchorTaskType kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD = new AnchorTaskType(_kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD, 0, "kANCHOR_TASK_TYPE_GAIN_GIFT_GOLD");

    /**
     * 累计开播时长
     */
    public final static AnchorTaskType kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM = new AnchorTaskType(_kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM, 1, "kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_SUM");

    /**
     * 单次开播时长
     */
    public final static AnchorTaskType kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE = new AnchorTaskType(_kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE, 2, "kANCHOR_TASK_TYPE_DAILY_TASK_LIVE_TIME_ONCE");

    /**
     * 获取的礼物总的钻石价值
     */
    public final static AnchorTaskType kANCHOR_TASK_TYPE_GAIN_GIFT_GEM = new AnchorTaskType(_kANCHOR_TASK_TYPE_GAIN_GIFT_GEM, 3, "kANCHOR_TASK_TYPE_GAIN_GIFT_GEM");

    /**
     * 共多少种任务类型
     */
    public final static AnchorTaskType kANCHOR_TASK_TYPE_COUNT = new AnchorTaskType(_kANCHOR_TASK_TYPE_COUNT, 4, "kANCHOR_TASK_TYPE_COUNT");

    public int value() {
        return this.__value;
    }

    /**
     * Linear scan in index order: convert(3) returns kANCHOR_TASK_TYPE_GAIN_GIFT_GEM.
     * kANCHOR_TASK_TYPE_COUNT is itself registered with value 4, so convert(4) returns it rather
     * than null; convert(9) returns null.
     */
    public static AnchorTaskType convert(int value) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].value() == value) {
                return __values[i];
            }

        }

        return null;
    }

    /**
     * Compares against each member's name exactly; a null or unknown name makes every equals call
     * false, so the result is null.
     */
    public static AnchorTaskType convert(String name) {
        for (int i = 0; i < __values.length; ++i) {
            if (__values[i].toString().equals(name)) {
                return __values[i];
            }

        }

        return null;
    }

    public String toString() {
        return this.__T;
    }

    /**
     * Every one of the five slots must be filled, because both convert methods call methods on
     * each entry and an empty slot would throw NullPointerException; an index of 5 or more fails
     * during class initialization.
     */
    private AnchorTaskType(int index, int __value, String __T) {
        this.__T = new String();
        this.__value = 0;

        this.__T = __T;
        this.__value = __value;

        __values[index] = this;
    }

    private String __T;
    private int __value;
}
