/*
 * Carries a response made of a result code, a message, a system time and an optional
 * ShowLevelActPanel struct, and converts it to and from JCE bytes under tags 0 to 3. writeTo skips
 * msg and the panel when they are null. readFrom decodes the panel through a static prototype
 * shared by all instances. writeToParcel and CREATOR pass the same encoded bytes through an
 * Android Parcel, so both directions must keep identical tags.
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

public class GetShowLevelPanelRsp extends JceStruct implements Cloneable, Parcelable {
    /**
     * Static prototype telling the input stream to decode tag 3 as a ShowLevelActPanel; created on
     * the first readFrom and reused after that.
     */
    static ShowLevelActPanel cache_showLevelActPanel;
    public int code = 0;

    /**
     * Empty rather than null by default, so tag 1 is present in a default response.
     */
    public String msg = "";

    public long sysTime = 0;

    /**
     * Null by default, so a default response encodes without tag 3.
     */
    public ShowLevelActPanel showLevelActPanel = null;

    /**
     * Setters receive the fields' declared defaults, giving code 0, an empty msg, sysTime 0 and no
     * panel.
     */
    public GetShowLevelPanelRsp() {
        this.setCode(0);
        this.setMsg(this.msg);
        this.setSysTime(this.sysTime);
        this.setShowLevelActPanel(this.showLevelActPanel);
    }

    public GetShowLevelPanelRsp(int code, String msg, long sysTime, ShowLevelActPanel showLevelActPanel) {
        this.setCode(code);
        this.setMsg(msg);
        this.setSysTime(sysTime);
        this.setShowLevelActPanel(showLevelActPanel);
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
        return "NimoSailTaf.GetShowLevelPanelRsp";
    }

    public String fullClassName() {
        return "com.calnorel.wup.showlevelservant.GetShowLevelPanelRsp";
    }

    public void display(StringBuilder sb, int level) {
        JceDisplayer _ds = new JceDisplayer(sb, level);
        _ds.display(this.code, "code");
        _ds.display(this.msg, "msg");
        _ds.display(this.sysTime, "sysTime");
        _ds.display(this.showLevelActPanel, "showLevelActPanel");
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        GetShowLevelPanelRsp that = (GetShowLevelPanelRsp) o;
        return JceUtil.equals(this.code, that.code) &&
                JceUtil.equals(this.msg, that.msg) &&
                JceUtil.equals(this.sysTime, that.sysTime) &&
                JceUtil.equals(this.showLevelActPanel, that.showLevelActPanel);
    }

    @Override
    public int hashCode() {
        // Field hashes fold in declaration order as (((31 + h0)*31 + h1)*31 + h2)*31 + h3,
        // matching the four fields compared by equals.
        int[] __result = new int[4];
        __result[0] = JceUtil.hashCode(this.code);
        __result[1] = JceUtil.hashCode(this.msg);
        __result[2] = JceUtil.hashCode(this.sysTime);
        __result[3] = JceUtil.hashCode(this.showLevelActPanel);
        return Arrays.hashCode(__result);
    }

    public void readFrom(JceInputStream _is) {
        this.setCode(_is.read(this.code, 0, false));
        // msg is decoded by readString at tag 1; every read passes required false, so a missing
        // tag does not stop decoding.
        this.setMsg(_is.readString(1, false));
        this.setSysTime(_is.read(this.sysTime, 2, false));
        if (cache_showLevelActPanel == null) {
            cache_showLevelActPanel = new ShowLevelActPanel();
        }
        this.setShowLevelActPanel((ShowLevelActPanel) _is.read(cache_showLevelActPanel, 3, false));
    }

    public void writeTo(JceOutputStream _os) {
        // code and sysTime are always written; a null msg or panel leaves tag 1 or tag 3 out of
        // the bytes.
        _os.write(this.code, 0);
        if (null != this.msg) {
            _os.write(this.msg, 1);
        }
        _os.write(this.sysTime, 2);
        if (null != this.showLevelActPanel) {
            _os.write(this.showLevelActPanel, 3);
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

    public ShowLevelActPanel getShowLevelActPanel() {
        return showLevelActPanel;
    }

    public void setShowLevelActPanel(ShowLevelActPanel showLevelActPanel) {
        this.showLevelActPanel = showLevelActPanel;
    }

    public int describeContents() {
        return 0;
    }

    public void writeToParcel(Parcel _parcel, int flags) {
        JceOutputStream _jos = new JceOutputStream();
        // The full encoding is stored as one byte array; flags is not used.
        this.writeTo(_jos);
        _parcel.writeByteArray(_jos.toByteArray());
    }

    public static final Creator<GetShowLevelPanelRsp> CREATOR = new Creator() {
        public GetShowLevelPanelRsp createFromParcel(Parcel _parcel) {
            byte[] _bytes = _parcel.createByteArray();
            JceInputStream _jis = new JceInputStream();
            // Wraps the parceled bytes and lets a default-constructed instance decode them through
            // readFrom.
            _jis.warp(_bytes);
            GetShowLevelPanelRsp _t = new GetShowLevelPanelRsp();
            _t.readFrom(_jis);
            return _t;
        }

        @Override
        public GetShowLevelPanelRsp[] newArray(int size) {
            return new GetShowLevelPanelRsp[size];
        }
    };

}
