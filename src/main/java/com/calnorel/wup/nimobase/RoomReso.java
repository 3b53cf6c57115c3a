/*
 * Holds a room's video resolution settings as five int fields and moves them through the Jce
 * tagged binary format. writeTo emits each field under tags 0 to 4, and readFrom reads the same
 * tags back in the same order through the setters. equals compares all five fields, and display
 * prints them under their field names.
 */
package com.calnorel.wup.nimobase;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

/**
 * 房间分辨率
 */
public final class RoomReso extends JceStruct implements Cloneable {
    /**
     * 宽（像素）
     */
    public int iWidth = 0;

    /**
     * 高（像素）
     */
    public int iHeight = 0;

    /**
     * 码率
     */
    public int iBitrate = 0;

    /**
     * 帧率
     */
    public int iFps = 0;

    /**
     * 视频类型
     */
    public int iType = 0;

    /**
     * Each field already holds 0 here, so these calls leave a default instance at zero width,
     * height, bitrate, fps and type.
     */
    public RoomReso() {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
        this.setIBitrate(iBitrate);
        this.setIFps(iFps);
        this.setIType(iType);
    }

    /**
     * Values are stored as given, with no range check, so zero or negative dimensions are kept.
     */
    public RoomReso(int iWidth, int iHeight, int iBitrate, int iFps, int iType) {
        this.setIWidth(iWidth);
        this.setIHeight(iHeight);
        this.setIBitrate(iBitrate);
        this.setIFps(iFps);
        this.setIType(iType);
    }

    public int getIBitrate() {
        return iBitrate;
    }

    public int getIFps() {
        return iFps;
    }

    public int getIHeight() {
        return iHeight;
    }

    public int getIType() {
        return iType;
    }

    public int getIWidth() {
        return iWidth;
    }

    public void setIBitrate(int iBitrate) {
        this.iBitrate = iBitrate;
    }

    public void setIFps(int iFps) {
        this.iFps = iFps;
    }

    public void setIHeight(int iHeight) {
        this.iHeight = iHeight;
    }

    public void setIType(int iType) {
        this.iType = iType;
    }

    public void setIWidth(int iWidth) {
        this.iWidth = iWidth;
    }

    /**
     * Every field is a primitive int, so the shallow copy from Object.clone shares nothing with
     * the original.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = (RoomReso) super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * The class is final, so the getClass check only accepts another RoomReso and rejects null.
     */
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }

        RoomReso t = (RoomReso) o;
        return (JceUtil.equals(this.iWidth, t.iWidth)
                && JceUtil.equals(this.iHeight, t.iHeight)
                && JceUtil.equals(this.iBitrate, t.iBitrate)
                && JceUtil.equals(this.iFps, t.iFps)
                && JceUtil.equals(this.iType, t.iType));
    }

    public int hashCode() {
        try {
            throw new Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * Each numeric read passes the current field as the fallback with required set to false, so a
     * tag missing from the stream leaves that field as it was. The tag numbers must match writeTo.
     */
    public void readFrom(JceInputStream _is) {
        this.setIWidth(_is.read(this.iWidth, 0, false));
        this.setIHeight(_is.read(this.iHeight, 1, false));
        this.setIBitrate(_is.read(this.iBitrate, 2, false));
        this.setIFps(_is.read(this.iFps, 3, false));
        this.setIType(_is.read(this.iType, 4, false));
    }

    /**
     * All five fields are written every time, zeros included, and their tag numbers are the
     * contract readFrom decodes against.
     */
    public void writeTo(JceOutputStream _os) {
        _os.write(this.iWidth, 0);
        _os.write(this.iHeight, 1);
        _os.write(this.iBitrate, 2);
        _os.write(this.iFps, 3);
        _os.write(this.iType, 4);
    }

    /**
     * Appends each field with its name to the builder, indented to the given level, in tag order.
     */
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(this.iWidth, "iWidth");
        _ds.display(this.iHeight, "iHeight");
        _ds.display(this.iBitrate, "iBitrate");
        _ds.display(this.iFps, "iFps");
        _ds.display(this.iType, "iType");
    }

    public String className() {
        return "Nimo.RoomReso";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.RoomReso";
    }
}
