/*
 * Carries a paged request for a room's manager list: the caller's UserId, the room id, iPageSize,
 * iPage and one more int, iType. writeTo and readFrom use slots 0 to 4 in that order, and display
 * prints all five fields by name. iType stands apart from the rest. It has no getter or setter,
 * neither constructor sets it, and readFrom assigns it directly, so outside code reaches it only
 * through the public field.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

public final class GetRoomManagerListReq extends JceStruct implements Cloneable {

    public UserId user = null;
    public long lRoomId = 0L;
    public int iPageSize = 0;
    public int iPage = 0;
    /**
     * Both constructors leave this at 0. To send another value, assign the public field before
     * calling writeTo.
     */
    public int iType = 0;

    /**
     * iType is not handed to a setter here, so it keeps its initializer value 0.
     */
    public GetRoomManagerListReq() {
        this.setUser(this.user);
        this.setLRoomId(this.lRoomId);
        this.setIPageSize(this.iPageSize);
        this.setIPage(this.iPage);
    }

    /**
     * Takes only four of the five values. iType stays 0, and it still takes part in equals and is
     * still written under slot 4.
     */
    public GetRoomManagerListReq(final UserId user, final long lRoomId, final int iPageSize, final int iPage) {
        this.setUser(user);
        this.setLRoomId(lRoomId);
        this.setIPageSize(iPageSize);
        this.setIPage(iPage);
    }

    public UserId getUser() {
        return this.user;
    }

    public void setUser(final UserId user) {
        this.user = user;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(final long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIPageSize() {
        return this.iPageSize;
    }

    public void setIPageSize(final int iPageSize) {
        this.iPageSize = iPageSize;
    }

    public int getIPage() {
        return this.iPage;
    }

    public void setIPage(final int iPage) {
        this.iPage = iPage;
    }

    @Override
    public boolean equals(final Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || this.getClass() != o.getClass()) {
            return false;
        }
        // All five fields must match, and user is compared through JceUtil, so two null users
        // count as equal only if JceUtil treats them so.
        final GetRoomManagerListReq getRoomManagerListReq = (GetRoomManagerListReq)o;
        return JceUtil.a(this.user, getRoomManagerListReq.user) && JceUtil.a(this.lRoomId, getRoomManagerListReq.lRoomId) && JceUtil.a(this.iPageSize, getRoomManagerListReq.iPageSize) && JceUtil.a(this.iPage, getRoomManagerListReq.iPage) && JceUtil.a(this.iType, getRoomManagerListReq.iType);
    }

    @Override
    public int hashCode() {
        // Every call prints a new stack trace and returns 0, so all requests hash to the same
        // value.
        try {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    @Override
    public Object clone() {
        // A CloneNotSupportedException from super.clone is swallowed, leaving null as the result.
        Object clone = null;
        try {
            clone = super.clone();
        }
        catch (CloneNotSupportedException ex) {}
        return clone;
    }

    @Override
    public void writeTo(final JceOutputStream jceOutputStream) {
        // A null user is left out of the output. The other four fields are always written, so
        // unset values go out as 0.
        if (this.user != null) {
            jceOutputStream.a(this.user, 0);
        }
        // Slots 1 to 4 must stay in the same order and numbering as the reads in readFrom.
        jceOutputStream.a(this.lRoomId, 1);
        jceOutputStream.a(this.iPageSize, 2);
        jceOutputStream.a(this.iPage, 3);
        jceOutputStream.a(this.iType, 4);
    }

    /**
     * Shared by all instances and created on the first readFrom call only.
     */
    static UserId cache_user;

    @Override
    public void readFrom(final JceInputStream jceInputStream) {
        if (GetRoomManagerListReq.cache_user == null) {
            GetRoomManagerListReq.cache_user = new UserId();
        }
        // Slot 0 matches writeTo. If the reader and writer disagree on a slot number, user would
        // be filled from the wrong value.
        this.setUser((UserId)jceInputStream.b(GetRoomManagerListReq.cache_user, 0, false));
        this.setLRoomId(jceInputStream.a(this.lRoomId, 1, false));
        this.setIPageSize(jceInputStream.a(this.iPageSize, 2, false));
        this.setIPage(jceInputStream.a(this.iPage, 3, false));
        // With no setter for iType, the value read under slot 4 is assigned straight to the field.
        this.iType = jceInputStream.a(this.iType, 4, false);
    }

    @Override
    public void display(final StringBuilder sb, final int level) {
        final JceDisplayer jceDisplayer = new JceDisplayer(sb, level);
        jceDisplayer.a(this.user, "user");
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iPageSize, "iPageSize");
        jceDisplayer.a(this.iPage, "iPage");
        jceDisplayer.a(this.iType, "iType");
    }

    /**
     * This fixed name does not follow the Java package, com.duowan.NimoStreamer, so code matching
     * on it must use exactly this text.
     */
    public String className() {
        return "Nimo.GetRoomManagerListReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomManagerListReq";
    }
}
