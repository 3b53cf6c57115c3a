/*
 * Maps the integer codes for identity decoration config types to a fixed set of singleton objects,
 * each pairing a wire value with its constant name. During class initialization each instance is
 * built through the private constructor, which stores it in the private values table at its given
 * slot. The two convert methods then search that table by value or by name, and value() and
 * toString() read the pair back. The int constants and the object constants are kept in step by
 * hand, one object per int. All values and names are distinct, so a scan finds at most one match.
 */
package com.dallevex.nimo.entity.jce;

/**
 * 身份装扮配置类型
 */
public final class EDecorationAppType
{
    /**
     * 阵营
     */
    public static final int _kDecorationAppTypeCamp = 0;
    /**
     * 房管
     */
    public static final int _kDecorationAppTypeRoomMgr = 10000;
    /**
     * 全站富豪
     */
    public static final int _kDecorationAppTypeGlobalRich = 11000;
    /**
     * 地区富豪
     */
    public static final int _kDecorationAppTypeAreaRich = 12000;
    /**
     * PK之王
     */
    public static final int _kDecorationAppTypePKKing = 13000;
    /**
     * PK之星
     */
    public static final int _kDecorationAppTypePKStar = 14000;
    /**
     * 首次充值
     */
    public static final int _kDecorationAppTypeFirstCharge = 15000;
    /**
     * 粉丝
     */
    public static final int _kDecorationAppTypeFans = 16000;
    /**
     * 幸运锦鲤王
     */
    public static final int _kDecorationAppTypeLuckyKoiKing = 17000;
    /**
     * 幸运锦鲤榜首
     */
    public static final int _kDecorationAppTypeLuckyKoiTop = 18000;
    /**
     * PK守护
     */
    public static final int _kDecorationAppTypePKGuardian = 19000;
    /**
     * 超级新用户
     */
    public static final int _kDecorationAppTypeSuperNewUser = 20000;
    /**
     * 超级新主播
     */
    public static final int _kDecorationAppTypeSuperNewAnchor = 21000;
    /**
     * 幸运礼物赢家
     */
    public static final int _kDecorationAppTypeLuckyGiftWinner = 22000;
    /**
     * 幸运礼物之神
     */
    public static final int _kDecorationAppTypeLuckyGiftGod = 23000;
    /**
     * 万圣节
     */
    public static final int _kDecorationAppTypeHalloween = 24000;
    /**
     * 东盟杯
     */
    public static final int _kDecorationAppTypeAseanCup = 25000;
    /**
     * 新年装扮
     */
    public static final int _kDecorationAppTypeNewYearDaily = 25001;
    /**
     * 12级收益——RICH
     */
    public static final int _kDecorationAppType12RevenueRich = 25002;
    /**
     * 12级收益——ANCHOR
     */
    public static final int _kDecorationAppType12RevenueAnchor = 25003;
    /**
     * 11级收益——RICH
     */
    public static final int _kDecorationAppType11RevenueRich = 25004;
    /**
     * 11级收益——ANCHOR
     */
    public static final int _kDecorationAppType11RevenueAnchor = 25005;
    /**
     * 1级收益——RICH
     */
    public static final int _kDecorationAppType1RevenueRich = 25006;
    /**
     * 2级收益——RICH
     */
    public static final int _kDecorationAppType2RevenueRich = 25007;
    /**
     * 3级收益——RICH
     */
    public static final int _kDecorationAppType3RevenueRich = 25008;
    /**
     * 4级收益——RICH
     */
    public static final int _kDecorationAppType4RevenueRich = 25009;
    /**
     * 5级收益——RICH
     */
    public static final int _kDecorationAppType5RevenueRich = 25010;
    /**
     * 6级收益——RICH
     */
    public static final int _kDecorationAppType6RevenueRich = 25011;
    /**
     * 7级收益——RICH
     */
    public static final int _kDecorationAppType7RevenueRich = 25012;
    /**
     * 8级收益——RICH
     */
    public static final int _kDecorationAppType8RevenueRich = 25013;
    /**
     * 9级收益——RICH
     */
    public static final int _kDecorationAppType9RevenueRich = 25014;
    /**
     * 10级收益——RICH
     */
    public static final int _kDecorationAppType10RevenueRich = 25015;
    /**
     * 订阅VIP
     */
    public static final int _kDecorationAppTypeSubscribeVIP = 25016;
    /**
     * 赛车
     */
    public static final int _kDecorationAppTypeRacingCar = 25017;
    /**
     * 贵族
     */
    public static final int _kDecorationAppTypeNobleVIP = 25018;
    /**
     * 贵族-暖场
     */
    public static final int _kDecorationAppTypeNobleVIPWarm = 25019;
    
