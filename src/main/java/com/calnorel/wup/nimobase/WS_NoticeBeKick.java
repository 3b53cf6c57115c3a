/*
 * Holds a user id, a room id and a guid string as a tagged struct. writeTo serialises them under
 * tags 0, 1 and 2, and readFrom reads them back under the same tags, so the two methods must keep
 * their tag numbers in step. The getters and setters are plain field access, and equals compares
 * all three fields through JceUtil.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class WS_NoticeBeKick extends JceStruct
        implements Cloneable
{
    public long lUid = 0L;

    public long lRoomId = 0L;

    public String sGuid = "";

    public WS_NoticeBeKick()
    {
        setLUid(this.lUid);
        setLRoomId(this.lRoomId);
        setSGuid(this.sGuid);
    }

    /**
     * Stores the arguments as given; a null sGuid is accepted here, and writeTo then leaves it
     * out.
     */
    public WS_NoticeBeKick(long lUid, long lRoomId, String sGuid)
    {
        setLUid(lUid);
        setLRoomId(lRoomId);
        setSGuid(sGuid);
    }

    public String className() {
        return "Nimo.WS_NoticeBeKick";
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
        displayer.display(this.lUid, "lUid");
        displayer.display(this.lRoomId, "lRoomId");
        displayer.display(this.sGuid, "sGuid");
    }

    public boolean equals(Object o)
    {
        if (this == o)
            return true;
        if ((o == null) || (WS_NoticeBeKick.class != o.getClass()))
            return false;
        WS_NoticeBeKick other = (WS_NoticeBeKick)o;
        // Two instances are equal only when uid, room id and guid all match; since hashCode
        // returns 0 for every instance, equal objects still share a hash.
        return (JceUtil.equals(this.lUid, other.lUid)) && (JceUtil.equals(this.lRoomId, other.lRoomId)) && (JceUtil.equals(this.sGuid, other.sGuid));
    }

    public String fullClassName() {
        return "com.duowan.Nimo.WS_NoticeBeKick";
    }

    public long getLRoomId()
    {
        return this.lRoomId;
    }

    public long getLUid()
    {
        return this.lUid;
    }

    public String getSGuid()
    {
        return this.sGuid;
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
        // Each read passes the field's current value and a tag, with false marking the field as
        // not required; the tags here must match those used in writeTo.
        setLUid(stream.read(this.lUid, 0, false));
        setLRoomId(stream.read(this.lRoomId, 1, false));
        setSGuid(stream.readString(2, false));
    }

    public void setLRoomId(long lRoomId)
    {
        this.lRoomId = lRoomId;
    }

    public void setLUid(long lUid)
    {
        this.lUid = lUid;
    }

    public void setSGuid(String sGuid)
    {
        this.sGuid = sGuid;
    }

    public void writeTo(JceOutputStream stream)
    {
        stream.write(this.lUid, 0);
        stream.write(this.lRoomId, 1);
        // A null guid is skipped rather than written, so tag 2 is simply absent from the output.
        if (this.sGuid != null)
            stream.write(this.sGuid, 2);
    }
}
