/*
 * Carries a room id and two counts, attendees and fans, each paired with a boolean change flag,
 * and moves them to and from Jce streams under numbers 0 to 4. Every field is a primitive, so
 * writeTo always passes all five, and readFrom reads them back in the same order through the
 * setters. equals compares all five fields, and display prints them by name.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_RoomAttendeeChange extends JceStruct implements Cloneable {
    /**
     * Nothing here ties either flag to its count: any mix of counts and flags is stored, written
     * and compared exactly as given.
     */
    public boolean bIfAttendeeChange;
    public boolean bIfFansChange;
    public int iAttendee;
    public int iFans;
    public long lRoomId;

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public int getIAttendee() {
        return this.iAttendee;
    }

    public void setIAttendee(int iAttendee) {
        this.iAttendee = iAttendee;
    }

    public boolean getBIfAttendeeChange() {
        return this.bIfAttendeeChange;
    }

    public void setBIfAttendeeChange(boolean bIfAttendeeChange) {
        this.bIfAttendeeChange = bIfAttendeeChange;
    }

    public int getIFans() {
        return this.iFans;
    }

    public void setIFans(int iFans) {
        this.iFans = iFans;
    }

    public boolean getBIfFansChange() {
        return this.bIfFansChange;
    }

    public void setBIfFansChange(boolean bIfFansChange) {
        this.bIfFansChange = bIfFansChange;
    }

    /**
     * The counts start at zero and both change flags start true. The setter calls then store the
     * same values again.
     */
    public WS_RoomAttendeeChange() {
        this.lRoomId = 0;
        this.iAttendee = 0;
        this.bIfAttendeeChange = true;
        this.iFans = 0;
        this.bIfFansChange = true;
        setLRoomId(this.lRoomId);
        setIAttendee(this.iAttendee);
        setBIfAttendeeChange(this.bIfAttendeeChange);
        setIFans(this.iFans);
        setBIfFansChange(this.bIfFansChange);
    }

    /**
     * The argument order is room id, attendee count, its flag, fan count and its flag, which is
     * the same order as the numbers 0 to 4 used by writeTo.
     */
    public WS_RoomAttendeeChange(long roomId, int attendee, boolean attendeeChanged, int fans, boolean fansChanged) {
        this.lRoomId = 0;
        this.iAttendee = 0;
        this.bIfAttendeeChange = true;
        this.iFans = 0;
        this.bIfFansChange = true;
        setLRoomId(roomId);
        setIAttendee(attendee);
        setBIfAttendeeChange(attendeeChanged);
        setIFans(fans);
        setBIfFansChange(fansChanged);
    }

    /**
     * Compares room id, attendees, attendee flag, fans and fan flag in that order, and the first
     * difference returns false. Null or another class is never equal.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        WS_RoomAttendeeChange change = (WS_RoomAttendeeChange) o;
        if (JceUtil.a(this.lRoomId, change.lRoomId)) {
            if (JceUtil.a(this.iAttendee, change.iAttendee)) {
                if (JceUtil.a(this.bIfAttendeeChange, change.bIfAttendeeChange)) {
                    if (JceUtil.a(this.iFans, change.iFans)) {
                        if (JceUtil.a(this.bIfFansChange, change.bIfFansChange)) {
                            return true;
                        }
                    }
                }
            }
        }
        return false;
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception ex) {
            ex.printStackTrace();
            return 0;
        }
    }

    public Object clone() {
        Object obj = null;
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            return obj;
        }
    }

    /**
     * Each count is written just before its own flag: attendees under 1 with its flag under 2, and
     * fans under 3 with its flag under 4. readFrom must keep these same pairs.
     */
    public void writeTo(JceOutputStream jceOutputStream) {
        jceOutputStream.a(this.lRoomId, 0);
        jceOutputStream.a(this.iAttendee, 1);
        jceOutputStream.a(this.bIfAttendeeChange, 2);
        jceOutputStream.a(this.iFans, 3);
        jceOutputStream.a(this.bIfFansChange, 4);
    }

    /**
     * Each read passes the field's current value and its number, and the results are stored
     * through the setters in the same order as writeTo.
     */
    public void readFrom(JceInputStream jceInputStream) {
        setLRoomId(jceInputStream.a(this.lRoomId, 0, false));
        setIAttendee(jceInputStream.a(this.iAttendee, 1, false));
        setBIfAttendeeChange(jceInputStream.a(this.bIfAttendeeChange, 2, false));
        setIFans(jceInputStream.a(this.iFans, 3, false));
        setBIfFansChange(jceInputStream.a(this.bIfFansChange, 4, false));
    }

    /**
     * Prints all five fields, labelled with their names, into the builder at the given level.
     */
    public void display(StringBuilder stringBuilder, int level) {
        JceDisplayer jceDisplayer = new JceDisplayer(stringBuilder, level);
        jceDisplayer.a(this.lRoomId, "lRoomId");
        jceDisplayer.a(this.iAttendee, "iAttendee");
        jceDisplayer.a(this.bIfAttendeeChange, "bIfAttendeeChange");
        jceDisplayer.a(this.iFans, "iFans");
        jceDisplayer.a(this.bIfFansChange, "bIfFansChange");
    }

    /**
     * Returns a fixed name whose prefix differs from this class's Java package, so renaming or
     * moving the class does not change it.
     */
    public String className() {
        return "Nimo.WS_RoomAttendeeChange";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_RoomAttendeeChange";
    }
}