    // must be created before the instances below, which register themselves here
    private static EDecorationAppType[] values = new EDecorationAppType[36];
    /**
     * The first argument is the slot in values and the second is the wire value, and the two
     * differ: kDecorationAppTypeRoomMgr sits at slot 1 but carries 10000. Slots run 0 to 35 with
     * no gaps, which matches the array length of 36. Adding a type needs the next free slot and a
     * larger array; otherwise class initialization throws on the out-of-range store.
     */
    public static final EDecorationAppType kDecorationAppTypeCamp = new EDecorationAppType(0,_kDecorationAppTypeCamp,"kDecorationAppTypeCamp");
    public static final EDecorationAppType kDecorationAppTypeRoomMgr = new EDecorationAppType(1,_kDecorationAppTypeRoomMgr,"kDecorationAppTypeRoomMgr");
    public static final EDecorationAppType kDecorationAppTypeGlobalRich = new EDecorationAppType(2,_kDecorationAppTypeGlobalRich,"kDecorationAppTypeGlobalRich");
    public static final EDecorationAppType kDecorationAppTypeAreaRich = new EDecorationAppType(3,_kDecorationAppTypeAreaRich,"kDecorationAppTypeAreaRich");
    public static final EDecorationAppType kDecorationAppTypePKKing = new EDecorationAppType(4,_kDecorationAppTypePKKing,"kDecorationAppTypePKKing");
    public static final EDecorationAppType kDecorationAppTypePKStar = new EDecorationAppType(5,_kDecorationAppTypePKStar,"kDecorationAppTypePKStar");
    public static final EDecorationAppType kDecorationAppTypeFirstCharge = new EDecorationAppType(6,_kDecorationAppTypeFirstCharge,"kDecorationAppTypeFirstCharge");
    public static final EDecorationAppType kDecorationAppTypeFans = new EDecorationAppType(7,_kDecorationAppTypeFans,"kDecorationAppTypeFans");
    public static final EDecorationAppType kDecorationAppTypeLuckyKoiKing = new EDecorationAppType(8,_kDecorationAppTypeLuckyKoiKing,"kDecorationAppTypeLuckyKoiKing");
    public static final EDecorationAppType kDecorationAppTypeLuckyKoiTop = new EDecorationAppType(9,_kDecorationAppTypeLuckyKoiTop,"kDecorationAppTypeLuckyKoiTop");
    public static final EDecorationAppType kDecorationAppTypePKGuardian = new EDecorationAppType(10,_kDecorationAppTypePKGuardian,"kDecorationAppTypePKGuardian");
    public static final EDecorationAppType kDecorationAppTypeSuperNewUser = new EDecorationAppType(11,_kDecorationAppTypeSuperNewUser,"kDecorationAppTypeSuperNewUser");
    public static final EDecorationAppType kDecorationAppTypeSuperNewAnchor = new EDecorationAppType(12,_kDecorationAppTypeSuperNewAnchor,"kDecorationAppTypeSuperNewAnchor");
    public static final EDecorationAppType kDecorationAppTypeLuckyGiftWinner = new EDecorationAppType(13,_kDecorationAppTypeLuckyGiftWinner,"kDecorationAppTypeLuckyGiftWinner");
    public static final EDecorationAppType kDecorationAppTypeLuckyGiftGod = new EDecorationAppType(14,_kDecorationAppTypeLuckyGiftGod,"kDecorationAppTypeLuckyGiftGod");
    public static final EDecorationAppType kDecorationAppTypeHalloween = new EDecorationAppType(15,_kDecorationAppTypeHalloween,"kDecorationAppTypeHalloween");
    public static final EDecorationAppType kDecorationAppTypeAseanCup = new EDecorationAppType(16,_kDecorationAppTypeAseanCup,"kDecorationAppTypeAseanCup");
    /**
     * Up to 25000 the wire values step by 1000, and from here they run one apart, 25001 through
     * 25019. Codes in the gaps, such as 10500, have no instance, and convert returns null for
     * them.
     */
    public static final EDecorationAppType kDecorationAppTypeNewYearDaily = new EDecorationAppType(17,_kDecorationAppTypeNewYearDaily,"kDecorationAppTypeNewYearDaily");
    public static final EDecorationAppType kDecorationAppType12RevenueRich = new EDecorationAppType(18,_kDecorationAppType12RevenueRich,"kDecorationAppType12RevenueRich");
    public static final EDecorationAppType kDecorationAppType12RevenueAnchor = new EDecorationAppType(19,_kDecorationAppType12RevenueAnchor,"kDecorationAppType12RevenueAnchor");
    public static final EDecorationAppType kDecorationAppType11RevenueRich = new EDecorationAppType(20,_kDecorationAppType11RevenueRich,"kDecorationAppType11RevenueRich");
    public static final EDecorationAppType kDecorationAppType11RevenueAnchor = new EDecorationAppType(21,_kDecorationAppType11RevenueAnchor,"kDecorationAppType11RevenueAnchor");
    /**
     * Slot order is not level order. Levels 12 and 11 take slots 18 to 21, and levels 1 to 10
     * follow at slots 22 to 31, so slot position must not be read as rank.
     */
    public static final EDecorationAppType kDecorationAppType1RevenueRich = new EDecorationAppType(22,_kDecorationAppType1RevenueRich,"kDecorationAppType1RevenueRich");
    public static final EDecorationAppType kDecorationAppType2RevenueRich = new EDecorationAppType(23,_kDecorationAppType2RevenueRich,"kDecorationAppType2RevenueRich");
    public static final EDecorationAppType kDecorationAppType3RevenueRich = new EDecorationAppType(24,_kDecorationAppType3RevenueRich,"kDecorationAppType3RevenueRich");
    public static final EDecorationAppType kDecorationAppType4RevenueRich = new EDecorationAppType(25,_kDecorationAppType4RevenueRich,"kDecorationAppType4RevenueRich");
    public static final EDecorationAppType kDecorationAppType5RevenueRich = new EDecorationAppType(26,_kDecorationAppType5RevenueRich,"kDecorationAppType5RevenueRich");
    public static final EDecorationAppType kDecorationAppType6RevenueRich = new EDecorationAppType(27,_kDecorationAppType6RevenueRich,"kDecorationAppType6RevenueRich");
    public static final EDecorationAppType kDecorationAppType7RevenueRich = new EDecorationAppType(28,_kDecorationAppType7RevenueRich,"kDecorationAppType7RevenueRich");
    public static final EDecorationAppType kDecorationAppType8RevenueRich = new EDecorationAppType(29,_kDecorationAppType8RevenueRich,"kDecorationAppType8RevenueRich");
    public static final EDecorationAppType kDecorationAppType9RevenueRich = new EDecorationAppType(30,_kDecorationAppType9RevenueRich,"kDecorationAppType9RevenueRich");
    public static final EDecorationAppType kDecorationAppType10RevenueRich = new EDecorationAppType(31,_kDecorationAppType10RevenueRich,"kDecorationAppType10RevenueRich");
    public static final EDecorationAppType kDecorationAppTypeSubscribeVIP = new EDecorationAppType(32,_kDecorationAppTypeSubscribeVIP,"kDecorationAppTypeSubscribeVIP");
    public static final EDecorationAppType kDecorationAppTypeRacingCar = new EDecorationAppType(33,_kDecorationAppTypeRacingCar,"kDecorationAppTypeRacingCar");
    public static final EDecorationAppType kDecorationAppTypeNobleVIP = new EDecorationAppType(34,_kDecorationAppTypeNobleVIP,"kDecorationAppTypeNobleVIP");
    public static final EDecorationAppType kDecorationAppTypeNobleVIPWarm = new EDecorationAppType(35,_kDecorationAppTypeNobleVIPWarm,"kDecorationAppTypeNobleVIPWarm");

