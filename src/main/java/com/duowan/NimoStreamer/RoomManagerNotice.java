/*
 * Holds a room management notice: an operation type, a room id, a user id and a user name. It is a
 * JceStruct that can be written to and read from Jce streams, compared, cloned and rendered as
 * text. writeTo and readFrom pair each field with the same number, 0 to 3, so the two methods must
 * be changed together. display lists the fields in that same order under their own names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomManagerNotice extends JceStruct implements Cloneable
{
    //管理类型
    public int iOperType = 0;

    //房间id
    public long lRoomId = 0L;

    //用户id
    public long lUid = 0L;

    //名字
    public String sUserName = "";

    public RoomManagerNotice()
    {
        // Passes each field's own initializer back through its setter, so the object starts with
        // 0, 0L, 0L and an empty name. Any logic later added to a setter therefore also runs for
        // these defaults.
        setIOperType(this.iOperType);
        setLRoomId(this.lRoomId);
        setLUid(this.lUid);
        setSUserName(this.sUserName);
    }
    public RoomManagerNotice(int iOperType, long lRoomId, long lUid, String sUserName)
    {
        setIOperType(iOperType);
        setLRoomId(lRoomId);
        setLUid(lUid);
        setSUserName(sUserName);
    }
    public String className()
    {
        return "Nimo.RoomManagerNotice";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.RoomManagerNotice";
    }
    public int getIOperType() {
        return this.iOperType;
    }
    public void setIOperType(int iOperType) {
        this.iOperType = iOperType;
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public long getLUid() {
        return this.lUid;
    }
    public void setLUid(long lUid) {
        this.lUid = lUid;
    }
    public String getSUserName() {
        return this.sUserName;
    }
    public void setSUserName(String sUserName) {
        this.sUserName = sUserName;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        RoomManagerNotice other = (RoomManagerNotice)o;
        // All four fields must match. The getClass check above makes an object of any other class
        // unequal, even when its values are the same.
        return ((JceUtil.a(this.iOperType, other.iOperType)) && (JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.lUid, other.lUid)) && (JceUtil.a(this.sUserName, other.sUserName)));
    }

    public int hashCode() {
        try
        {
            throw new Exception("Need define key first!");
        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
        return 0;
    }

    public Object clone() {
        Object o = null;
        try {
            // If super.clone throws CloneNotSupportedException, the exception is dropped and null
            // is returned, so callers should check the result for null.
            o = super.clone(); } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream outputStream) {
        outputStream.a(this.iOperType, 0);
        outputStream.a(this.lRoomId, 1);
        outputStream.a(this.lUid, 2);
        // sUserName is written only when it is not null, so a null name leaves number 3 out of the
        // output. iOperType, lRoomId and lUid are always written.
        if (this.sUserName != null)
            outputStream.c(this.sUserName, 3);
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Reads run in the same order and with the same numbers as writeTo. Each primitive read
        // passes the field's present value with its number, while the string read passes only its
        // number, 3.
        setIOperType(inputStream.a(this.iOperType, 0, false));
        setLRoomId(inputStream.a(this.lRoomId, 1, false));
        setLUid(inputStream.a(this.lUid, 2, false));
        setSUserName(inputStream.a(3, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        displayer.a(this.iOperType, "iOperType");
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.lUid, "lUid");
        displayer.a(this.sUserName, "sUserName");
    }
}
