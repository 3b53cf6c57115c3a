/*
 * Defines a fixed set of named business identifiers in the style of a typesafe enum with a private
 * constructor. Each constant registers itself in the static values array at its slot index. The
 * code stored for each constant is that index plus one, so the 44 constants fill slots 0 to 43
 * with codes 1 to 44. getCode returns the number and toString returns the constant's own name.
 */
package com.calnorel.wup.usersettingbase;

public final class UserSettingBiz {
    /**
     * This field must stay above the constants because static initializers run in text order, and
     * each constructor writes into this array, which would still be null if it were declared
     * later. Its length must exceed the largest index; a constant with index 44 would throw
     * ArrayIndexOutOfBoundsException during class initialization.
     */
    private static UserSettingBiz[] values = new UserSettingBiz[44];
    /**
     * The arguments are slot index, code and name, so slot 0 holds kALERT_BOX with code 1. The
     * constants are listed by name, not by index.
     */
    public static final UserSettingBiz kALERT_BOX = new UserSettingBiz(0, 1, "kALERT_BOX");
    public static final UserSettingBiz kAD_WATCH_TOGETHER = new UserSettingBiz(7, 8, "kAD_WATCH_TOGETHER");
    public static final UserSettingBiz kANCHOR_ASSIST = new UserSettingBiz(26, 27, "kANCHOR_ASSIST");
    public static final UserSettingBiz kANCHOR_CHECKIN = new UserSettingBiz(39, 40, "kANCHOR_CHECKIN");
    public static final UserSettingBiz kANCHOR_LEVELUP_MSG = new UserSettingBiz(14, 15, "kANCHOR_LEVELUP_MSG");
    public static final UserSettingBiz kANCHOR_LEVEL_EXP_LIMIT = new UserSettingBiz(15, 16, "kANCHOR_LEVEL_EXP_LIMIT");
    public static final UserSettingBiz kANCHOR_LIVE_RECMD_PVSTAT = new UserSettingBiz(41, 42, "kANCHOR_LIVE_RECMD_PVSTAT");
    public static final UserSettingBiz kANCHOR_LIVE_STAT = new UserSettingBiz(36, 37, "kANCHOR_LIVE_STAT");
    public static final UserSettingBiz kANCHOR_UNREAD_PRIVILEGE = new UserSettingBiz(13, 14, "kANCHOR_UNREAD_PRIVILEGE");
    public static final UserSettingBiz kANCHOR_VIDEO_CONTROL = new UserSettingBiz(20, 21, "kANCHOR_VIDEO_CONTROL");
    public static final UserSettingBiz kANCHOR_WISH = new UserSettingBiz(16, 17, "kANCHOR_WISH");
    /**
     * For kAIR_RAID, slot 1 holds the constant, getCode() returns 2 and toString() returns
     * "kAIR_RAID".
     */
    public static final UserSettingBiz kAIR_RAID = new UserSettingBiz(1, 2, "kAIR_RAID");
    public static final UserSettingBiz kBOX_LOTTERY = new UserSettingBiz(27, 28, "kBOX_LOTTERY");
    public static final UserSettingBiz kCHATBOT = new UserSettingBiz(4, 5, "kCHATBOT");
    public static final UserSettingBiz kCHECK_ROOM = new UserSettingBiz(17, 18, "kCHECK_ROOM");
    public static final UserSettingBiz kENTER_ROOM_STAT = new UserSettingBiz(31, 32, "kENTER_ROOM_STAT");
    public static final UserSettingBiz kEXTERNAL_RESTREAM = new UserSettingBiz(6, 7, "kEXTERNAL_RESTREAM");
    public static final UserSettingBiz kFLYKISS = new UserSettingBiz(24, 25, "kFLYKISS");
    public static final UserSettingBiz kGAME_ENCOURAGE = new UserSettingBiz(28, 29, "kGAME_ENCOURAGE");
    public static final UserSettingBiz kGAME_RECOMMOND = new UserSettingBiz(33, 34, "kGAME_RECOMMOND");
    public static final UserSettingBiz kGAME_RECOMMOND_LIVE_STAT = new UserSettingBiz(34, 35, "kGAME_RECOMMOND_LIVE_STAT");
    public static final UserSettingBiz kGUARDIAN_ACTIVITY = new UserSettingBiz(32, 33, "kGUARDIAN_ACTIVITY");
    public static final UserSettingBiz kITEM_TALLY = new UserSettingBiz(9, 10, "kITEM_TALLY");
    public static final UserSettingBiz kLINKMIC_INTERNAL = new UserSettingBiz(10, 11, "kLINKMIC_INTERNAL");
    public static final UserSettingBiz kLINKMIC_SETTING = new UserSettingBiz(42, 43, "kLINKMIC_SETTING");
    public static final UserSettingBiz kLOGIN_PROTECTION_GUIDE = new UserSettingBiz(35, 36, "kLOGIN_PROTECTION_GUIDE");
    public static final UserSettingBiz kMSGCENTER = new UserSettingBiz(5, 6, "kMSGCENTER");
    public static final UserSettingBiz kMSGCENTER_SESSION_MUTE = new UserSettingBiz(2, 3, "kMSGCENTER_SESSION_MUTE");
    public static final UserSettingBiz kNEW_USER_CHECKIN = new UserSettingBiz(37, 38, "kNEW_USER_CHECKIN");
    public static final UserSettingBiz kNOBLE = new UserSettingBiz(12, 13, "kNOBLE");
    public static final UserSettingBiz kPICKME_ENCOURAGE_AWARD = new UserSettingBiz(21, 22, "kPICKME_ENCOURAGE_AWARD");
    public static final UserSettingBiz kSAY_HELLO = new UserSettingBiz(18, 19, "kSAY_HELLO");
    public static final UserSettingBiz kSAY_HELLO_INTERNAL = new UserSettingBiz(19, 20, "kSAY_HELLO_INTERNAL");
    public static final UserSettingBiz kSEND_PAT_ACTION = new UserSettingBiz(38, 39, "kSEND_PAT_ACTION");
    public static final UserSettingBiz kSHOW_BEAUTY = new UserSettingBiz(43, 44, "kSHOW_BEAUTY");
    public static final UserSettingBiz kSLOTMACHINE = new UserSettingBiz(23, 24, "kSLOTMACHINE");
    public static final UserSettingBiz kSTREAMER_EXPRESS_DAILY_PUSH = new UserSettingBiz(40, 41, "kSTREAMER_EXPRESS_DAILY_PUSH");
    public static final UserSettingBiz kSTREAM_CAMP = new UserSettingBiz(3, 4, "kSTREAM_CAMP");
    public static final UserSettingBiz kUPGRADE_GIFT = new UserSettingBiz(30, 31, "kUPGRADE_GIFT");
    public static final UserSettingBiz kUSER_GAME_HALL = new UserSettingBiz(22, 23, "kUSER_GAME_HALL");
    public static final UserSettingBiz kUSER_GUARDIAN = new UserSettingBiz(29, 30, "kUSER_GUARDIAN");
    public static final UserSettingBiz kUSER_INFO = new UserSettingBiz(25, 26, "kUSER_INFO");
    public static final UserSettingBiz kUSER_INFO_CARD = new UserSettingBiz(11, 12, "kUSER_INFO_CARD");
    public static final UserSettingBiz kVIRTUAL_PROPS = new UserSettingBiz(8, 9, "kVIRTUAL_PROPS");
    /**
     * The empty-string initializer runs before the constructor body, which then replaces it with
     * the given name.
     */
    private String name = new String();
    private int value;

    /**
     * Returns the code, not the array slot; for each constant shown the two differ by one.
     */
    public int getCode() {
        return this.value;
    }

    @Override
    public String toString() {
        return this.name;
    }

    /**
     * Registers this constant at values[index]; a repeated index would silently overwrite the
     * earlier constant in that slot.
     */
    private UserSettingBiz(int index, int value, String name) {
        this.name = name;
        this.value = value;
        UserSettingBiz[] userSettingBizArr = values;
        userSettingBizArr[index] = this;
    }
}
