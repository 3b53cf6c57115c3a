/*
 * Enum-style class with three link-mic invite modes, each holding an int value and a name. The two
 * convert methods map an int value or an exact name back to the matching shared constant, or
 * return null when nothing matches.
 */
package com.duowan.NimoStreamer;

public final class LinkMicInviteMode {
    public static final int _kEVERYONE = 0;
    public static final int _kFRIENDS = 1;
    public static final int _kNOONE = 2;
    /**
     * This array must stay declared above the three constants. Static fields start up in source
     * order, and each constructor stores itself here, so moving this line below them would make
     * the constructors hit a null array.
     */
    private static LinkMicInviteMode[] __values = new LinkMicInviteMode[3];

    public static final LinkMicInviteMode kEVERYONE = new LinkMicInviteMode(0, 0, "kEVERYONE");

    public static final LinkMicInviteMode kFRIENDS = new LinkMicInviteMode(1, 1, "kFRIENDS");

    public static final LinkMicInviteMode kNOONE = new LinkMicInviteMode(2, 2, "kNOONE");
    private String __T = new String();
    private int __value;

    public int value() {
        return this.__value;
    }

    /**
     * Linear scan by value: convert(1) returns kFRIENDS, while convert(5) runs past all three
     * slots and returns null, which callers must handle.
     */
    public static LinkMicInviteMode convert(int i) {
        int i2 = 0;
        while (true) {
            LinkMicInviteMode[] linkMicInviteModeArr = __values;
            if (i2 >= linkMicInviteModeArr.length) {
                return null;
            }
            if (linkMicInviteModeArr[i2].value() == i) {
                return __values[i2];
            }
            i2++;
        }
    }

    /**
     * Matches the exact, case-sensitive name from toString. So "kNOONE" finds kNOONE, but "knoone"
     * returns null, and so does null, since equals(null) is false.
     */
    public static LinkMicInviteMode convert(String str) {
        int i = 0;
        while (true) {
            LinkMicInviteMode[] linkMicInviteModeArr = __values;
            if (i >= linkMicInviteModeArr.length) {
                return null;
            }
            if (linkMicInviteModeArr[i].toString().equals(str)) {
                return __values[i];
            }
            i++;
        }
    }

    /**
     * i picks the slot in __values and i2 becomes the value that value() reports; each of the
     * three constants passes the same number for both.
     */
    private LinkMicInviteMode(int i, int i2, String str) {
        this.__T = str;
        this.__value = i2;
        __values[i] = this;
    }

    @Override
    public String toString() {
        return this.__T;
    }
}
