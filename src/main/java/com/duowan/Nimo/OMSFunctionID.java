/*
 * Defines a fixed set of ten named function IDs, each pairing an int code with a string name. The
 * constructor stores each instance in a private array, and forCode and forName search that array
 * linearly. The public int constants repeat the codes of the matching instances, so change the two
 * together.
 */
package com.duowan.Nimo;

public final class OMSFunctionID {
    public static final int allGearId = 10004;

    public static final int awardId = 10006;

    public static final int endLiveTutorialId = 10007;

    public static final int luckyGiftId = 10008;

    public static final int lotteryId = 10009;

    public static final int pickMeId = 1000801;

    public static final int liveRecordId = 20001;

    public static final int thirdPartyRepushId = 1000702;

    public static final int liveInProhibitedAreaId = 10010;

    public static final int messageId = 10012;

    /**
     * Keep this declared above the instances. Static fields initialise in textual order, and each
     * constructor stores into this array, so declaring it lower would leave it null while they
     * run. Its length of ten must equal the number of instances.
     */
    private static OMSFunctionID[] values = new OMSFunctionID[10];

    public static final OMSFunctionID allGear = new OMSFunctionID(0, 10004, "kAnchorAllGear");

    public static final OMSFunctionID award = new OMSFunctionID(1, 10006, "kAnchorAward");

    public static final OMSFunctionID endLiveTutorial = new OMSFunctionID(2, 10007, "kAnchorEndLiveTutorial");

    public static final OMSFunctionID luckyGift = new OMSFunctionID(3, 10008, "kUserLuckyGift");

    public static final OMSFunctionID lottery = new OMSFunctionID(4, 10009, "kAnchorLottery");

    public static final OMSFunctionID pickMe = new OMSFunctionID(5, 1000801, "kAnchorPickMe");

    public static final OMSFunctionID liveRecord = new OMSFunctionID(6, 20001, "kAnchorLiveRecord");

    public static final OMSFunctionID thirdPartyRepush = new OMSFunctionID(7, 1000702, "kAnchorThirdPartyRepush");

    public static final OMSFunctionID liveInProhibitedArea = new OMSFunctionID(8, 10010, "kAnchorLiveInProhibitedArea");

    public static final OMSFunctionID message = new OMSFunctionID(9, 10012, "kAnchorMessage");

    private String name = new String();

    private int code;

    /**
     * The index picks the array slot. Indices must be unique and below the array length, and every
     * slot must be filled, because both lookups call methods on every element they visit.
     */
    private OMSFunctionID(int index, int code, String name) {
        this.name = name;
        this.code = code;
        values[index] = this;
    }

    /**
     * Returns the first instance whose code matches; for example, forCode(10009) checks slots 0 to
     * 4 and returns lottery. An unknown code throws AssertionError when assertions are enabled and
     * otherwise returns null.
     */
    public static OMSFunctionID forCode(int code) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].getCode() == code) {
                return values[i];
            }
        }

        assert false;

        return null;
    }

    /**
     * Compares against toString, which returns the name given at construction, so "kAnchorAward"
     * yields award. A null or unknown name returns null when assertions are off.
     */
    public static OMSFunctionID forName(String name) {
        for (int i = 0; i < values.length; i++) {
            if (values[i].toString().equals(name)) {
                return values[i];
            }
        }

        assert false;

        return null;
    }

    public int getCode() {
        return code;
    }

    public String toString() {
        return name;
    }
}
