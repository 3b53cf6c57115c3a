/*
 * Holds a room's id together with two head counts, num and iNumReal, as a JceStruct. writeTo and
 * readFrom carry these fields using the numbers 0, 1 and 2. All three fields are primitives, so
 * writeTo has no null checks and always emits all three values. equals compares all three fields.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomNum extends JceStruct implements Cloneable
{
    //房间ID
    public long lRoomId = 0L;

    //房间人数
    public int num = 0;

    //房间真实人数
    public int iNumReal = 0;

    public RoomNum()
    {
        // Passes each initializer back through its setter, so a new object holds 0L, 0 and 0.
        setLRoomId(this.lRoomId);
        setNum(this.num);
        setINumReal(this.iNumReal);
    }
    public RoomNum(long lRoomId, int num, int iNumReal)
    {
        setLRoomId(lRoomId);
        setNum(num);
        setINumReal(iNumReal);
    }
    public String className()
    {
        return "Nimo.RoomNum";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.RoomNum";
    }
    public long getLRoomId() {
        return this.lRoomId;
    }
    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }
    public int getNum() {
        return this.num;
    }
    public void setNum(int num) {
        this.num = num;
    }
    public int getINumReal() {
        return this.iNumReal;
    }
    public void setINumReal(int iNumReal) {
        this.iNumReal = iNumReal;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        RoomNum other = (RoomNum)o;
        // All three fields must match. The getClass check above makes objects of other classes
        // unequal, even when their values are the same.
        return ((JceUtil.a(this.lRoomId, other.lRoomId)) && (JceUtil.a(this.num, other.num)) && (JceUtil.a(this.iNumReal, other.iNumReal)));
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
            // is returned.
            o = super.clone(); } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    public void writeTo(JceOutputStream outputStream) {
        // These numbers must stay paired with readFrom: lRoomId is 0, num is 1 and iNumReal is 2.
        outputStream.a(this.lRoomId, 0);
        outputStream.a(this.num, 1);
        outputStream.a(this.iNumReal, 2);
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each read passes the field's present value with its number, in the same order as
        // writeTo.
        setLRoomId(inputStream.a(this.lRoomId, 0, false));
        setNum(inputStream.a(this.num, 1, false));
        setINumReal(inputStream.a(this.iNumReal, 2, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        // Lists the three fields in declaration order under their field names.
        displayer.a(this.lRoomId, "lRoomId");
        displayer.a(this.num, "num");
        displayer.a(this.iNumReal, "iNumReal");
    }
}
