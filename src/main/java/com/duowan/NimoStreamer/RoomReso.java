/*
 * Describes a room's video resolution entry: width, height, bitrate, frame rate and a type code,
 * held as a JceStruct. writeTo and readFrom handle the five int fields with the numbers 0 to 4 in
 * declaration order. equals compares all five fields, and display lists them under their field
 * names. No field can be null, so every write emits all five values.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

public final class RoomReso extends JceStruct implements Cloneable
{
    //宽度
    public int iWidth = 0;

    //高度
    public int iHeight = 0;

    //码率
    public int iBitrate = 0;

    //帧率
    public int iFps = 0;

    //类型
    public int iType = 0;

    public RoomReso()
    {
        // Passes each initializer back through its setter, so a new object holds five zeros.
        setIWidth(this.iWidth);
        setIHeight(this.iHeight);
        setIBitrate(this.iBitrate);
        setIFps(this.iFps);
        setIType(this.iType);
    }
    /**
     * Arguments are stored as given with no range check, so zero or negative sizes, bitrate or
     * frame rate are kept.
     */
    public RoomReso(int iWidth, int iHeight, int iBitrate, int iFps, int iType)
    {
        setIWidth(iWidth);
        setIHeight(iHeight);
        setIBitrate(iBitrate);
        setIFps(iFps);
        setIType(iType);
    }
    public String className()
    {
        return "Nimo.RoomReso";
    }
    public String fullClassName() {
        return "com.duowan.Nimo.RoomReso";
    }
    public int getIWidth() {
        return this.iWidth;
    }
    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }
    public int getIHeight() {
        return this.iHeight;
    }
    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }
    public int getIBitrate() {
        return this.iBitrate;
    }
    public void setIBitrate(int iBitrate) {
        this.iBitrate = iBitrate;
    }
    public int getIFps() {
        return this.iFps;
    }
    public void setIFps(int iFps) {
        this.iFps = iFps;
    }
    public int getIType() {
        return this.iType;
    }
    public void setIType(int iType) {
        this.iType = iType;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if ((o == null) || (getClass() != o.getClass())) {
            return false;
        }

        RoomReso other = (RoomReso)o;
        // All five fields must match. The getClass check above makes objects of other classes
        // unequal.
        return ((JceUtil.a(this.iWidth, other.iWidth)) && (JceUtil.a(this.iHeight, other.iHeight)) && (JceUtil.a(this.iBitrate, other.iBitrate)) && (JceUtil.a(this.iFps, other.iFps)) && (JceUtil.a(this.iType, other.iType)));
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
        // These numbers must stay paired with readFrom: width is 0, height 1, bitrate 2, frame
        // rate 3 and type 4.
        outputStream.a(this.iWidth, 0);
        outputStream.a(this.iHeight, 1);
        outputStream.a(this.iBitrate, 2);
        outputStream.a(this.iFps, 3);
        outputStream.a(this.iType, 4);
    }

    public void readFrom(JceInputStream inputStream)
    {
        // Each read passes the field's present value with its number, in the same order as
        // writeTo.
        setIWidth(inputStream.a(this.iWidth, 0, false));
        setIHeight(inputStream.a(this.iHeight, 1, false));
        setIBitrate(inputStream.a(this.iBitrate, 2, false));
        setIFps(inputStream.a(this.iFps, 3, false));
        setIType(inputStream.a(this.iType, 4, false));
    }

    public void display(StringBuilder stringbuilder, int i)
    {
        JceDisplayer displayer = new JceDisplayer(stringbuilder, i);
        // Lists the five fields in declaration order, with i passed to the JceDisplayer
        // constructor.
        displayer.a(this.iWidth, "iWidth");
        displayer.a(this.iHeight, "iHeight");
        displayer.a(this.iBitrate, "iBitrate");
        displayer.a(this.iFps, "iFps");
        displayer.a(this.iType, "iType");
    }
}
