/*
 * Holds a request for a room's push address. It carries the user, the room id, the device string,
 * a hardware-encoding flag, the device model, the preview width and height and an Android SDK
 * level. writeTo numbers these eight fields with tags 0 to 7 in declaration order, and readFrom
 * reads them back in that order through the setters, so the two methods must change together.
 * equals compares all eight fields, and display prints them under their field names.
 */
package com.duowan.NimoStreamer;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;
import com.calnorel.wup.nimobase.UserId;

/**
 * /req结构体 获取推流地址
 */
public final class GetRoomPushUrlReq extends JceStruct implements Cloneable {

    /**
     * 用户信息
     */
    public UserId sUser = null;

    /**
     * 房间ID
     */
    public long lRoomId = 0;

    /**
     * 开播设备
     */
    public String sDevice = "";

    /**
     * 硬编标志
     */
    public int iHWACC = 0;

    /**
     * 厂商型号
     */
    public String sModel = "";

    /**
     * 预览宽度
     */
    public int iPreviewWidth = 0;

    /**
     * 预览高度
     */
    public int iPreviewHeight = 0;

    /**
     * Android SDK 版本
     */
    public int iAndroidSdk = 0;

    /**
     * Because every setter is a plain store, this keeps the declared defaults: sUser null, sDevice
     * and sModel empty strings, and every number 0.
     */
    public GetRoomPushUrlReq() {
        setSUser(this.sUser);
        setLRoomId(this.lRoomId);
        setSDevice(this.sDevice);
        setIHWACC(this.iHWACC);
        setSModel(this.sModel);
        setIPreviewWidth(this.iPreviewWidth);
        setIPreviewHeight(this.iPreviewHeight);
        setIAndroidSdk(this.iAndroidSdk);
    }

    /**
     * Stores all eight arguments as given; a null sUser, sDevice or sModel is kept and later
     * skipped by writeTo.
     */
    public GetRoomPushUrlReq(UserId sUser, long lRoomId, String sDevice, int iHWACC, String sModel, int iPreviewWidth, int iPreviewHeight, int iAndroidSdk) {
        setSUser(sUser);
        setLRoomId(lRoomId);
        setSDevice(sDevice);
        setIHWACC(iHWACC);
        setSModel(sModel);
        setIPreviewWidth(iPreviewWidth);
        setIPreviewHeight(iPreviewHeight);
        setIAndroidSdk(iAndroidSdk);
    }

    public UserId getSUser() {
        return this.sUser;
    }

    public void setSUser(UserId sUser) {
        this.sUser = sUser;
    }

    public long getLRoomId() {
        return this.lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSDevice() {
        return this.sDevice;
    }

    public void setSDevice(String sDevice) {
        this.sDevice = sDevice;
    }

    public int getIHWACC() {
        return this.iHWACC;
    }

    public void setIHWACC(int iHWACC) {
        this.iHWACC = iHWACC;
    }

    public String getSModel() {
        return this.sModel;
    }

    public void setSModel(String sModel) {
        this.sModel = sModel;
    }

    public int getIPreviewWidth() {
        return this.iPreviewWidth;
    }

    public void setIPreviewWidth(int iPreviewWidth) {
        this.iPreviewWidth = iPreviewWidth;
    }

    public int getIPreviewHeight() {
        return this.iPreviewHeight;
    }

    public void setIPreviewHeight(int iPreviewHeight) {
        this.iPreviewHeight = iPreviewHeight;
    }

    public int getIAndroidSdk() {
        return this.iAndroidSdk;
    }

    public void setIAndroidSdk(int iAndroidSdk) {
        this.iAndroidSdk = iAndroidSdk;
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (null == o || getClass() != o.getClass()) {
            return false;
        }
        GetRoomPushUrlReq t = (GetRoomPushUrlReq) o;
        return (JceUtil.a(this.sUser, t.sUser) && JceUtil.a(this.lRoomId, t.lRoomId) && JceUtil.a((Object) this.sDevice, (Object) t.sDevice) && JceUtil.a(this.iHWACC, t.iHWACC) && JceUtil.a((Object) this.sModel, (Object) t.sModel) && JceUtil.a(this.iPreviewWidth, t.iPreviewWidth) && JceUtil.a(this.iPreviewHeight, t.iPreviewHeight) && JceUtil.a(this.iAndroidSdk, t.iAndroidSdk));
    }

    /**
     * Each call prints a stack trace and returns 0, so all instances share one hash value, which
     * still agrees with equals.
     */
    public int hashCode() {
        try {
            throw new java.lang.Exception("Need define key first!");
        } catch (Exception e) {
            e.printStackTrace();
        }
        return 0;
    }

    /**
     * If super.clone throws CloneNotSupportedException, the empty catch makes this return null.
     */
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    /**
     * Static and created on the first readFrom, after which the same UserId object is passed at
     * tag 0 for every instance.
     */
    static UserId cache_sUser;

    /**
     * The three reference fields are written only when non-null, while the five numeric fields
     * always are. For example, a default-constructed request passes tags 1 to 7 and skips tag 0
     * because sUser is null. The empty sDevice and sModel strings are still written.
     */
    public void writeTo(JceOutputStream _os) {
        if (null != this.sUser) {
            _os.a(this.sUser, 0);
        }
        _os.a(this.lRoomId, 1);
        if (null != this.sDevice) {
            _os.c(this.sDevice, 2);
        }
        _os.a(this.iHWACC, 3);
        if (null != this.sModel) {
            _os.c(this.sModel, 4);
        }
        _os.a(this.iPreviewWidth, 5);
        _os.a(this.iPreviewHeight, 6);
        _os.a(this.iAndroidSdk, 7);
    }

    public void readFrom(JceInputStream _is) {
        if (null == cache_sUser) {
            cache_sUser = new UserId();
        }
        setSUser((UserId) _is.b(cache_sUser, 0, false));
        setLRoomId(_is.a(this.lRoomId, 1, false));
        // The strings at tags 2 and 4 are requested with only the tag and false, without the
        // current field value, unlike the numeric reads.
        setSDevice(_is.a(2, false));
        setIHWACC(_is.a(this.iHWACC, 3, false));
        setSModel(_is.a(4, false));
        setIPreviewWidth(_is.a(this.iPreviewWidth, 5, false));
        setIPreviewHeight(_is.a(this.iPreviewHeight, 6, false));
        setIAndroidSdk(_is.a(this.iAndroidSdk, 7, false));
    }

    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.sUser, "sUser");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sDevice, "sDevice");
        _ds.a(this.iHWACC, "iHWACC");
        _ds.a(this.sModel, "sModel");
        _ds.a(this.iPreviewWidth, "iPreviewWidth");
        _ds.a(this.iPreviewHeight, "iPreviewHeight");
        _ds.a(this.iAndroidSdk, "iAndroidSdk");
    }

    /**
     * These fixed names use the Nimo prefix rather than the Java package com.duowan.NimoStreamer.
     */
    public String className() {
        return "Nimo.GetRoomPushUrlReq";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.GetRoomPushUrlReq";
    }
}
