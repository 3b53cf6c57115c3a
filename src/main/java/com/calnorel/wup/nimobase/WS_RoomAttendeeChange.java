/*
 * Carries an attendee count and a fan count for a room, each paired with a boolean flag, as a
 * tagged struct with five fields at tags 0 through 4. writeTo emits every field in tag order, and
 * readFrom reads the same tags back through the setters. A new field therefore needs the next free
 * tag in both methods. equals compares all five fields.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_RoomAttendeeChange extends JceStruct
        implements Cloneable
{
    public long lRoomId = 0L;

    public int iAttendee = 0;

    /**
     * Starts as true, unlike the numeric fields, which start at zero; readFrom passes this value
     * along when reading tag 2.
     */
    public boolean bIfAttendeeChange = true;

    public int iFans = 0;

    /**
     * Likewise starts as true and is the value passed along when reading tag 4.
     */
    public boolean bIfFansChange = true;

    /**
     * Reassigns each declared default through its setter, so a no-argument instance holds room 0,
     * zero attendees and zero fans with both flags true.
     */
    public WS_RoomAttendeeChange()
    {
        setLRoomId(this.lRoomId);
        setIAttendee(this.iAttendee);
        setBIfAttendeeChange(this.bIfAttendeeChange);
        setIFans(this.iFans);
        setBIfFansChange(this.bIfFansChange);
    }

    public WS_RoomAttendeeChange(long lRoomId, int iAttendee, boolean bIfAttendeeChange, int iFans, boolean bIfFansChange)
    {
        setLRoomId(lRoomId);
        setIAttendee(iAttendee);
        setBIfAttendeeChange(bIfAttendeeChange);
        setIFans(iFans);
        setBIfFansChange(bIfFansChange);
    }

    public String className() {
        return "Nimo.WS_RoomAttendeeChange";
    }

    public Object clone()
    {
        Object copy = null;
        try
        {
            copy = super.clone();
        }
        catch (CloneNotSupportedException e)
        {
        }
        return copy;
    }

    public void display(StringBuilder builder, int level)
    {
        JceDisplayer displayer = new JceDisplayer(builder, level);
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.iAttendee, "iAttendee");
        displayer.display(this.bIfAttendeeChange, "bIfAttendeeChange");
        displayer.display(this.iFans, "iFans");
        displayer.display(this.bIfFansChange, "bIfFansChange");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (WS_RoomAttendeeChange.class != o.getClass()))
            return false;
        WS_RoomAttendeeChange other = (WS_RoomAttendeeChange)o;
        // All five fields must match, including both flags, so two instances with the same counts
        // but different flags are unequal.
        return (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.iAttendee, other.iAttendee)) && (JceUtil.equals(this.bIfAttendeeChange, other.bIfAttendeeChange)) && (JceUtil.equals(this.iFans, other.iFans)) && (JceUtil.equals(this.bIfFansChange, other.bIfFansChange));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_RoomAttendeeChange";
    }

    public boolean getBIfAttendeeChange()
    {
        return this.bIfAttendeeChange;
    }

    public boolean getBIfFansChange()
    {
        return this.bIfFansChange;
    }

    public int getIAttendee()
    {
        return this.iAttendee;
    }

    public int getIFans()
    {
        return this.iFans;
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    // No key fields are defined for this struct, so every instance hashes to 0.
    public int hashCode()
    {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
        return 0;
    }

    public void readFrom(JceInputStream stream)
    {
        // The current field values go in as each read's value argument, with false marking every
        // tag as optional; on a fresh instance these are 0, 0, true, 0, true.
        setLRoomId(stream.read(this.lRoomId, 0, false));
        setIAttendee(stream.read(this.iAttendee, 1, false));
        setBIfAttendeeChange(stream.read(this.bIfAttendeeChange, 2, false));
        setIFans(stream.read(this.iFans, 3, false));
        setBIfFansChange(stream.read(this.bIfFansChange, 4, false));
    }

    public void setBIfAttendeeChange(boolean bIfAttendeeChange)
    {
        this.bIfAttendeeChange = bIfAttendeeChange;
    }

    public void setBIfFansChange(boolean bIfFansChange)
    {
        this.bIfFansChange = bIfFansChange;
    }

    public void setIAttendee(int iAttendee)
    {
        this.iAttendee = iAttendee;
    }

    public void setIFans(int iFans)
    {
        this.iFans = iFans;
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void writeTo(JceOutputStream stream)
    {
        // No null checks are needed here because all five fields are primitives, so each tag is
        // always written.
        stream.write(this.lRoomId, 0);
        stream.write(this.iAttendee, 1);
        stream.write(this.bIfAttendeeChange, 2);
        stream.write(this.iFans, 3);
        stream.write(this.bIfFansChange, 4);
    }
}