    /**
     * Returns the integer stored at construction, which is the same number as the matching
     * underscore constant, for example 13000 for kDecorationAppTypePKKing. This is the number
     * convert(int) compares against.
     */
    public int value()
    {
        return value;
    }

    /**
     * Checks slots from 0 upward and returns the first instance whose value() equals the argument,
     * or null if none matches. For 25002 the scan stops at slot 18 and returns
     * kDecorationAppType12RevenueRich. Every slot must be filled, since a null slot would throw
     * NullPointerException here; class initialization fills all 36 slots before this static method
     * can run.
     */
    public static EDecorationAppType convert(int value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            if(values[i].value() == value)
            {
                return values[i];
            }
        }
        // Null is the only signal for an unknown code, so callers must check for it before calling
        // value() or toString() on the result.
        return null;
    }
    /**
     * Matches on the constant name, so "kDecorationAppTypeFans" gives the instance with value
     * 16000. The comparison is exact and case-sensitive, and the name has no leading underscore,
     * so "_kDecorationAppTypeFans" finds nothing.
     */
    public static EDecorationAppType convert(String value)
    {
        int i = 0;
        for(i = 0; i < values.length; ++i)
        {
            // The entry's name is on the left of equals, so a null argument compares false and the
            // method returns null instead of throwing.
            if(values[i].toString().equals(value))
            {
                return values[i];
            }
        }
        return null;
    }
    /**
     * Returns the name given to the constructor, which is spelled like the instance's field name.
     * As a result convert(x.toString()) gives back x.
     */
    public String toString()
    {
        return name;
    }
    /**
     * The constructor is private, so the 36 static fields are the only instances and they can be
     * compared with ==. It overwrites whatever slot it is given, so two constants sharing an index
     * would leave only the later one findable.
     */
    private EDecorationAppType(int index, int value,String name)
    {
        this.name = name;
        this.value = value;
        values[index] = this;
    }
    /**
     * Set in the constructor and not changed afterwards; toString and convert(String) read it.
     */
    private String name = new String();
    /**
     * The wire integer, set in the constructor and not changed afterwards; value() and
     * convert(int) read it.
     */
    private int value;
}
