/*
 * Holds one chat message from another platform: a platform code, sender nickname, room id, content
 * and badge icon. writeTo passes the five fields to the output stream with tags 0 to 4 and
 * readFrom reads them back through the setters under the same tags. Android Parcelable support
 * reuses that Jce form: writeToParcel stores the bytes from writeTo as one byte array, and CREATOR
 * rebuilds an instance by running readFrom over those bytes. A change to the tags therefore
 * changes the parcel contents as well.
 */
package com.duowan.NimoStreamer;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

/**
 * 三方弹幕
 */
@SuppressWarnings("unused")
public class ThirdMessageNotice extends JceStruct implements Parcelable, Cloneable {

    /**
     * Initializers run first, so this keeps iPlatform and lRoomId at 0 and the three strings
     * empty.
     */
    public ThirdMessageNotice() {
        setIPlatform(iPlatform);
        setSNickName(sNickName);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setSBadgeIcon(sBadgeIcon);
    }

    public ThirdMessageNotice(int iPlatform, String sNickName, long lRoomId, String sContent, String sBadgeIcon) {
        setIPlatform(iPlatform);
        setSNickName(sNickName);
        setLRoomId(lRoomId);
        setSContent(sContent);
        setSBadgeIcon(sBadgeIcon);
    }

    public int getIPlatform() {
        return iPlatform;
    }

    public void setIPlatform(int iPlatform) {
        this.iPlatform = iPlatform;
    }

    public String getSNickName() {
        return sNickName;
    }

    public void setSNickName(String sNickName) {
        this.sNickName = sNickName;
    }

    public long getLRoomId() {
        return lRoomId;
    }

    public void setLRoomId(long lRoomId) {
        this.lRoomId = lRoomId;
    }

    public String getSContent() {
        return sContent;
    }

    public void setSContent(String sContent) {
        this.sContent = sContent;
    }

    public String getSBadgeIcon() {
        return sBadgeIcon;
    }

    public void setSBadgeIcon(String sBadgeIcon) {
        this.sBadgeIcon = sBadgeIcon;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // The runtime class must match exactly, so a subclass instance never equals a
        // ThirdMessageNotice.
        if (o == null || getClass() != o.getClass()) return false;
        ThirdMessageNotice that = (ThirdMessageNotice) o;
        return JceUtil.a(iPlatform, that.iPlatform) &&
            JceUtil.a(sNickName, that.sNickName) &&
            JceUtil.a(lRoomId, that.lRoomId) &&
            JceUtil.a(sContent, that.sContent) &&
            JceUtil.a(sBadgeIcon, that.sBadgeIcon);
    }

    @Override
    public int hashCode() {
        // Combines one JceUtil-derived int per field, in the same field order as equals, with
        // Arrays.hashCode.
        return Arrays.hashCode(new int[]{
            JceUtil.a(iPlatform),
            JceUtil.a(sNickName),
            JceUtil.a(lRoomId),
            JceUtil.a(sContent),
            JceUtil.a(sBadgeIcon)
        });
    }

    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ignored) {
        }
        return o;
    }

    @Override
    public void writeTo(JceOutputStream _os) {
        // iPlatform and lRoomId are passed on every call, and each string only when it is not
        // null, so a null string simply leaves its tag out.
        _os.a(this.iPlatform, 0);
        if (null != this.sNickName) {
            _os.c(this.sNickName, 1);
        }
        _os.a(this.lRoomId, 2);
        if (null != this.sContent) {
            _os.c(this.sContent, 3);
        }
        if (null != this.sBadgeIcon) {
            _os.c(this.sBadgeIcon, 4);
        }
    }

    public int iPlatform = 0;

    public String sNickName = "";

    public long lRoomId = 0L;

    public String sContent = "";

    public String sBadgeIcon = "";

    /**
     * Reads tags 0 to 4 in the order writeTo uses; numeric reads pass the current value as an
     * argument.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        setIPlatform(_is.a(this.iPlatform, 0, false));
        setSNickName(_is.a(1, false));
        setLRoomId(_is.a(this.lRoomId, 2, false));
        setSContent(_is.a(3, false));
        setSBadgeIcon(_is.a(4, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.a(this.iPlatform, "iPlatform");
        _ds.a(this.sNickName, "sNickName");
        _ds.a(this.lRoomId, "lRoomId");
        _ds.a(this.sContent, "sContent");
        _ds.a(this.sBadgeIcon, "sBadgeIcon");
    }

    //begin implement parcelable
    // 实现Parcelable接口
    public static final Parcelable.Creator<ThirdMessageNotice> CREATOR = new Parcelable.Creator<ThirdMessageNotice>() {

        // Inverse of writeToParcel: reads one byte array from the parcel and decodes it into a new
        // instance.
        @Override
        public ThirdMessageNotice createFromParcel(Parcel source) {
            // createByteArray reads an array written by writeByteArray, so it must stay paired
            // with writeToParcel below.
            byte[] buffers = source.createByteArray();
            JceInputStream inputStream = new JceInputStream();
            inputStream.a(buffers);
            // A fresh instance starts from the defaults, and readFrom then replaces each field
            // with the value read for its tag.
            ThirdMessageNotice obj = new ThirdMessageNotice();
            obj.readFrom(inputStream);
            return obj;
        }

        @Override
        public ThirdMessageNotice[] newArray(int size) {
            return new ThirdMessageNotice[size];
        }

    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // A new stream is filled by writeTo for each call, and its bytes become the single parcel
        // entry that createFromParcel reads back.
        JceOutputStream outputStream = new JceOutputStream();
        this.writeTo(outputStream);
        dest.writeByteArray(outputStream.b());
    }

    //end implement parcelable

    public String className() {
        // Returns a fixed name string that does not follow this class's Java package.
        return "Nimo.ThirdMessageNotice";
    }

    public String fullClassName() {
        return "com.duowan.Nimo.ThirdMessageNotice";
    }
}
