/*
 * Records a room's attendee count and fan count, each with a change flag, as five numbered Jce
 * fields from 0 to 4. All fields are primitives, so writeTo always emits all five, and readFrom
 * reads all five back in the same order. equals compares them in that order and display prints
 * them by name. Any new field needs its own number, used the same way in writeTo, readFrom and
 * display.
 */
package com.dallevex.nimo.entity.jce;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 直播间人数相关数据变化.
 */
public final class WS_RoomViewerChange extends JceStruct implements Cloneable {

    /**
     * 直播间ID
     */
    public long lRoomId = 0L;
    /**
     * 到场人数
     */
    public int iAttendee = 0;
    /**
     * Starts true, as does bIfFansChange, while both counts start at 0.
     */
    public boolean bIfAttendeeChange = true;
    /**
     * 粉丝数量
     */
    public int iFans = 0;
    public boolean bIfFansChange = true;

    /**
     * Passes each initial value back through its setter, giving room 0, both counts 0 and both
     * flags true.
     */
    public WS_RoomViewerChange() {
        setLRoomId(lRoomId);
        setIAttendee(iAttendee);
        setBIfAttendeeChange(bIfAttendeeChange);
        setIFans(iFans);
        setBIfFansChange(bIfFansChange);
    }

    /**
     * Stores the five arguments as given; no range check is made, so negative counts are kept.
     */
    public WS_RoomViewerChange(long lRoomId_, int iAttendee_, boolean bIfAttendeeChange_, int iFans_, boolean bIfFansChange_) {
        setLRoomId(lRoomId_);
        setIAttendee(iAttendee_);
        setBIfAttendeeChange(bIfAttendeeChange_);
        setIFans(iFans_);
        setBIfFansChange(bIfFansChange_);
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIAttendee() {
        return iAttendee;
    }

    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
    }

    public boolean getBIfAttendeeChange() {
        return bIfAttendeeChange;
    }

    public void setBIfAttendeeChange(boolean bIfAttendeeChange) {
        this.bIfAttendeeChange = bIfAttendeeChange;
    }

    public int getIFans() {
        return iFans;
    }

    public void setIFans(int iFans) {
        this.iFans = iFans;
    }

    public boolean getBIfFansChange() {
        return bIfFansChange;
    }

    public void setBIfFansChange(boolean bIfFansChange) {
        this.bIfFansChange = bIfFansChange;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        WS_RoomViewerChange that = (WS_RoomViewerChange) o;

        if (!JceUtil.a(lRoomId, that.lRoomId)) return false;
        if (!JceUtil.a(iAttendee, that.iAttendee)) return false;
        if (!JceUtil.a(bIfAttendeeChange, that.bIfAttendeeChange)) return false;
        if (!JceUtil.a(iFans, that.iFans)) return false;
        return JceUtil.a(bIfFansChange, that.bIfFansChange);
    }

    @Override
    public int hashCode() {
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
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * No null checks are needed because every field is primitive, so each encoded record holds
     * numbers 0 to 4.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.a(lRoomId, 0);
        _os.a(iAttendee, 1);
        _os.a(bIfAttendeeChange, 2);
        _os.a(iFans, 3);
        _os.a(bIfFansChange, 4);
    }

    @Override
    public void readFrom(JceInputStream _is) {
        // Each read passes the field's current value along with its number; keeping the same order
        // and numbers as writeTo keeps the two methods in step.
        setLRoomId(_is.a(lRoomId, 0, false));
        setIAttendee(_is.a(iAttendee, 1, false));
        setBIfAttendeeChange(_is.a(bIfAttendeeChange, 2, false));
        setIFans(_is.a(iFans, 3, false));
        setBIfFansChange(_is.a(bIfFansChange, 4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _disp = new JceDisplayer(_os, _level);
        _disp.a(lRoomId, "lRoomId");
        _disp.a(iAttendee, "iAttendee");
        _disp.a(bIfAttendeeChange, "bIfAttendeeChange");
        _disp.a(iFans, "iFans");
        _disp.a(bIfFansChange, "bIfFansChange");
    }

    public String className() {
        return "Nimo.WS_RoomViewerChange";
    }

    public String fullClassName() {
        // A constant string with a Nimo package prefix, not derived from this class's own package.
        return "com.duowan.Nimo.WS_RoomViewerChange";
    }
}
