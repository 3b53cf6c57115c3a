/*
 * Defines a fixed set of link-mic session actions as typed constants, each pairing a numeric code
 * with a text label. The private constructor records every constant in a static array at the index
 * it is given. fromCode and fromName search that array by code or by label. For every constant the
 * index is its code minus one, so the array holds them in code order.
 */
package com.dallevex.live.link.common.session.jce;

public final class ELinkMicSessionAction {
    public final static int INVITE_USER_CODE = 1;
    public final static int INVITE_ACCEPT_CODE = 2;
    public final static int INVITE_REJECT_CODE = 3;
    public final static int INVITE_HOLD_CODE = 4;
    public final static int INVITE_CANCEL_CODE = 5;
    public final static int INVITE_TIMEOUT_CODE = 6;
    public final static int SESSION_OPEN_CODE = 7;
    public final static int SESSION_CLOSE_CODE = 8;
    public final static int KICK_USER_CODE = 9;
    public final static int HEARTBEAT_CODE = 10;
    public final static int USER_HANDUP_CODE = 11;
    public final static int HEARTBEAT_TIMEOUT_CODE = 12;
    /**
     * Must equal the number of constants below. A larger value leaves null slots, and fromCode
     * would then fail calling getCode on them.
     */
    final static private int __size = 12;
    /**
     * Declared before the constants so it already exists when their constructors run. Static
     * fields initialise in textual order, so moving this below them would make the constructor
     * write into a null array.
     */
    final static private ELinkMicSessionAction[] __array = new ELinkMicSessionAction[__size];

    public static final ELinkMicSessionAction INVITE_USER = new ELinkMicSessionAction(0, INVITE_USER_CODE,
            "LINKMIC_INVITE_USER");
    public static final ELinkMicSessionAction INVITE_ACCEPT = new ELinkMicSessionAction(1, INVITE_ACCEPT_CODE,
            "LINKMIC_INVITE_ACCEPT");
    public static final ELinkMicSessionAction INVITE_REJECT = new ELinkMicSessionAction(2, INVITE_REJECT_CODE,
            "LINKMIC_INVITE_REJECET");
    public static final ELinkMicSessionAction INVITE_HOLD = new ELinkMicSessionAction(3, INVITE_HOLD_CODE,
            "LINKMIC_INVITE_HOLD");
    public static final ELinkMicSessionAction INVITE_CANCEL = new ELinkMicSessionAction(4, INVITE_CANCEL_CODE,
            "LINKMIC_INVITE_CANCEL");
    public static final ELinkMicSessionAction INVITE_TIMEOUT = new ELinkMicSessionAction(5, INVITE_TIMEOUT_CODE,
            "LINKMIC_INVITE_TIMEOUT");
    public static final ELinkMicSessionAction SESSION_OPEN = new ELinkMicSessionAction(6, SESSION_OPEN_CODE,
            "LINKMIC_SESSION_OPEN");
    public static final ELinkMicSessionAction SESSION_CLOSE = new ELinkMicSessionAction(7, SESSION_CLOSE_CODE,
            "LINKMIC_SESSION_CLOSE");
    public static final ELinkMicSessionAction KICK_USER = new ELinkMicSessionAction(8, KICK_USER_CODE,
            "LINKMIC_KICK_USER");
    public static final ELinkMicSessionAction HEARTBEAT = new ELinkMicSessionAction(9, HEARTBEAT_CODE,
            "LINKMIC_HEARTBEAT");
    public static final ELinkMicSessionAction USER_HANDUP = new ELinkMicSessionAction(10, USER_HANDUP_CODE,
            "LINKMIC_USER_HANDUP");
    public static final ELinkMicSessionAction HEARTBEAT_TIMEOUT = new ELinkMicSessionAction(11, HEARTBEAT_TIMEOUT_CODE,
            "LINKMIC_HEARTBEAT_TIMEOUT");


    public int getCode() {
        return mCode;
    }

    @Override
    public String toString() {
        return mLabel;
    }

    /**
     * Stores the label and code, then places this instance at slot index of __array.
     */
    private ELinkMicSessionAction(int index, int code, String label) {
        mLabel = label;
        mCode = code;
        ELinkMicSessionAction.__array[index] = this;
    }

    /**
     * mLabel and mCode are set only by the constructor and have no setters.
     */
    private String mLabel = new String();
    private int mCode;

    /**
     * Scans __array in order and returns the first code match, for example fromCode(7) returns
     * SESSION_OPEN from slot 6. An unknown code trips the assert only when assertions are enabled,
     * and otherwise returns null.
     */
    public static ELinkMicSessionAction fromCode(int code) {
        for (int i = 0; i < ELinkMicSessionAction.__array.length; i++) {
            if (ELinkMicSessionAction.__array[i].getCode() == code) {
                return __array[i];
            }
        }
        assert (false);
        return null;
    }

    /**
     * Matches name against each label exactly and case-sensitively, so
     * fromName("LINKMIC_HEARTBEAT") gives HEARTBEAT and INVITE_REJECT is found only by its label
     * as spelled above. A null or unknown name returns null when assertions are off.
     */
    public static ELinkMicSessionAction fromName(String name) {
        for (int i = 0; i < ELinkMicSessionAction.__array.length; i++) {
            if (ELinkMicSessionAction.__array[i].toString().equals(name)) {
                return __array[i];
            }
        }
        assert (false);
        return null;
    }

}
