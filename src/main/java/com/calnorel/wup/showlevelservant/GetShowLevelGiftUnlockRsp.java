/*
 * Carries a response made of a result code, a message, a system time and an optional
 * ShowLevelGiftUnlock struct, and converts it to and from JCE bytes under tags 0 to 3. writeTo
 * leaves out msg and the nested struct when they are null. readFrom decodes the nested struct
 * through a static prototype shared by all instances. writeToParcel and CREATOR move the encoded
 * bytes through an Android Parcel.
 */
package com.calnorel.wup.showlevelservant;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class GetShowLevelGiftUnlockRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype that tells the input stream which struct type to decode at tag 3; created
     * on the first readFrom and reused after that.
     */
    static ShowLevelGiftUnlock cache_showLevelGiftUnlock;
    public int code = 0;

    /**
     * Starts as an empty string, not null, so a default response still writes tag 1.
     */
    public String msg = "";

    public long sysTime = 0;

    /**
     * Null by default, so tag 3 is missing from a default response's bytes.
     */
    public ShowLevelGiftUnlock showLevelGiftUnlock = null;

    /**
     * Each setter receives the field's declared default, so construction leaves code 0, msg empty,
     * sysTime 0 and no nested struct.
     */
    public GetShowLevelGiftUnlockRsp() {
        this.setCode(0);
        this.setMsg(this.msg);
        this.setSysTime(this.sysTime);
        this.setShowLevelGiftUnlock(this.showLevelGiftUnlock);
    }

    public GetShowLevelGiftUnlockRsp(int code, String msg, long sysTime, ShowLevelGiftUnlock showLevelGiftUnlock) {
        this.setCode(code);
        this.setMsg(msg);
        this.setSysTime(sysTime);
        this.setShowLevelGiftUnlock(showLevelGiftUnlock);
    }

    @Override
    public Object clone() {
        // Yields the superclass clone, or null if CloneNotSupportedException is thrown.
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException ex) {
        }
        return o;
    }

    public String className() {
        return "NimoSailTaf.GetShowLevelGiftUnlockRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelGiftUnlockRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.code, "code");
        _ds.display(this.msg, "msg");
        _ds.display(this.sysTime, "sysTime");
        _ds.display(this.showLevelGiftUnlock, "showLevelGiftUnlock");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetShowLevelGiftUnlockRsp that = (GetShowLevelGiftUnlockRsp) o;
        return JceUtil.equals(this.code, that.code) &&
                JceUtil.equals(this.msg, that.msg) &&
                JceUtil.equals(this.sysTime, that.sysTime) &&
                JceUtil.equals(this.showLevelGiftUnlock, that.showLevelGiftUnlock);
    }

    @Override
    public int hashCode() {
        // Four field hashes fold as (((31 + h0)*31 + h1)*31 + h2)*31 + h3, so equal responses hash
        // alike because equals compares the same four fields.
        int[] __result = new int[4];
        __result[0] = JceUtil.hashCode(this.code);
        __result[1] = JceUtil.hashCode(this.msg);
        __result[2] = JceUtil.hashCode(this.sysTime);
        __result[3] = JceUtil.hashCode(this.showLevelGiftUnlock);
        return Arrays.hashCode(__result);
    }

    public void readFrom(JceInputStream _is) {
        this.setCode(_is.read(this.code, 0, false));
        // msg uses readString with tag 1, while the numeric fields use the value-based read; all
        // pass required false.
        this.setMsg(_is.readString(1, false));
        this.setSysTime(_is.read(this.sysTime, 2, false));
        if (cache_showLevelGiftUnlock == null) {
            cache_showLevelGiftUnlock = new ShowLevelGiftUnlock();
        }
        this.setShowLevelGiftUnlock((ShowLevelGiftUnlock) _is.read(cache_showLevelGiftUnlock, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // code and sysTime are written unconditionally; a null msg or nested struct yields bytes
        // without tag 1 or tag 3.
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        _os.write(this.sysTime, 2);
        if (null != this.showLevelGiftUnlock) {
            _os.write(this.showLevelGiftUnlock, 3);
        }
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public long getSysTime() {
        return sysTime;
    }

    public void setSysTime(long sysTime) {
        this.sysTime = sysTime;
    }

    public ShowLevelGiftUnlock getShowLevelGiftUnlock() {
        return showLevelGiftUnlock;
    }

    public void setShowLevelGiftUnlock(ShowLevelGiftUnlock showLevelGiftUnlock) {
        this.showLevelGiftUnlock = showLevelGiftUnlock;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        // The full JCE encoding becomes one byte array in the Parcel; flags is not consulted.
        this.writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<GetShowLevelGiftUnlockRsp> CREATOR = new Creator() {
        public GetShowLevelGiftUnlockRsp createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // Wraps the parceled bytes and lets a default-constructed instance decode them with
            // readFrom, undoing writeToParcel.
            _jis.warp(_bytes);
            GetShowLevelGiftUnlockRsp _t = new GetShowLevelGiftUnlockRsp();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetShowLevelGiftUnlockRsp[] newArray(int size) {
            return new GetShowLevelGiftUnlockRsp[size];
        }
    };

}
