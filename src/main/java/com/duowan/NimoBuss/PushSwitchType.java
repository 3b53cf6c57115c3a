/*
 * Fixed set of four constants built like an enum, each pairing a name with an int code from 1001
 * to 1004, the same values as the public int fields, with lookups by code or by name.
 */
package com.duowan.NimoBuss;

public final class PushSwitchType
{
    public static final int RECOMMEND_PUSH_CODE = 1001;
    public static final int INTERACTIVE_PUSH_CODE = 1002;
    public static final int LIVE_ON_PUSH_CODE = 1003;
    public static final int ANCHOR_PUSH_CODE = 1004;
    /**
     * Filled by the constructor at index n for each constant, so the static block must allocate it
     * before creating any constant.
     */
    private static PushSwitchType[] ALL;
    public static final PushSwitchType RECOMMEND_PUSH;
    public static final PushSwitchType INTERACTIVE_PUSH;
    public static final PushSwitchType LIVE_ON_PUSH;
    public static final PushSwitchType ANCHOR_PUSH;
    private String name;
    private int code;
    
    private PushSwitchType(final int n, final int code, final String name) {
        this.name = new String();
        this.name = name;
        this.code = code;
        PushSwitchType.ALL[n] = this;
    }
    
    /**
     * Linear search over ALL. fromCode(1003) returns LIVE_ON_PUSH at index 2, while an unknown
     * code returns null, or throws AssertionError when assertions are enabled.
     */
    public static PushSwitchType fromCode(final int n) {
        for (int i = 0; i < PushSwitchType.ALL.length; ++i) {
            if (PushSwitchType.ALL[i].getCode() == n) {
                return PushSwitchType.ALL[i];
            }
        }
        assert false;
        return null;
    }
    
    public static PushSwitchType fromName(final String s) {
        for (int i = 0; i < PushSwitchType.ALL.length; ++i) {
            // Matches against toString, which is the name field, case-sensitively; fromName(null)
            // finds nothing because equals(null) is false.
            if (PushSwitchType.ALL[i].toString().equals(s)) {
                return PushSwitchType.ALL[i];
            }
        }
        assert false;
        return null;
    }
    
    public int getCode() {
        return this.code;
    }
    
    @Override
    public String toString() {
        return this.name;
    }
    
    static {
        PushSwitchType.ALL = new PushSwitchType[4];
        RECOMMEND_PUSH = new PushSwitchType(0, 1001, "RECOMMEND_PUSH");
        INTERACTIVE_PUSH = new PushSwitchType(1, 1002, "INTERACTIVE_PUSH");
        LIVE_ON_PUSH = new PushSwitchType(2, 1003, "LIVE_ON_PUSH");
        ANCHOR_PUSH = new PushSwitchType(3, 1004, "ANCHOR_PUSH");
    }
}
