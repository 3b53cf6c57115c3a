/*
 * Holds a short pat notice made of an anchor uid, a user uid and a user nickname. writeTo and
 * readFrom map these to JCE tags 0, 1 and 2, and the two methods must keep those tags in step.
 * writeToParcel and CREATOR carry that encoding across an Android Parcel as one byte array.
 * Because every field is a number or a string, decoding needs no static type prototypes.
 */
package com.calnorel.wup.sendpat;

import android.os.Parcel;
import android.os.Parcelable;

import com.duowan.taf.jce.JceDisplayer;
import com.duowan.taf.jce.JceInputStream;
import com.duowan.taf.jce.JceOutputStream;
import com.duowan.taf.jce.JceStruct;
import com.duowan.taf.jce.JceUtil;

import java.util.Arrays;

public class SendPatRemainNotify extends JceStruct implements Cloneable, Parcelable {

    /**
     * 主播uid
     **/
    public long lAnchorUID = 0;

    /**
     * 用户uid
     **/
    public long lUserUID = 0;

    /**
     * 用户昵称
     **/
    public String sUserNickName = "";

    public long getLAnchorUID() {
        return lAnchorUID;
    }

    public void setLAnchorUID(long lAnchorUID) {
        this.lAnchorUID = lAnchorUID;
    }

    public long getLUserUID() {
        return lUserUID;
    }

    public void setLUserUID(long lUserUID) {
        this.lUserUID = lUserUID;
    }

    public String getSUserNickName() {
        return sUserNickName;
    }

    public void setSUserNickName(String sUserNickName) {
        this.sUserNickName = sUserNickName;
    }

    /**
     * Runs each field's initial value back through its setter, leaving zero uids and an empty
     * nickname.
     */
    public SendPatRemainNotify() {
        this.setLAnchorUID(lAnchorUID);
        this.setLUserUID(lUserUID);
        this.setSUserNickName(sUserNickName);
    }

    public String fullClassName() {
        return "com.calnorel.wup.sendpat.SendPatRemainNotify";
    }

    public String className() {
        return "Nimo.SendPatRemainNotify";
    }

    /**
     * Both uids are always written. A null nickname is skipped, so only tags 0 and 1 reach the
     * output.
     */
    @Override
    public void writeTo(JceOutputStream _os) {
        _os.write(lAnchorUID, 0);
        _os.write(lUserUID, 1);
        if (null != sUserNickName) {
            _os.write(sUserNickName, 2);
        }
    }

    /**
     * All three tags are read as optional, so a stream holding only tags 0 and 1 still decodes,
     * with the uid reads falling back to the current field values.
     */
    @Override
    public void readFrom(JceInputStream _is) {
        this.setLAnchorUID(_is.read(lAnchorUID, 0, false));
        this.setLUserUID(_is.read(lUserUID, 1, false));
        this.setSUserNickName(_is.readString(2, false));
    }

    @Override
    public void display(StringBuilder _os, int _level) {
        JceDisplayer _ds = new JceDisplayer(_os, _level);
        _ds.display(lAnchorUID, "lAnchorUID");
        _ds.display(lUserUID, "lUserUID");
        _ds.display(sUserNickName, "sUserNickName");
    }

    /**
     * Equality requires the same runtime class and matching uids and nickname under
     * JceUtil.equals, and hashCode uses the same three fields.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }
        SendPatRemainNotify other = (SendPatRemainNotify) o;
        return (JceUtil.equals(this.lAnchorUID, other.lAnchorUID)
                && JceUtil.equals(this.lUserUID, other.lUserUID)
                && JceUtil.equals(this.sUserNickName, other.sUserNickName));
    }

    @Override
    public int hashCode() {
        return Arrays.hashCode(new int[]{
                JceUtil.hashCode(lAnchorUID),
                JceUtil.hashCode(lUserUID),
                JceUtil.hashCode(sUserNickName)});
    }


    /**
     * Returns the superclass clone, or null if that throws CloneNotSupportedException.
     */
    @Override
    public Object clone() {
        Object o = null;
        try {
            o = super.clone();
        } catch (CloneNotSupportedException e) {
        }
        return o;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    public SendPatRemainNotify(long lAnchorUID, long lUserUID, String sUserNickName) {
        this.setLAnchorUID(lAnchorUID);
        this.setLUserUID(lUserUID);
        this.setSUserNickName(sUserNickName);
    }


    /**
     * Decodes the byte array written by writeToParcel into a fresh instance through readFrom.
     */
    public static final Parcelable.Creator<SendPatRemainNotify> CREATOR = new Parcelable.Creator<SendPatRemainNotify>() {
        @Override
        public SendPatRemainNotify createFromParcel(Parcel source) {
            byte[] _data = source.createByteArray();
            JceInputStream _is = new JceInputStream();
            _is.warp(_data);
            SendPatRemainNotify result = new SendPatRemainNotify();
            result.readFrom(_is);
            return result;

        }

        @Override
        public SendPatRemainNotify[] newArray(int size) {
            return new SendPatRemainNotify[size];
        }
    };

    /**
     * Serializes through writeTo into one byte array, which is the only thing CREATOR expects to
     * read.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        JceOutputStream _os = new JceOutputStream();
        writeTo(_os);
        byte[] result = _os.toByteArray();
        dest.writeByteArray(result);
    }
}
