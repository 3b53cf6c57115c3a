/*
 * Holds seven public fields: a user id, a nick string, two ints, a URL string, a room id and a
 * boolean flag. They are set through the constructors or setters, written by writeTo, read back by
 * readFrom and printed by display, each walking the fields in one order with indexes 0 to 6.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserEnterRoomNotice extends JceStruct implements Cloneable {

    public long lUserId = 0;
    public String sNick = "";
    public int iRank = 0;
    public int iBgColor = 0;
    public String sBgUrl = "";
    public long lRoomId = 0;
    /**
     * Unlike the other fields, this flag starts as true rather than a zero-like value, and the
     * no-argument constructor keeps it true.
     */
    public boolean bIsManager = true;


    /**
     * Each setter call re-stores the initializer value, so a new instance has zero numbers, empty
     * strings and the flag set to true.
     */
    public UserEnterRoomNotice() {
        setLUserId(lUserId);
        setSNick(sNick);
        setIRank(iRank);
        setIBgColor(iBgColor);
        setSBgUrl(sBgUrl);
        setLRoomId(lRoomId);
        setBIsManager(bIsManager);
    }

    public UserEnterRoomNotice(long lUserId, String sNick, int iRank, int iBgColor, String sBgUrl, long lRoomId, boolean bIsManager) {
        setLUserId(lUserId);
        setSNick(sNick);
        setIRank(iRank);
        setIBgColor(iBgColor);
        setSBgUrl(sBgUrl);
        setLRoomId(lRoomId);
        setBIsManager(bIsManager);
    }

    public long getLUserId() {
        return lUserId;
    }

    public void setLUserId(long lUserId) {
        this.lUserId = lUserId;
    }

    public String getSNick() {
        return sNick;
    }

    public void setSNick(String sNick) {
        this.sNick = sNick;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }

    public int getIBgColor() {
        return iBgColor;
    }

    public void setIBgColor(int iBgColor) {
        this.iBgColor = iBgColor;
    }

    public String getSBgUrl() {
        return sBgUrl;
    }

    public void setSBgUrl(String sBgUrl) {
        this.sBgUrl = sBgUrl;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public boolean getBIsManager() {
        return bIsManager;
    }

    public void setBIsManager(boolean bIsManager) {
        this.bIsManager = bIsManager;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The class is final, so only instances of exactly this class pass this check.
        if (o == null || getClass() != o.getClass()) return false;

        UserEnterRoomNotice other = (UserEnterRoomNotice) o;

        // The seven fields are compared through JceUtil.a in declaration order, and the first
        // mismatch ends the check with false.
        return (
                JceUtil.a(lUserId, other.lUserId) &&
                        JceUtil.a((Object) sNick, (Object) other.sNick) &&
                        JceUtil.a(iRank, other.iRank) &&
                        JceUtil.a(iBgColor, other.iBgColor) &&
                        JceUtil.a((Object) sBgUrl, (Object) other.sBgUrl) &&
                        JceUtil.a(lRoomId, other.lRoomId) &&
                        JceUtil.a(bIsManager, other.bIsManager)

        );
    }

    @Override
    public int hashCode() {
        // Each call prints a stack trace from a thrown-and-caught exception and returns 0, giving
        // every instance the same hash.
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            // A CloneNotSupportedException is swallowed and the method returns null.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lUserId, 0);
        // The two strings, at indexes 1 and 4, are written only when non-null. The ids, the ints
        // and the flag are always written.
        if (null != sNick) {
            _os.c(sNick, 1);
        }
        _os.a(iRank, 2);
        _os.a(iBgColor, 3);
        if (null != sBgUrl) {
            _os.c(sBgUrl, 4);
        }
        _os.a(lRoomId, 5);
        _os.a(bIsManager, 6);
    }

    public void readFrom(JceInputStream _is) {
        setLUserId(_is.a(lUserId, 0, false));
        // The string reads at indexes 1 and 4 take no current value, so the strings come solely
        // from the stream result. The other reads pass the field's current value along with the
        // index.
        setSNick(_is.a(1, false));
        setIRank(_is.a(iRank, 2, false));
        setIBgColor(_is.a(iBgColor, 3, false));
        setSBgUrl(_is.a(4, false));
        setLRoomId(_is.a(lRoomId, 5, false));
        // The flag read passes the current flag value, which is true on a fresh instance.
        setBIsManager(_is.a(bIsManager, 6, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints each field by name in the same order as writeTo and readFrom.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lUserId, "lUserId");
        _ds.a(sNick, "sNick");
        _ds.a(iRank, "iRank");
        _ds.a(iBgColor, "iBgColor");
        _ds.a(sBgUrl, "sBgUrl");
        _ds.a(lRoomId, "lRoomId");
        _ds.a(bIsManager, "bIsManager");
    }

    public String className() {
        return "Nimo.UserEnterRoomNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserEnterRoomNotice";
    }
}
