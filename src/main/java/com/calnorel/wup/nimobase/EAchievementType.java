/*
 * Defines the fixed set of anchor achievement types as typed constants, each with a numeric wire
 * value and a name returned by toString.
 */
package com.calnorel.wup.nimobase;

/**
 *  主播勋章类型
 */
public final class EAchievementType {
    /**
     * Declared before the constants because static fields initialize in text order, and each
     * constructor stores itself here at its index. The seven slots fit indexes 0 to 6, so an
     * eighth constant needs a larger array.
     */
    private static EAchievementType[] valuesByIndex=new EAchievementType[7];
    ///
    /// @brief 首次播报
    ///
    public static final EAchievementType FIRST_LIVE = new EAchievementType(0, 1,"EAchieve_FirstLive");

    ///
    /// @brief 关注
    ///
    public static final EAchievementType FOLLOW = new EAchievementType(1, 2,"EAchieve_Follow");

    ///
    /// @brief 总粉丝
    ///
    public static final EAchievementType FANS = new EAchievementType(2, 3,"EAchieve_Fans");

    ///
    /// @brief 出席
    ///
    public static final EAchievementType ATTENDEE = new EAchievementType(3, 4,"EAchieve_Attendee");

    ///
    /// @brief 获得直播间礼物
    ///
    public static final EAchievementType GIFT = new EAchievementType(4, 5,"EAchieve_GIFT");

    ///
    /// @brief 获得pk值
    ///
    public static final EAchievementType PK = new EAchievementType(5, 6,"EAchieve_PK");

    ///
    /// @brief 获得心愿卡
    ///
    public static final EAchievementType WISH = new EAchievementType(6, 7,"EAchieve_WISH");

    /**
     * Values run from 1 to 7, one above the index; for example, FIRST_LIVE has index 0 but value
     * 1.
     */
    public int getValue()
    {
        return value;
    }

    public String toString()
    {
        return name;
    }

    private EAchievementType(int index, int value, String name)
    {
        this.name = new String();
        this.name=name;
        this.value=value;
        valuesByIndex[index]=this;
    }

    private String name;
    private int value;
}
