/*
 * Holds a room id, a user id, a nick string and an int in public fields. These are set through the
 * constructors or setters, written by writeTo, read by readFrom and printed by display, all using
 * one field order with indexes 0 to 3.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class UserEnterShowNotice extends JceStruct implements Cloneable {

    public long lRoomId = 0;
    public long lUid = 0;
    public String sUserNick = "";
    public int iRank = 0;


    /**
     * The setters store the initializer values again, so a new instance has both ids and the int
     * at 0 and an empty nick.
     */
    public UserEnterShowNotice() {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUserNick(sUserNick);
        setIRank(iRank);
    }

    /**
     * The nick argument is stored as given, null included; writeTo then leaves it out.
     */
    public UserEnterShowNotice(long lRoomId, long lUid, String sUserNick, int iRank) {
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUserNick(sUserNick);
        setIRank(iRank);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public long getLUid() {
        return lUid;
    }

    public void setLUid(long lUid) {
        this.lUid = lUid;
    }

    public String getSUserNick() {
        return sUserNick;
    }

    public void setSUserNick(String sUserNick) {
        this.sUserNick = sUserNick;
    }

    public int getIRank() {
        return iRank;
    }

    public void setIRank(int iRank) {
        this.iRank = iRank;
    }


    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        UserEnterShowNotice other = (UserEnterShowNotice) o;

        // Compares the four fields in order through JceUtil.a, returning false at the first
        // mismatch.
        return (
                JceUtil.a(lRoomId, other.lRoomId) &&
                        JceUtil.a(lUid, other.lUid) &&
                        JceUtil.a((Object) sUserNick, (Object) other.sUserNick) &&
                        JceUtil.a(iRank, other.iRank)

        );
    }

    @Override
    public int hashCode() {
        // Every call prints a stack trace and returns 0, so all instances share a single hash
        // value.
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
            // If the superclass throws CloneNotSupportedException, it is ignored and null is
            // returned.
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(lUid, 1);
        // Only the nick is guarded. A null nick is skipped at index 2, while both ids and the int
        // are always written.
        if (null != sUserNick) {
            _os.c(sUserNick, 2);
        }
        _os.a(iRank, 3);
    }

    public void readFrom(JceInputStream _is) {
        setLRoomId(_is.a(lRoomId, 0, false));
        setLUid(_is.a(lUid, 1, false));
        // The nick read at index 2 passes no current value, so the nick takes the stream's result
        // directly.
        setSUserNick(_is.a(2, false));
        setIRank(_is.a(iRank, 3, false));
    }

    public void display(StringBuilder _os, int _level) {
        // Prints the four fields by name, in writeTo order, at the given level.
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(lRoomId, "lRoomId");
        _ds.a(lUid, "lUid");
        _ds.a(sUserNick, "sUserNick");
        _ds.a(iRank, "iRank");
    }

    public String className() {
        return "Nimo.UserEnterShowNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.UserEnterShowNotice";
    }
}
